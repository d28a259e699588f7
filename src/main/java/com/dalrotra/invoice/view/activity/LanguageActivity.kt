/*
 * First-run language picker: each of the four language labels stores its code ("en", "gu", "hi" or
 * "mr") under the "languageKey" preference, then opens IntroActivity. The window is laid out edge
 * to edge with a transparent status bar. Back handling matches the other screens: an interstitial
 * shows when the "interstitialAd" preference is "1", and the callback registered on each resume
 * passes the back action to onBackPressedDispatcher after the ad is dismissed or fails to show.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.databinding.ActivityLanguageBinding
import com.dalrotra.invoice.manager.InvoicePrefManager

class LanguageActivity : AppCompatActivity() {

    private val TAG = "LanguageActivity"
    private lateinit var binding: ActivityLanguageBinding
    private var isShowInterstitialAds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        val window: Window = this.window
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the status bar, which the transparent
        // colour below then reveals.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.statusBarColor = resources.getColor(android.R.color.transparent)

        binding.tvEnglish.setOnClickListener {
            // The code is saved before navigating, so it is already stored when IntroActivity
            // starts.
            InvoicePrefManager.getInstance(this).saveStringPref("languageKey", "en")
            navigateToIntro()
        }

        binding.tvGujarati.setOnClickListener {
            InvoicePrefManager.getInstance(this).saveStringPref("languageKey", "gu")
            navigateToIntro()
        }

        binding.tvHindi.setOnClickListener {
            InvoicePrefManager.getInstance(this).saveStringPref("languageKey", "hi")
            navigateToIntro()
        }

        binding.tvMarathi.setOnClickListener {
            InvoicePrefManager.getInstance(this).saveStringPref("languageKey", "mr")
            navigateToIntro()
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK removes the existing task, this picker included, so back
     * from IntroActivity cannot return here; the launch goes through the startActivityCustom
     * extension.
     */
    private fun navigateToIntro(){
        val intent = Intent(this, IntroActivity::class.java).addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivityCustom(intent)
    }

    override fun onResume() {
        super.onResume()
        // Loads the interstitial on every resume, so an ad can be ready for a later back press.
        initInterstitialAds()
    }

    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
        // Only the exact string "1" shows the ad; any other value falls through to normal back
        // handling.
        if (isShowInterstitialAds=="1"){
            // Show Exit Interstitial
            InterstitialAdManager.showAd(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }
    private fun initInterstitialAds() {
        val interstitialAdCallback = object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {
            }

            override fun onAdError(error: String) {
            }

            override fun onAdDismissed() {
                // Resumes the back navigation after the ad closes.
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdShow() {
            }

            override fun onAdAlreadyLoaded() {
            }

            override fun onAdShowError(error: String) {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        InterstitialAdManager.loadAd(this, interstitialAdCallback)
    }

}
