/*
 * Describes one row of the Room table items_table. Each property maps to a column of the same
 * name, except totalTaxValue, which is stored as taxValue. Serializable lets an instance be
 * written with Java serialization.
 */
package com.dalrotra.invoice.room.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "items_table")
class ItemsBean : Serializable {
    /**
     * Stays null until an insert, when autoGenerate lets the database assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var itemName: String? = ""
    var quantity: Int = 0
    var rate: Double = 0.0
    var amount: Double = 0.0
    var details: String? = ""
    /**
     * Stored in the deleted column; Java sees getDeleted()/setDeleted() as ItemDao_Impl calls them.
     */
    @ColumnInfo(name = "deleted")
    @get:JvmName("getDeleted")
    var isDeleted: Boolean? = false
    var cgst: Double = 0.0
    var sgst: Double = 0.0
    var cess: Double = 0.0
    var vat: Double = 0.0
    var tax: Double = 0.0
    var cessTax: Double = 0.0
    /**
     * Queries against this table must use the column name taxValue, not the Kotlin property name.
     */
    @ColumnInfo(name = "taxValue")
    var totalTaxValue: Double = 0.0
    var totalAmount: Double = 0.0
    var taxType: Int = 0
    var taxName: String? = ""
}
