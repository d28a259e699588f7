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
     * Newest Invoice_date comes first, and soft-deleted invoices are included because deleted is
     * not checked.
     */
    @Query("SELECT * from invoice_table order by Invoice_date DESC")
    fun getAllInvoiceData(): Flow<List<InvoiceBean>>

    @Update
    fun updateInvoiceData(invoiceBean: InvoiceBean)

    /**
     * Soft delete: the invoice row is kept.
     */
    @Query("UPDATE invoice_table SET deleted=1 WHERE invoice_id=:invoiceID")
    fun deleteByInvoiceID(invoiceID: Int)

}
