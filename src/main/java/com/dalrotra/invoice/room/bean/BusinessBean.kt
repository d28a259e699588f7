/*
 * Room entity that stores one business profile as a row of business_table; it is also
 * Serializable.
 */
package com.dalrotra.invoice.room.bean

import android.graphics.Bitmap
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "business_table")
class BusinessBean : Serializable{
    /**
     * id stays null until Room inserts the row and generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int? = null
    var businessName: String = ""
    var mobileNo : String = ""
    var email: String = ""
    var website: String = ""
    var yourName: String? = ""
    var gstInOrVatt: String? = ""
    var businessLocation: String? = ""
    var date: String? = ""
    /**
     * A Bitmap column can only be stored through a type converter.
     */
    var image: Bitmap? = null
    var addressLine: String? = ""
    var city: String? = ""
    var state: String? = ""
    var postalCode: String? = ""
}
