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
     * Only the row with business_id 0 is returned; the deleted flag is not checked.
     */
    @Query("SELECT * from business_table WHERE business_id=0")
    fun getAllBusinessData(): Flow<List<BusinessBean>>

    @Update
    fun updateBusinessData(businessBean: BusinessBean)

    /**
     * Soft delete: the row stays and only its deleted flag is set to 1.
     */
    @Query("UPDATE business_table SET deleted=1  WHERE business_id=:businessID")
    fun deleteByBusinessID(businessID: Int)
}
