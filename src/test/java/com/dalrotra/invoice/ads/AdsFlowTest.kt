/*
 * Checks the app's ad flows under Robolectric, where no real ad ever fills. The first test covers
 * the splash screen's app-open path. The second covers a back press on FeedbackActivity with
 * interstitials on. The third covers ads that were loaded but can no longer be shown. Each test
 * starts from AppStart.freshInstall and a new preference instance. The last test replaces private
 * fields of InterstitialAdManager and the application's appOpenManager with fake ads.
 */
package com.dalrotra.invoice.ads

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.dalrotra.invoice.AppStart
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.activity.FeedbackActivity
import com.dalrotra.invoice.view.activity.LanguageActivity
import com.dalrotra.invoice.view.activity.SplashScreenActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsFlowTest {
    private lateinit var prefs: InvoicePrefManager

    @Before
    fun setUp() {
        AppStart.freshInstall()
        // This runs after freshInstall has dropped the old singleton, so getInstance returns a new
        // instance for this test's application.
        prefs = InvoicePrefManager.getInstance(RuntimeEnvironment.getApplication())
    }

    @Test
    fun splashAppOpenPathNavigatesWhenNoAdFills() {
        // Robolectric does not create manifest providers, so this creates the lifecycle-process
        // one by hand. ProcessLifecycleOwner then follows activity starts as it does on a device.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        freshProcessLifecycle()
        // The stored app-open count starts at 2, with a view count of 3. The assertion below
        // expects the splash to raise the count to 3 on its way to the next screen.
        prefs.saveIntPref("appOpenAdViewCount", 3)
        prefs.setFullScreenAdsCount(2, "appOpenAdCount")

        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val splash = controller.get()
        // The 2-second fallback is never reached: the main looper only runs what is due now.
        var next = shadowOf(splash).nextStartedActivity
        val deadline = System.currentTimeMillis() + 5000
        while (next == null && System.currentTimeMillis() < deadline) {
            // Real sleeps give the ad SDK's background work time to post its result, and idle()
            // then runs whatever has reached the main looper. The loop gives up after 5 seconds of
            // wall time.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }

        // With no language saved yet, the splash must move on to the language choice even though
        // no app-open ad was shown.
        assertEquals(LanguageActivity::class.java.name, next?.component?.className)
        assertEquals(3, prefs.getFullScreenAdsCount("appOpenAdCount"))
        // Walks the splash through pause, stop and destroy, as leaving the screen would.
        controller.pause().stop().destroy()
    }

    @Test
    fun backLeavesScreenWhenInterstitialsOnAndNoAdFills() {
        // Turns interstitial and banner ads on, and sets both the stored interstitial count and
        // the in-memory load count to 0.
        prefs.saveStringPref("interstitialAd", "1")
        prefs.saveStringPref("bannerAd", "1")
        prefs.clearFullScreenAdsCount("interstitialAdCount")
        Utility.interstitialAdsLoadCount = 0

        // Below the load count: nothing is loaded, and back shows nothing ("Ad Count is less").
        val first = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val container = first.findViewById<FrameLayout>(R.id.ad_view_container)
        // The banner container stays hidden, and its AdView has no children because nothing
        // loaded.
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, (container.getChildAt(0) as AdView).childCount)
        first.onBackPressed()
        assertTrue(first.isFinishing)
        // The first back press leaves the stored count at 0. The second screen's press below
        // raises it to 1.
        assertEquals(0, prefs.getFullScreenAdsCount("interstitialAdCount"))

        // At the load count: the load fails, and back finds no ad ready ("Ad is not ready").
        val second = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        second.onBackPressed()
        assertTrue(second.isFinishing)
        assertEquals(1, prefs.getFullScreenAdsCount("interstitialAdCount"))
    }

    /** A loaded ad that can't be shown any more, as an expired one or one whose screen went away. */
    private class StaleAd {
        /**
         * Counts calls to show, so the test can tell whether the code under test tried to show the
         * ad.
         */
        var shows = 0
        var callback: FullScreenContentCallback? = null
        /**
         * Fails at once through whatever callback the code under test installed. If no callback
         * was set, the !! throws.
         */
        fun show() {
            shows++
            callback!!.onAdFailedToShowFullScreenContent(AdError(1, "The ad has expired.", "test"))
        }
    }

    /**
     * The field is looked up only among those declared by the receiver's own class, so an
     * inherited field is not found.
     */
    private fun Any.setField(name: String, value: Any?) =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.set(this, value)

    @Test
    fun aLoadedAdThatFailsToShowOrHasExpiredMakesWayForAFreshRequest() {
        prefs.saveStringPref("interstitialAd", "1")
        // Every load and show goes ahead, whatever the count.
        Utility.interstitialAdsLoadCount = -1
        val screen = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Runs the work the screen posted while starting, before the manager's ad field is
        // replaced.
        shadowOf(Looper.getMainLooper()).idle()
        val interstitial = StaleAd()
        // The manager now holds an ad that counts as loaded but fails whenever it is shown.
        InterstitialAdManager.setField("interstitialAd", object : InterstitialAd() {
            override fun getFullScreenContentCallback() = interstitial.callback
            override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { interstitial.callback = callback }
            override fun show(activity: Activity) = interstitial.show()
        })
        // Back tries the stale ad. Its show failure must still let the screen finish.
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
        val heard = mutableListOf<String>()
        // A later load request must not hear onAdAlreadyLoaded. The failed ad has to be cleared,
        // so a new request goes out and, with no fill, reports "No ad to show." as its only
        // message.
        InterstitialAdManager.loadAd(screen, object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {}
            override fun onAdAlreadyLoaded() { heard += "already loaded" }
            override fun onAdDismissed() {}
            override fun onAdShow() {}
            override fun onAdError(error: String) { heard += error }
            override fun onAdShowError(error: String) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("No ad to show."), heard)

        // App open ads: one that fails to show is tried once, and one loaded over four hours ago not at all.
        val manager = InvoiceGenerator.appOpenManager!!
        // Each pair is a load time and the number of shows expected. A fresh ad is tried once
        // across the two calls. One loaded 5 × 3,600,000 ms = 5 hours ago is past four hours and
        // is never shown.
        for ((loaded, shows) in listOf(System.currentTimeMillis() to 1, System.currentTimeMillis() - 5 * 3_600_000L to 0)) {
            val appOpen = StaleAd()
            manager.setField("appOpenAd", object : AppOpenAd() {
                override fun getFullScreenContentCallback() = appOpen.callback
                override fun setFullScreenContentCallback(callback: FullScreenContentCallback?) { appOpen.callback = callback }
                override fun show(activity: Activity) = appOpen.show()
            })
            manager.setField("loadTime", loaded)
            manager.showAdIfAvailable(screen)
            // This second call checks that an ad which already failed to show is not tried again.
            manager.showAdIfAvailable(screen)
            assertEquals(shows, appOpen.shows)
        }
    }

    /**
     * All tests share one ProcessLifecycleOwner, while a real start has a new one: give it a new
     * registry that holds only this application's AppOpenManager, with no activity started yet.
     */
    private fun freshProcessLifecycle() {
        val owner = ProcessLifecycleOwner.get()
        fun field(name: String) =
            ProcessLifecycleOwner::class.java.getDeclaredField(name).apply { isAccessible = true }
        // The new registry is moved to CREATED, the state a process is in before any activity
        // starts. The application's AppOpenManager is its only observer.
        val registry = LifecycleRegistry(owner)
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        registry.addObserver(InvoiceGenerator.appOpenManager!!)
        field("mRegistry").set(owner, registry)
        // Zero started and resumed counters, with stop and pause both marked as sent, make the
        // next activity start send ON_START and ON_RESUME, as in a newly started process.
        field("mStartedCounter").setInt(owner, 0)
        field("mResumedCounter").setInt(owner, 0)
        field("mStopSent").setBoolean(owner, true)
        field("mPauseSent").setBoolean(owner, true)
    }
}
