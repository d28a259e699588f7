/*
 * Room data-access interface for customer_table. Inserts hand back the new row id, list reads come
 * as Flows that emit again when the table changes, and the name and id lookups are plain blocking
 * calls.
 */
package com.dalrotra.invoice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalrotra.invoice.room.bean.CustomerBean
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {

    /**
     * Returns the rowid Room reports for the inserted row.
     */
    @Insert
    fun insertCustomerData(customerBean: CustomerBean): Long

    /**
     * Every customer row is returned, deleted or not.
     */
    @Query("SELECT * FROM customer_table")
    fun getAllCustomerData(): Flow<List<CustomerBean>>

    /**
     * Filters on the deleted column, so passing false yields only the rows not flagged as deleted.
     */
    @Query("SELECT * FROM customer_table WHERE deleted = :deleted")
    fun getAllCustomer(deleted: Boolean): Flow<List<CustomerBean>>

    /**
     * True when any customer row has exactly this name.
     */
    @Query("SELECT EXISTS(SELECT * FROM customer_table WHERE customerName = :cName)")
    fun isCheckUserExistOrNot(cName: String): Boolean

    @Update
    fun updateCustomerData(customerBean: CustomerBean)

    /**
     * The row is removed.
     */
    @Query("DELETE FROM customer_table WHERE id = :customerId")
    fun deleteByCustomerID(customerId: Int)

    /**
     * Not a Flow, so it runs synchronously on the calling thread, and Room rejects that on the
     * main thread unless the database allows it.
     */
    @Query("SELECT * FROM customer_table WHERE id = :customerId")
    fun getCustomerFromInvoice(customerId: String?): CustomerBean
}
