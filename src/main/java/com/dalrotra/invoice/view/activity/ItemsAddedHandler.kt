/*
 * After an item is added, a dashboard launch shows a toast and goes back; any other launch stores
 * the item in the activity's shared itemList before moving to a new entry.
 */
package com.dalrotra.invoice.view.activity

import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.room.bean.ItemsBean

internal class ItemsAddedHandler(
    private val activity: AddItemsActivity, private val itemsBean: ItemsBean
) {
    fun show() {
        if (activity.isFromDashboard) {
            activity.toastInfo(activity.getString(R.string.items_added))
            activity.onBackPressed()
        } else {
            // Editing replaces the entry at itemPosition, which must be a valid index; otherwise
            // the item is appended.
            if (activity.isItemsEdit) {
                activity.itemList[activity.itemPosition] = itemsBean
            } else {
                activity.itemList.add(itemsBean)
            }
            activity.navigateToNewItem()
        }
    }
}
