package com.dalrotra.invoice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalrotra.invoice.room.bean.BusinessBean
import kotlinx.coroutines.flow.Flow

@Dao
interface BusinessDao {

    @Insert
    fun insertBusinessData(businessBean: BusinessBean)

    /**
     * Every business row is returned; the app keeps one.
     */
    @Query("SELECT * FROM business_table")
    fun getAllBusinessData(): Flow<List<BusinessBean>>

    @Update
    fun updateBusinessData(businessBean: BusinessBean)

    /**
     * The row is removed; business_table has no deleted flag.
     */
    @Query("DELETE FROM business_table WHERE id = :businessID")
    fun deleteByBusinessID(businessID: Int)
}
