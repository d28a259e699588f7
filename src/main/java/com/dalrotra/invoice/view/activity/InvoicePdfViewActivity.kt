/*
 * Shows a generated invoice PDF in the screen's pdf view, taking the file name from the launching
 * intent and turning it into a Uri through Utility.getPdfUri. onCreate inflates the binding, wires
 * the header buttons, then declaration reads intent extras and preferences, sets up the banner ad
 * and loads the PDF. A back press shows an interstitial only when the "interstitialAd" preference
 * is "1". The callback registered on each resume hands the back action to onBackPressedDispatcher
 * once the ad is dismissed or fails to show. The banner AdView, when one exists, follows the
 * activity through pause, resume and destroy.
 */
package com.dalrotra.invoice.view.activity

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.databinding.ActivityInvoicePdfViewBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.viewModels.CommonViewModel

class InvoicePdfViewActivity : BaseActivity() {

    private var isInterstitialAds: String? = null
    private lateinit var isBannerAds: String
    private val TAG = "InvoicePdfViewActivity"
    private var invoiceNo: String = ""
    private var isFromDashboard: Boolean = false
    private var isInvoiceUpdate: Boolean = false
    private var invoiceBean: InvoiceBean? = null
    private var invoiceFileName: String? = null
    private var invoiceFileUri: Uri? = null
    /**
     * Starts as "INR" but is always replaced in declaration by the stored "currency_symbol"
     * preference.
     */
    private var selectedCurrency: String =  "INR"
    private var isShowInterstitialAds: String? = null
    private var invoiceDatabase: InvoiceDatabase? = null
    private var invoicePrefManager: InvoicePrefManager? = null
    private lateinit var binding : ActivityInvoicePdfViewBinding

    private var itemList: List<ItemsBean> = ArrayList()
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }
    /**
     * Stays null unless the "bannerAd" preference is "1", so every adView?. call is a no-op when
     * banners are off.
     */
    private var adView: AdView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInvoicePdfViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        initHeader()
        declaration()
        eventClickListener()
    }

    /**
     * Runs after initHeader, so header taps are wired before the file name they rely on is read.
     */
    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(this)
        invoicePrefManager = InvoicePrefManager.getInstance(this)
        invoiceFileName = intent.getStringExtra("invoiceFileName")
        // With no "invoiceFileName" extra the Uri stays null and the PDF view below is never
        // initialised, leaving it empty.
        invoiceFileUri = if (invoiceFileName != null) {
            Utility.getPdfUri(this, invoiceFileName!!)
        } else {
            null
        }
        isFromDashboard = intent.getBooleanExtra("is_from_database" , false)
        isInvoiceUpdate = intent.getBooleanExtra("isInvoiceUpdate" , false)
        // Null when the extra is absent; an extra of another type would throw ClassCastException
        // here.
        invoiceBean = intent.getSerializableExtra("invoice_data") as InvoiceBean?

        selectedCurrency = invoicePrefManager!!.getStringPref("currency_symbol")


        // Sets up the banner before the PDF starts loading.
        manageAdView()

        val uri = invoiceFileUri
        if (uri != null) {
            binding.pdfView.initWithUri(uri)
        }

    }
    private fun manageAdView() {
        isBannerAds = InvoicePrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")

        // Only the exact string "1" enables the banner; any other value, including an empty
        // preference, hides the container.
        if(isBannerAds == "1"){
            adView = InvoiceGenerator().setAdaptiveBannerAd(
                binding.adViewContainer ,
                this
            )
        }else{
            binding.adViewContainer.visibility = View.GONE
        }
        // Ties container visibility to the ad outcome: hidden on a load failure, shown once an ad
        // arrives.
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                binding.adViewContainer.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }
    private fun initHeader() {
        binding.idIvBack.setOnClickListener {
            // Unlike onBackPressed, this calls showAd without checking the "interstitialAd"
            // preference; leaving the screen then depends on the callback registered in onResume.
            InterstitialAdManager.showAd(this)
        }
        binding.idTvPrinter.setOnClickListener {
            // Does nothing when no file name was passed in.
            invoiceFileName?.let { it1 ->
                Utility.movePdfToDownloads(
                    this,
                    it1
                )
            }
        }
    }

    private fun eventClickListener() {
    }

    override fun onPause() {
        // The ad is paused before the activity pauses, and destroyed before it is destroyed below.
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
        // Runs on every resume, so loadAd is requested again each time the screen returns to the
        // foreground.
        initInterstitialAds()
    }

    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        // Read fresh on each press, so a changed preference takes effect without reopening the
        // screen.
        isShowInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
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
                // Continues the back navigation once the ad closes, so the user leaves the screen
                // after it.
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdShow() {
            }

            override fun onAdAlreadyLoaded() {
            }

            override fun onAdShowError(error: String) {
                // When the ad cannot show, back navigation goes ahead so the user is not left on
                // the screen.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        InterstitialAdManager.loadAd(this, interstitialAdCallback)
    }
}
