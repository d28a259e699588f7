/*
 * Shows a splash screen, optionally waits for an app-open ad, then routes the user to the next
 * screen. onCreate resets the "type" preference unless the launch came from a notification, then
 * calls showOpenAppAds. That method compares two preference counters and either registers
 * callbacks on AppOpenManager or schedules navigation after a fixed delay. navigateToDash reads
 * the business table and the language preference, then starts MainActivity,
 * BusinessDetailsActivity or LanguageActivity.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.ads.AppOpenManager
import com.dalrotra.invoice.ads.OnShowAdCompleteListener
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.databinding.ActivitySplashScreenBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashScreenBinding
    private var appOpenManager: AppOpenManager? = null
    private var isFromNoti: Boolean = false
    private lateinit var invoiceDatabase: InvoiceDatabase
    var strLanguage: String? = null
    /**
     * Both counters are filled from integer preferences in showOpenAppAds before they are
     * compared.
     */
    private var appOpenAdCount: Int? = 0
    private var appOpenAdViewCount: Int? = 0
    private val TAG = "SplashScreenActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        if (intent != null) {
            // When the extra is false or absent, the stored "type" value is overwritten with an
            // empty string; a notification launch keeps it.
            isFromNoti = intent.getBooleanExtra("isFromNotification", false)
            if (!isFromNoti) {
                InvoicePrefManager.getInstance(this).saveStringPref(
                    "type", ""
                )
            }
        } else {
            InvoicePrefManager.getInstance(this)
                .saveStringPref("type", "")
        }
        showOpenAppAds()
    }

    private fun showOpenAppAds() {
        appOpenAdCount =
            InvoicePrefManager.getInstance(this).getIntPref("appOpenAdCount")
        Log.e(TAG, "appOpenAdCount $appOpenAdCount")
        appOpenAdViewCount = 5
        appOpenAdViewCount =
            InvoicePrefManager.getInstance(this).getIntPref("appOpenAdViewCount")
        // Show the app-open ad once the open count reaches the configured view count
        if (appOpenAdCount!! >= (appOpenAdViewCount!! - 1)) {
            appOpenManager = InvoiceGenerator.appOpenManager
            // In this branch, navigation happens only when AppOpenManager invokes one of these
            // callbacks, since no timer is scheduled here.
            AppOpenManager.onShowAdCompleteListener = object : OnShowAdCompleteListener {
                override fun onShowAdComplete() {
                    Log.e(TAG, "onShowAdComplete")
                    navigateToDash()
                }

                // Once an ad has loaded, it is shown over this activity, and the later
                // onShowAdComplete call performs the navigation.
                override fun onAdLoaded() {
                    Log.e(TAG, "onAdsLoaded")
                    if (appOpenManager != null) {
                        appOpenManager?.showAdIfAvailable(this@SplashScreenActivity)
                    } else {
                        navigateToDash()
                    }

                }

            }
        } else {
            // Without an ad, the splash stays visible for two seconds before routing.
            Handler().postDelayed({
                navigateToDash()
            }, 2000)
        }
    }

    private fun navigateToDash() {
        invoiceDatabase = InvoiceDatabase.getInstance(this)
        strLanguage = InvoicePrefManager.getInstance(this).getStringPref("languageKey")
        // The business query runs off the main thread after a short pause, and every emission of
        // the collected flow re-runs the routing below.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(200)
            invoiceDatabase.businessDao().getAllBusinessData().collect {
                // A non-empty business list means setup is done, so a user with a saved language
                // goes straight to MainActivity.
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // A null or empty languageKey sends the user to LanguageActivity whether
                        // or not business data exists.
                        if (strLanguage != null && strLanguage!!.isNotEmpty()) {
                            // NEW_TASK with CLEAR_TASK replaces the whole back stack, so Back from
                            // MainActivity cannot return to the splash screen.
                            startActivityCustom(
                                Intent(
                                    this@SplashScreenActivity,
                                    MainActivity::class.java
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            )

                            finish()
                        }else{
                            // This start adds no clearing flags, so only finish() keeps the splash
                            // screen out of the back stack.
                            startActivityCustom(
                                Intent(
                                    this@SplashScreenActivity,
                                    LanguageActivity::class.java
                                )
                            )

                            finish()
                        }

                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // When there are no business rows, a user with a saved language is sent to
                        // business setup instead of the main screen.
                        if (strLanguage != null && strLanguage!!.isNotEmpty()) {
                            // fromSettings is false here, which tells BusinessDetailsActivity that
                            // it was reached from the first-run flow rather than from settings.
                            startActivityCustom(
                                Intent(
                                    this@SplashScreenActivity,
                                    BusinessDetailsActivity::class.java
                                ).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                                ).putExtra(
                                    "fromSettings",
                                    false
                                )
                            )

                            finish()
                        }else{
                            startActivityCustom(
                                Intent(
                                    this@SplashScreenActivity,
                                    LanguageActivity::class.java
                                )
                            )

                            finish()
                        }
                    }
                }
            }
        }
    }
}
