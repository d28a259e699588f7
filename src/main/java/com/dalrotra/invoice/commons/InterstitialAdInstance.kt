package com.dalrotra.invoice.commons

/**
 * Holds one interstitial ad shared across the process. The backing field is volatile and writes
 * take the object's lock, so a read on any thread sees the latest value without locking.
 */
object InterstitialAdInstance {
    @Volatile
    private var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    var ad: com.google.android.gms.ads.interstitial.InterstitialAd?
        get() {
            return this.interstitialAd
        }
        set(value) {
            synchronized(this) {
                this.interstitialAd = value
            }
        }

    fun clearAd() {
        synchronized(this) {
            this.interstitialAd = null
        }
    }
}
