package com.dalrotra.invoice.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "invoice_table")
class InvoiceBean : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var customerName: String = ""
    var customerID: String = ""
    var invoiceNo: String = ""
    var invoiceDate : String = ""
    var dueDate: String = ""
    var notes : String = ""
    var paid: Int = 0
    var totalAmount: Double = 0.0
    var subTotal: String = ""
    /**
     * A List column can only be stored through a type converter, so the items live inside this
     * row, in the items column.
     */
    @ColumnInfo(name = "items")
    var itemsList: List<ItemsBean> = arrayListOf()
    var termsCondition: String = ""
    var sgst: String = ""
    var cgst: String = ""
    var cess: String = ""
    var totalTax: Double = 0.0
    /**
     * These two fields came with MIGRATION_1_2. Any new field needs a version bump and its own
     * migration.
     */
    var discount: Double = 0.0
    var discountValue: Double = 0.0
}
