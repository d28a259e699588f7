/*
 * Shows an about-us screen, fetching its content from a view-model LiveData and rendering an HTML
 * title, an HTML description and a list of apps. The list gets an extra "view all apps" entry that
 * tap handling picks out by its appId. String flags read from InvoicePrefManager turn the adaptive
 * banner on or off, and they decide whether back navigation runs through InterstitialAdManager.
 * The ad is loaded in onResume. Its dismiss and show-error callbacks then finish the pending back
 * navigation.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.isNetworkAvailable
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.core.HttpStatus
import com.dalrotra.invoice.databinding.ActivityAboutUsBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.adapter.AppListAdapter
import com.dalrotra.invoice.view.model.AboutUsModel
import com.dalrotra.invoice.viewModels.CommonViewModel

/**
 * Implementing AppClickListener lets AppListAdapter report taps back to onAppOption.
 */
class AboutUsActivity : BaseActivity(), AppListAdapter.AppClickListener {
    private val TAG = "AboutUsActivity"
    private lateinit var binding: ActivityAboutUsBinding
    private var adView: AdView? = null
    /**
     * The lateinit flags are set in declaration and onBackPressed, and reading them before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var isBannerAds: String
    private lateinit var isInterstitialAds: String
    private lateinit var isShowInterstitialAds: String

    /**
     * The lazy delegate defers ViewModelProvider until first use in callAboutUsList. The model is
     * scoped to this activity.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setHeader and declaration touch its views.
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        setHeader()
        declaration()
    }

    private fun declaration() {
        // A pref value of "1" means on. Any other value, including an unset one, means off.
        isBannerAds = InvoicePrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")

        if (isBannerAds == "1") {
            // adView stays null when the banner is off, so the listener assignment and the
            // lifecycle calls made through ?. do nothing.
            adView = InvoiceGenerator().setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        // The container is hidden on a failed load and shown once an ad arrives.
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

        binding.idTvSendFeedback.setOnClickListener {
            startActivityCustom(
                Intent(
                    this,
                    FeedbackActivity::class.java
                )
            )
        }

        // The store URL is built from the running app's package name.
        binding.idTvRating.setOnClickListener {
            Utility.navigateToAppPlayStore(
                this,
                "https://play.google.com/store/apps/details?id=$packageName"
            )
        }
        callAboutUsList()
    }

    private fun setHeader() {
        binding.header.tvCName.text = getString(R.string.about_us)
        binding.header.ivBack.visible()
        binding.header.ivIcon.visible()
        binding.header.ivIcon.setOnClickListener {
            // The same store link serves as subject, text and chooser title of the share intent.
            val shareString =
                "https://play.google.com/store/apps/details?id=${this.packageName}"
            Log.e(TAG, "--$shareString")
            val sharingIntent = Intent(Intent.ACTION_SEND)
            sharingIntent.type = "text/plain"
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareString)
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareString)
            startActivity(Intent.createChooser(sharingIntent, shareString))

        }

        binding.header.ivBack.setOnClickListener {
            // This ignores the interstitialAd pref, unlike onBackPressed. Leaving the screen is
            // left to the callbacks registered in initInterstitialAds.
            InterstitialAdManager.showAd(this)
        }
    }

    private fun callAboutUsList() {
        // When offline, no request is made. A toast is shown and any progress dialog is hidden.
        if (!isNetworkAvailable()) {
            Toast.makeText(
                this,
                getString(R.string.check_connection),
                Toast.LENGTH_LONG
            ).show()
            Utility.hideProgressDialog()
        } else {
            // Each Resource emission drives the UI. LOADING shows the progress dialog, and every
            // other handled status hides it.
            commonViewModel.getAboutUsApi(this, Utility.APPID)
                .observe(this) { resource ->
                    when (resource.status) {
                        HttpStatus.LOADING -> Utility.showProgressDialog(
                            getString(R.string.please_wait),
                            this@AboutUsActivity
                        )

                        HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                            Log.e(TAG, "GetAboutUsApi ERROR: " + resource.message)
                            Utility.hideProgressDialog()
                            binding.idLLAbout.gone()
                        }

                        HttpStatus.SUCCESS -> {
                            Utility.hideProgressDialog()
                            // A status of "1" marks a usable payload. A null status or null data
                            // compares false, so the server message is toasted instead.
                            if (resource.data?.status.equals("1")) {
                                // Only the first about-us entry is used. A missing entry hides the
                                // section.
                                val dataItem = resource.data?.aboutUsList?.firstOrNull()
                                val url = resource.data?.url
                                if (dataItem != null) {
                                    binding.idLLAbout.visible()
                                    // A null or empty title or description keeps the layout's own
                                    // text.
                                    if (dataItem.title != null && dataItem.title!!.isNotEmpty()) {
                                        binding.idTvTitle.text = Html.fromHtml(dataItem.title, Html.FROM_HTML_MODE_LEGACY)
                                    }
                                    if (dataItem.contentData != null && dataItem.contentData!!.isNotEmpty()) {
                                        binding.idTvDesc.text = Html.fromHtml(dataItem.contentData, Html.FROM_HTML_MODE_LEGACY)
                                    }
                                    val appsInfoList = dataItem.appsInfoList
                                    // The "view all apps" entry is appended only when the server
                                    // list has apps. An empty list gets no adapter at all.
                                    if (appsInfoList.isNotEmpty()) {
                                        // extra entry linking to the developer's page of all apps
                                        val data = AboutUsModel.AppsInfoModel()
                                        // onAppOption checks this sentinel appId to send the tap
                                        // to the developer page rather than to an app.
                                        data.appId = "-100"
                                        data.appName = getString(R.string.view_all_apps)
                                        data.playStoreLink =
                                            "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"
                                        appsInfoList.add(data)
                                        // A null url is passed to the adapter as an empty string.
                                        setAppListAdapter(appsInfoList, url.orEmpty())
                                    }
                                } else {
                                    binding.idLLAbout.gone()
                                }
                            } else {
                                Toast.makeText(applicationContext, resource.data?.message, Toast.LENGTH_LONG).show()
                                binding.idLLAbout.gone()
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun setAppListAdapter(appsInfoList: List<AboutUsModel.AppsInfoModel>, url: String) {
        // The activity itself is handed over as the click listener.
        val appListAdapter = AppListAdapter(appsInfoList, url,this)
        binding.idRvAppList.addItemDecoration(
            DividerItemDecoration(
                binding.idRvAppList.context,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.idRvAppList.adapter = appListAdapter
    }

    /**
     * Routing works like this. The "-100" entry opens its store link. An installed app is
     * launched. Anything else opens its own store link. For example, the sentinel entry with an
     * empty link does nothing.
     */
    override fun onAppOption(data: List<AboutUsModel.AppsInfoModel>, position: Int) {
        val dataItem = data[position]
        if (dataItem != null) {
            InvoiceGenerator.logCustomEvent(this,dataItem.appName,"app_info","app_click")
            val appPackageName = dataItem.packageName
            // "-100" marks the "view all apps" entry
            if (dataItem.appId.equals("-100")) {
                if (dataItem.playStoreLink != null && dataItem.playStoreLink!!.isNotEmpty()) {
                    Utility.navigateToAppPlayStore(this, dataItem.playStoreLink!!)
                }
            } else {
                if (appPackageName != null && Utility.appInstalledOrNot(this, appPackageName)) {
                    // getLaunchIntentForPackage returns null for a package with no launcher
                    // activity, and then the tap does nothing.
                    val intent = packageManager.getLaunchIntentForPackage(appPackageName)
                    if (intent != null) {
                        startActivityCustom(intent)
                    }
                } else {
                    val playStoreLink = dataItem.playStoreLink
                    if (playStoreLink != null) {
                        Utility.navigateToAppPlayStore(this, playStoreLink)
                    }
                }
            }
        }
    }

    /**
     * The banner is paused, resumed and destroyed along with the activity.
     */
    override fun onPause() {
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
        // A fresh interstitial load is requested on every resume, so one can be ready for the next
        // back press.
        initInterstitialAds()
    }

    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        // The flag is re-read on each back press, so a pref change takes effect without recreating
        // the activity.
        isShowInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
        if (isShowInterstitialAds == "1") {
            // With the flag on, super.onBackPressed is not called here. Closing the screen waits
            // for the ad callbacks.
            InterstitialAdManager.showAd(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(
            this,
            object : InterstitialAdManager.InterstitialAdCallback {
                // Only dismissal and show failure act. Load results are ignored.
                override fun onAdError(error: String) {

                }

                override fun onAdAlreadyLoaded() {

                }

                override fun onAdLoaded() {
                }

                override fun onAdShow() {
                }

                // Dismissing the ad, or failing to show it, resumes back navigation through
                // onBackPressedDispatcher.
                override fun onAdDismissed() {
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdShowError(error: String) {
                    onBackPressedDispatcher.onBackPressed()
                }

            })
    }

}
