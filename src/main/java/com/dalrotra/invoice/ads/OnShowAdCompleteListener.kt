package com.dalrotra.invoice.ads

/**
 * Interface definition for a callback to be invoked when an app open has
 * completed showing.
 */
interface OnShowAdCompleteListener {
    /** Method to run when the App Open has finished showing.  */

    fun onShowAdComplete()
    /**
     * Called when an ad is ready to show, including when one was already loaded.
     */
    fun onAdLoaded()
}
