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
     * Only items_id 0 rows are returned, one per item_name after GROUP BY.
     */
    @Query("SELECT * from items_table WHERE items_id=0 GROUP BY item_name ORDER BY  item_name ASC")
    fun getAllItemsData(): Flow<List<ItemsBean>>

    /**
     * Rows sharing an item_name collapse into one, so duplicate names show once.
     */
    @Query("SELECT * from items_table WHERE deleted=:deleted GROUP BY item_name  ORDER BY item_name ASC")
    fun getAllItems(deleted: Boolean): Flow<List<ItemsBean>>

    /**
     * The items_id 0 row is excluded, but soft-deleted items still count as existing.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM items_table WHERE items_id !=0 AND item_name = :iName)")
    fun isCheckItemExistOrNot(iName: String): Boolean

    @Update
    fun updateItemsData(itemsBean: ItemsBean)

    /**
     * Soft delete: the row is kept.
     */
    @Query("UPDATE items_table SET deleted=1 WHERE items_id=:itemsID")
    fun deleteByItemsID(itemsID: Int)

}
