/*
 * Loads and shows one interstitial ad at a time, gated by a string preference that must equal "1"
 * (ignoring case) and by a persisted counter stored under "interstitialAdCount". loadAd keeps the
 * newest callback and requests an ad only when none is held or in flight and the counter has
 * reached interstitialAdsLoadCount. showAd bumps the counter on each call, shows the held ad once
 * the new count passes that threshold, then clears the counter. The ad, loading flag and callback
 * live in this shared object, so show outcomes reach whichever callback the last loadAd stored,
 * and nothing is reported before any loadAd call.
 */
package com.dalrotra.invoice.ads

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Utility.interstitialAdsLoadCount
import com.dalrotra.invoice.commons.Utility.showLogError
import com.dalrotra.invoice.manager.InvoicePrefManager

object InterstitialAdManager {
    private const val TAG = "InterstitialAdManager"
    private var interstitialAd: InterstitialAd? = null
    private var isLoading = false
    /**
     * Replaced on every loadAd call, including calls that return early, so earlier callers stop
     * receiving show and dismiss events.
     */
    private var interstitialAdCallback: InterstitialAdCallback? = null
    fun loadAd(context: Context, interstitialAdCallback: InterstitialAdCallback) {
        this.interstitialAdCallback = interstitialAdCallback
        // Checked before the preference gates, so a duplicate request only gets onAdAlreadyLoaded.
        if (interstitialAd != null || isLoading) {
            interstitialAdCallback.onAdAlreadyLoaded()
            showLogError(TAG, "Ad is already loaded or loading...")
            return
        }
        val isAdsOn = InvoicePrefManager.getInstance(context).getStringPref("interstitialAd")

        // When ads are off or the count is low, loadAd returns without calling the callback at
        // all.
        if (!isAdsOn.equals("1", true)) {
            showLogError(TAG, "Interstitial Ad : $isAdsOn")
            return
        }
        val adCount = InvoicePrefManager.getInstance(context).getFullScreenAdsCount("interstitialAdCount")
        // Example: if interstitialAdsLoadCount were 3, a stored count of 2 skips the load; a
        // showAd call then stores 3 without showing, and the next loadAd passes this check.
        if (adCount < interstitialAdsLoadCount) {
            showLogError(TAG, "Interstitial Ad lowerCount : $adCount $interstitialAdsLoadCount")
            return
        }
        InvoiceGenerator.logAdRequestedEvent(context)
        // Set before the asynchronous request so overlapping loadAd calls are rejected until one
        // of the load callbacks clears it.
        isLoading = true
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            context.getString(R.string.interstitial_full_screen_id),
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) {
                    InvoiceGenerator.logAdLoadedEvent(context)
                    interstitialAd = ad
                    isLoading = false
                    interstitialAdCallback.onAdLoaded()
                    showLogError(TAG, "Ad successfully loaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    InvoiceGenerator.logAdErrorEvent(context, loadAdError.message)
                    // Clearing both fields lets the next loadAd retry from scratch.
                    interstitialAd = null
                    isLoading = false
                    interstitialAdCallback.onAdError(loadAdError.message)
                    val error = String.format(
                        "domain: %s, code: %d, message: %s",
                        loadAdError.domain, loadAdError.code, loadAdError.message
                    )
                    showLogError(TAG, "Ad failed to load : $error")
                }
            }
        )
    }


    /**
     * Only the preference check comes before the increment, so calls made while no ad is ready
     * still count toward the threshold.
     */
    fun showAd(activity: Activity) {
        val isAdsOn = InvoicePrefManager.getInstance(activity).getStringPref("interstitialAd")

        if (!isAdsOn.equals("1", true)) {
            showLogError(TAG, "Interstitial Ad disable : $isAdsOn")
            interstitialAdCallback?.onAdShowError("Interstitial ads disable")
            return
        }


        val adCount = InvoicePrefManager.getInstance(activity).getFullScreenAdsCount("interstitialAdCount")
        showLogError(TAG, "AddCount $adCount")
        val newAdCount = adCount + 1
        showLogError(TAG, "AddCount ++ $newAdCount")
        InvoicePrefManager.getInstance(activity).setFullScreenAdsCount(newAdCount, "interstitialAdCount")
        // Strictly greater here, while loadAd uses at-least on the stored value; because the count
        // is incremented first, both gates open once the stored count reaches the threshold.
        if (newAdCount > interstitialAdsLoadCount) {
            if (interstitialAd != null) {
                InvoiceGenerator.logAdTryShowing(activity)
                interstitialAd!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        // Releasing the ad on dismissal is what lets loadAd fetch another.
                        interstitialAd = null
                        isLoading = false
                        interstitialAdCallback?.onAdDismissed()
                        showLogError(TAG, "Ad dismissed")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        InvoiceGenerator.logAdShowErrorEvent(activity, adError.message)
                        // The failed ad can't be shown again, so the next loadAd call requests a fresh one.
                        interstitialAd = null
                        interstitialAdCallback?.onAdShowError(adError.message)
                        showLogError(TAG, "Ad failed to load , " + adError.message)
                    }

                    override fun onAdShowedFullScreenContent() {
                        InvoiceGenerator.logAdImpressionEvent(activity)
                        showLogError(TAG, "The ad was shown.")
                    }
                }
                interstitialAd!!.show(activity)
                // onAdShow and the counter reset follow the show request immediately, before the
                // SDK reports shown or failed, so a later show failure still leaves the counter
                // cleared.
                interstitialAdCallback?.onAdShow()
                InvoicePrefManager.getInstance(activity).clearFullScreenAdsCount("interstitialAdCount")
            } else {
                interstitialAdCallback?.onAdShowError("Ad is not ready")
                showLogError(TAG, "Attempted to show ad but Ad is not ready")
            }
        } else {
            interstitialAdCallback?.onAdShowError("Ad Count is less")
            showLogError(TAG, "Attempted to show ad but count is less")
        }
    }


    /**
     * onAdError reports load failures; onAdShowError covers every showAd path that displays
     * nothing, including the disabled preference and a low count.
     */
    interface InterstitialAdCallback {
        fun onAdLoaded()
        fun onAdAlreadyLoaded()
        fun onAdDismissed()
        fun onAdShow()
        fun onAdError(error: String)
        fun onAdShowError(error: String)
    }
}
