/*
 * Collects free-text feedback, checks it, and sends it through CommonViewModel, closing the screen
 * when the reply's success flag is "1". onCreate inflates the binding, then setHeader and
 * declaration wire the back icon and the submit button and decide from stored prefs whether a
 * banner is shown. Leaving the screen goes through InterstitialAdManager when the "interstitialAd"
 * pref is "1", and the ad callbacks then ask the back dispatcher to go back. onResume reloads the
 * interstitial each time, and the banner follows the pause, resume and destroy lifecycle.
 */
package com.dalrotra.invoice.view.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import androidx.lifecycle.ViewModelProvider
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.isNetworkAvailable
import com.dalrotra.invoice.core.HttpStatus
import com.dalrotra.invoice.databinding.ActivityFeedbackBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.viewModels.CommonViewModel

class FeedbackActivity : BaseActivity() {
    private val TAG = "FeedbackActivity"
    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Lazy, so the provider is only built on first use, after the activity exists.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }
    private lateinit var isBannerAds: String
    private lateinit var isInterstitialAds: String
    private var adView: AdView? = null
    /**
     * Read again on every back press, so a changed pref applies without recreating the screen.
     */
    private var isShowInterstitialAds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setHeader()

        declaration()
    }

    private fun declaration() {
        binding.btnSubmit.setOnClickListener {
            callSendFeedbackApi()
        }

        isBannerAds =
            InvoicePrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds =
            InvoicePrefManager.getInstance(this)
                .getStringPref("interstitialAd")

        // Only the exact string "1" enables the banner; any other stored value hides the
        // container.
        if (isBannerAds == "1")
            adView = InvoiceGenerator().setAdaptiveBannerAd(binding.adViewContainer, this)
        else
            binding.adViewContainer.visibility = View.GONE

        // When the banner is disabled adView stays null, so no listener is attached; hiding the
        // container on failure leaves no empty gap.
        adView?.adListener = (object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                binding.adViewContainer.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adViewContainer.visibility = View.VISIBLE
            }
        })

    }

    private fun setHeader() {
        binding.header.tvCName.text = getString(R.string.feedback_title)
        binding.header.ivBack.visibility = View.VISIBLE
        // The back icon always goes through showAd whatever the pref says, so leaving depends on
        // the ad callbacks below.
        binding.header.ivBack.setOnClickListener {
            InterstitialAdManager.showAd(this@FeedbackActivity) }
    }

    private fun callSendFeedbackApi() {
        // Connectivity is checked before the text, so an offline user sees only the connection
        // message.
        if (!isNetworkAvailable()) {
            Toast.makeText(this, getString(R.string.check_connection), Toast.LENGTH_SHORT)
                .show()
            return
        }

        val feedback = binding.etFeedback.text.toString()
        // isBlank also covers the empty case, so input like "   " is rejected too.
        if (feedback.isEmpty() || feedback.isBlank()) {
            Toast.makeText(this, getString(R.string.feedback_error), Toast.LENGTH_SHORT).show()
            return
        }

        // Each tap starts a new request and adds a new observer tied to this activity's lifecycle.
        commonViewModel.sendFeedbackApi(this,
            Utility.APPID, "", "", feedback).observe(this) {
            when (it.status) {
                HttpStatus.SUCCESS -> {
                    Utility.hideProgressDialog()

                    // Assumes a SUCCESS result always carries data; a null body would throw here.
                    it.data!!.run {
                        if (success.equals("1")) {
                            Toast.makeText(this@FeedbackActivity, msg.toString(), Toast.LENGTH_SHORT).show()
                            // Goes through the overridden onBackPressed, so an interstitial may
                            // appear before the screen closes.
                            onBackPressed()
                        } else
                            Log.e(TAG, "sendFeedbackApi--" + msg)
                    }
                }
                // The dialog shown here is hidden by each of the three other handled statuses.
                HttpStatus.LOADING -> {
                    Utility.showProgressDialog(
                        getString(R.string.please_wait), this@FeedbackActivity
                    )
                }
                HttpStatus.ERROR -> {
                    Utility.hideProgressDialog()
                    Log.e(TAG, "FetchTokenApi ERROR: " + it.message)
                }
                HttpStatus.NETWORK_ERROR -> {
                    Utility.hideProgressDialog()
                    Log.e(TAG, "FetchTokenApi ERROR: " + it.message)
                }
                else -> {
                }
            }
        }
    }

    override fun onPause() {
        // The banner is paused before the activity itself pauses.
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        adView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        // Loading on every resume keeps an ad ready for the next back press; onAdAlreadyLoaded
        // covers repeat calls.
        initInterstitialAds()
    }

    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds =
            InvoicePrefManager.getInstance(this)
                .getStringPref("interstitialAd")

        // When interstitials are on, leaving is deferred to onAdDismissed or onAdShowError.
        if (isShowInterstitialAds == "1")
            InterstitialAdManager.showAd(this)
        else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(
            this,
            object : InterstitialAdManager.InterstitialAdCallback {
                override fun onAdLoaded() {
                }

                override fun onAdAlreadyLoaded() {
                }

                override fun onAdError(error: String) {
                }

                override fun onAdShow() {
                }

                override fun onAdShowError(error: String) {
                    // If the ad cannot show, navigation continues so the user is not stuck on this
                    // screen.
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdDismissed() {
                    onBackPressedDispatcher.onBackPressed()
                }

            })
    }

}
