/*
 * For an item that already exists, a dashboard launch shows a toast and goes back; any other
 * launch still stores the item in itemList, as in the added case.
 */
package com.dalrotra.invoice.view.activity

import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.room.bean.ItemsBean

internal class ItemsExistsHandler(
    private val activity: AddItemsActivity, private val itemsBean: ItemsBean
) {
    fun show() {
        if (activity.isFromDashboard) {
            activity.toastInfo(activity.getString(R.string.items_exists))
            activity.onBackPressed()
        } else {
            // Editing overwrites the entry at itemPosition, which must be in range; otherwise the
            // item is appended.
            if (activity.isItemsEdit) {
                activity.itemList[activity.itemPosition] = itemsBean
            } else {
                activity.itemList.add(itemsBean)
            }
            activity.navigateToNewItem()
        }
    }
}
