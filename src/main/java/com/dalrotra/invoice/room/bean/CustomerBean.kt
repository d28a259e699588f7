/*
 * Room entity for one customer row in customer_table; id stays null until Room generates the key
 * on insert.
 */
package com.dalrotra.invoice.room.bean

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "customer_table")
class CustomerBean : Serializable {
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var customerName: String = ""
    var gstOrVatt: String = ""
    var email: String = ""
    var mobileNo: String = ""
    var address: String = ""
    var deleted: Boolean? = false
}
