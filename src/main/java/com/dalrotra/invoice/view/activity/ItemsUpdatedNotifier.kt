/*
 * Always shows an items-updated toast, but closes the screen only when it was opened from the
 * dashboard.
 */
package com.dalrotra.invoice.view.activity

import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.toastInfo

internal class ItemsUpdatedNotifier(private val activity: AddItemsActivity) {
    fun show() {
        activity.toastInfo(activity.getString(R.string.items_updated))
        if (activity.isFromDashboard) {
            activity.onBackPressed()
        }
    }
}
