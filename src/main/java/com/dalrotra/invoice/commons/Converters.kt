/*
 * Room type converters, each in pairs: bitmaps are stored as PNG bytes, and ItemsBean lists are
 * stored as Gson JSON text.
 */
package com.dalrotra.invoice.commons

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalrotra.invoice.room.bean.ItemsBean
import java.io.ByteArrayOutputStream

class Converters {

    @TypeConverter
    fun fromBitmap(bmp: Bitmap?): ByteArray {
        // A null bitmap gives an empty array, and decodeByteArray returns null for bytes it cannot
        // decode, so null survives the round trip.
        val outputStream = ByteArrayOutputStream()
        if (bmp != null) {
            // PNG is lossless, so the quality value of 100 has no effect on the result.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        return outputStream.toByteArray()
    }

    @TypeConverter
    fun toBitmap(bytes: ByteArray): Bitmap? {
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    @TypeConverter
    fun fromItemData(value: String?): List<ItemsBean> {
        val gson = Gson()
        // The TypeToken keeps the ItemsBean element type at runtime; without it Gson would build
        // generic maps instead of ItemsBean objects.
        val type = object : TypeToken<MutableList<ItemsBean>>() {}.type
        return gson.fromJson(value, type)
    }

    @TypeConverter
    fun fromItemList(list: List<ItemsBean>): String? {
        val gson = Gson()
        return gson.toJson(list)
    }


}
