package com.dalrotra.invoice.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.dalrotra.invoice.room.bean.ItemsBean
import kotlinx.coroutines.flow.Flow

@Dao
interface ItemDao {


    @Insert
    fun insertItemsData(itemsBean: ItemsBean): Long

    /**
     * Every item row is returned, deleted or not.
     */
    @Query("SELECT * FROM items_table")
    fun getAllItemsData(): Flow<List<ItemsBean>>

    @Query("SELECT * FROM items_table WHERE deleted = :deleted")
    fun getAllItems(deleted: Boolean): Flow<List<ItemsBean>>

    /**
     * True when any item row has exactly this name.
     */
    @Query("SELECT EXISTS(SELECT * FROM items_table WHERE itemName = :iName)")
    fun isCheckItemExistOrNot(iName: String): Boolean

    @Update
    fun updateItemsData(itemsBean: ItemsBean)

    /**
     * The row is removed.
     */
    @Query("DELETE FROM items_table WHERE id = :itemsID")
    fun deleteByItemsID(itemsID: Int)

}
