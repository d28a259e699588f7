package com.dalrotra.invoice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalrotra.invoice.room.bean.CustomerBean
import kotlinx.coroutines.flow.Flow

@Dao
interface CustomerDao {

    @Insert
    fun insertCustomerData(itemsBean: CustomerBean): Long

    /**
     * Only customer_id 0 rows are returned, and GROUP BY collapses rows that share a name into one
     * per name.
     */
    @Query("SELECT * from Customers_table WHERE customer_id=0 GROUP BY customer_name ORDER BY  customer_name ASC")
    fun getAllCustomerData(): Flow<List<CustomerBean>>

    @Query("SELECT * from Customers_table WHERE deleted=:deleted GROUP BY customer_name  ORDER BY  customer_name ASC")
    fun getAllCustomer(deleted: Boolean): Flow<List<CustomerBean>>

    /**
     * The customer_id 0 row is excluded, but soft-deleted customers still count as existing.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM Customers_table WHERE customer_id !=0 AND customer_name = :cName)")
    fun isCheckUserExistOrNot(cName: String): Boolean

    @Update
    fun updateCustomerData(itemsBean: CustomerBean)

    /**
     * Soft delete: the row is kept and only deleted is set to 1.
     */
    @Query("UPDATE Customers_table SET deleted=1  WHERE customer_id=:itemsID")
    fun deleteByCustomerID(itemsID: Int)

    /**
     * This is not a Flow, so the caller blocks until the row is read.
     */
    @Query("SELECT * FROM Customers_table WHERE customer_id=:customerId")
    fun getCustomerFromInvoice(customerId: String?): CustomerBean
}
