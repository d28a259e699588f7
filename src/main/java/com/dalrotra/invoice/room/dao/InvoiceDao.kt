package com.dalrotra.invoice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalrotra.invoice.room.bean.InvoiceBean
import kotlinx.coroutines.flow.Flow

@Dao
interface InvoiceDao {

    @Insert
    fun insertInvoiceData(invoiceBean: InvoiceBean)

    /**
     * Every invoice row, in the table's own order.
     */
    @Query("SELECT * FROM invoice_table")
    fun getAllInvoiceData(): Flow<List<InvoiceBean>>

    @Update
    fun updateInvoiceData(invoiceBean: InvoiceBean)

    /**
     * The invoice row is removed; invoice_table has no deleted flag.
     */
    @Query("DELETE FROM invoice_table WHERE id = :invoiceID")
    fun deleteByInvoiceID(invoiceID: Int)

}
