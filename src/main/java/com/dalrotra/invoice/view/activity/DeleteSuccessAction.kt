/*
 * Shows a delete-success toast on the given AddItemsActivity, then leaves the screen through its
 * back-press handling.
 */
package com.dalrotra.invoice.view.activity

import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.toastInfo

internal class DeleteSuccessAction(private val activity: AddItemsActivity) {
    fun show() {
        activity.toastInfo(activity.getString(R.string.delete_success))
        activity.onBackPressed()
    }
}
