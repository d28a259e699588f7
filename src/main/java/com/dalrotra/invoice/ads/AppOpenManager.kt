package com.dalrotra.invoice.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.activity.SplashScreenActivity
import java.util.Date

/**
 * Tracks the activity in front and holds at most one app open ad. Creating an instance registers
 * it for activity callbacks and for process-wide start events.
 */
class AppOpenManager(private val myApplication: InvoiceGenerator) :
    LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Non-null means a loaded ad that has not been dismissed yet. Dismissing it or failing to show
     * it sets it back to null.
     */
    private var appOpenAd: AppOpenAd? = null
    /**
     * Becomes true only once the ad reports it is on screen. While true, showAdIfAvailable does
     * nothing.
     */
    private var isShowingAd = false
    /**
     * Epoch milliseconds of the last successful load. It stays zero until the first load.
     */
    private var loadTime: Long = 0

    /** Current activity.  */
    private var currentActivity: Activity? = null

    /**
     * Registers for activity and process lifecycle events.
     */
    init {
        myApplication.registerActivityLifecycleCallbacks(this)
        // ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground,
        // not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * LifecycleObserver method that loads the app open ad when the app moves to foreground
     * on the splash screen and the open count has been reached.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        val adCount = InvoicePrefManager.getInstance(myApplication)
            .getFullScreenAdsCount("appOpenAdCount")

        val appOpenViewAdsCount =
            InvoicePrefManager.getInstance(myApplication).getIntPref("appOpenAdViewCount")
        Log.e(LOG_TAG, "appOpenViewAdsCount $appOpenViewAdsCount")
        Log.e(LOG_TAG, "AddCount $adCount")
        // Every foreground entry raises the stored count before the check, even when no ad gets
        // loaded. Example: with a threshold of 3 and a stored count of 2, the new count is 3,
        // which is enough to load. The count is cleared only when an ad is dismissed.
        val newAdCount = adCount + 1
        Log.e(LOG_TAG, "AddCount ++ $newAdCount")
        InvoicePrefManager.getInstance(myApplication).setFullScreenAdsCount(newAdCount, "appOpenAdCount")
        if (newAdCount >= appOpenViewAdsCount) {

            if (currentActivity != null) {
                // Only the splash screen triggers a load here. On any other screen no listener
                // method is called.
                if (currentActivity is SplashScreenActivity) {
                    Log.e(LOG_TAG, "Ad loaded onStart of app manager")
                    loadAds(currentActivity!!)
                } else {
                    Log.e(LOG_TAG, "ignore as it is not from splash screen")
                }

            } else {
                Log.e(LOG_TAG, "Ad loaded onStart of app manager failed")
                // Ends the flow through the listener so the caller is not left waiting for an ad.
                onShowAdCompleteListener?.onShowAdComplete()
            }
        } else {
            Log.e(LOG_TAG, "count is less")

            onShowAdCompleteListener?.onShowAdComplete()
        }
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    fun showAdIfAvailable(activity: Activity) {
        if (!isShowingAd) {
            if (isAdAvailable()) {
                Log.e(LOG_TAG, "Will show ad.")
                val fullScreenContentCallback: FullScreenContentCallback =
                    object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null
                            isShowingAd = false
                            InvoicePrefManager.getInstance(activity).clearFullScreenAdsCount(
                                "appOpenAdCount"
                            )

                            Log.e(LOG_TAG, "onAdDismissedFullScreenContent")

                            onShowAdCompleteListener?.onShowAdComplete()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            Log.e(LOG_TAG, "onAdFailedToShowFullScreenContent ${adError.message}")
                            appOpenAd = null

                            onShowAdCompleteListener?.onShowAdComplete()
                        }

                        override fun onAdShowedFullScreenContent() {
                            Log.e(LOG_TAG, "onAdShowedFullScreenContent")
                            isShowingAd = true
                        }
                    }
                // The callback is attached before show() so the first show events reach it.
                appOpenAd?.fullScreenContentCallback = fullScreenContentCallback
                // The ad is shown on the tracked current activity, not on the activity passed in.
                if (currentActivity != null && appOpenAd != null) {
                    Log.e(LOG_TAG, "Ad showing open app ad")
                    appOpenAd!!.show(currentActivity!!)
                }else{
                    Log.e(LOG_TAG, "Ad loadAds activity null or openAdRequest null")
                    onShowAdCompleteListener?.onShowAdComplete()
                }
            } else {
                Log.e(LOG_TAG, "The app open ad is not ready yet.")
                // With no ad loaded, a load starts instead. The listener then hears onAdLoaded or
                // onShowAdComplete.
                loadAds(activity)
            }

        } else {
            Log.e(LOG_TAG, "The app open ad is already showing.")
        }
    }

    /**
     * Request an ad.
     */
    private fun loadAds(activity: Activity) {
        Log.e(LOG_TAG, "loadedActivityName : " + activity::class.java.simpleName)
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            Log.e(LOG_TAG, "Ad loadAds isAdAvailable")
            // An unused ad is reported as loaded right away, without a new request.
            onShowAdCompleteListener?.onAdLoaded()
            return
        }

        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                // Called when an app open ad has loaded.
                Log.e(LOG_TAG, "Ad was loaded.")
                appOpenAd = ad
                loadTime = Date().time
                onShowAdCompleteListener?.onAdLoaded()
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.e(LOG_TAG, "onAdFailedToLoad :  ${loadAdError.message} ")
                onShowAdCompleteListener?.onShowAdComplete()

            }

        }
        if (currentActivity != null)
            // The load uses the tracked current activity. The activity argument is used only in
            // the log line.
            AppOpenAd.load(
                currentActivity!!, currentActivity!!.getString(R.string.appOpenId), adRequest,
                loadCallback
            )
        else {
            Log.e(LOG_TAG, "Ad loadAds activity null")
            onShowAdCompleteListener?.onShowAdComplete()
        }
    }

    /**
     * Creates and returns ad request.
     */
    private val adRequest: AdRequest
        private get() = AdRequest.Builder().build()

    /**
     * Utility method to check if ad was loaded more than n hours ago.
     */
    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        // Example: an ad loaded 5,400,000 ms (1.5 h) ago is less than 3,600,000 × 2, so numHours 2
        // gives true. With loadTime still zero, the difference is the whole epoch time.
        val dateDifference = Date().time - loadTime
        val numMilliSecondsPerHour = 3600000
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    /**
     * Utility method to check if ad exists and can be shown.
     */
    private fun isAdAvailable(): Boolean {
        // An ad loaded four or more hours ago has expired and counts as not available.
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4)
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    /**
     * Both started and resumed store the activity. Destroying that activity clears the reference.
     */
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        private const val LOG_TAG = "AppOpenManager"
        /**
         * A single listener shared by every instance, and the last one set wins. Every call site
         * is null-safe, so with no listener set nothing is notified.
         */
        var onShowAdCompleteListener: OnShowAdCompleteListener? = null

        fun setShowAdCompleteListener(listener: OnShowAdCompleteListener) {
            onShowAdCompleteListener = listener
        }
    }
}
