package com.dalrotra.invoice

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import com.dalrotra.invoice.ads.AppOpenManager
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.messaging.FirebaseMessaging

/**
 * The application: creates the app open ad manager and holds the app-wide ad, push and event
 * helpers.
 */
class InvoiceGenerator : Application() {

    override fun onCreate() {
        super.onCreate()
        appOpenManager = AppOpenManager(this)
    }

    /**
     * Puts a new banner for the banner ad unit into the container and starts its load. Only the
     * activity is used as a context, so this works on an instance that is not the running
     * application.
     */
    fun setAdaptiveBannerAd(container: FrameLayout, activity: Activity): AdView? {
        val adView = AdView(activity)
        adView.adUnitId = activity.getString(R.string.bannerId)
        container.removeAllViews()
        container.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
        return adView
    }

    companion object {
        private const val TAG = "InvoiceGenerator"

        var appOpenManager: AppOpenManager? = null

        /** Set once the notification permission has been denied in this process. */
        var notificationDontAllow = false

        /** Asks for the push token and keeps it under "pushToken". */
        fun getFirebaseToken(activity: Activity) {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                InvoicePrefManager.getInstance(activity).saveStringPref("pushToken", token)
            }
        }

        fun logAdRequestedEvent(context: Context) = logEvent("ad_requested", context)

        fun logAdLoadedEvent(context: Context) = logEvent("ad_loaded", context)

        fun logAdErrorEvent(context: Context, message: String?) =
            logEvent("ad_error", context, message)

        fun logAdTryShowing(activity: Activity) = logEvent("ad_try_showing", activity)

        fun logAdShowErrorEvent(activity: Activity, message: String?) =
            logEvent("ad_show_error", activity, message)

        fun logAdImpressionEvent(activity: Activity) = logEvent("ad_impression", activity)

        fun logBackPressedEvent(activity: Activity) = logEvent("back_pressed", activity)

        fun logCustomEvent(context: Context, label: String?, category: String?, event: String) =
            logEvent(event, context, label, category)

        /** Records an event with the screen (or context) it came from and the caller's values. */
        private fun logEvent(event: String, context: Context, vararg values: String?) {
            Log.i(TAG, "$event ${context.javaClass.simpleName} ${values.joinToString()}")
        }
    }
}
