/*
 * Hosts the app's main screen, where a bottom navigation bar swaps two fragments in and out, and
 * runs the startup work with the server. On creation it may ask for notification permission,
 * selects the invoice tab, and then starts the version check and device registration. The
 * version-check response stores the ad settings in preferences and decides whether to show an
 * update prompt and a banner ad. Device registration runs two seconds later and uses the stored
 * push token and the "deviceAdd" flag to decide whether the server must be told about this device.
 * The banner's AdView is created only by that response, and the lifecycle callbacks forward pause,
 * resume and destroy to it.
 */
package com.dalrotra.invoice.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.isNetworkAvailable
import com.dalrotra.invoice.core.HttpStatus
import com.dalrotra.invoice.databinding.ActivityMainBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.fragment.InvoiceDashboardFragment
import com.dalrotra.invoice.view.fragment.MoreFragment
import com.dalrotra.invoice.viewModels.CommonViewModel
import com.permissionx.guolindev.PermissionX
import kotlin.system.exitProcess

class MainActivity : BaseActivity(), CommonDialog.CommonInfoHandler {
    private val TAG = MainActivity::class.java.simpleName
    /**
     * Created on first use and scoped to this activity, so the version-check and
     * device-registration calls share one view model.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this)[CommonViewModel::class.java]
    }
    /**
     * Installed version code, compared with the server's current_version to decide whether to show
     * the update dialog.
     */
    private var currentVersionCode = 0
    private var versionName: String? = ""
    private var oldPushToken: String? = ""
    lateinit var binding: ActivityMainBinding
    /**
     * Mirrors the "deviceAdd" preference, which is true once the server has accepted or already
     * knows this device.
     */
    private var isAlreadyAddDevice: Boolean = false
    /**
     * Kept between back presses so one dialog instance is reused, and set back to null when the
     * user answers no.
     */
    private var appCloseDialog: CommonDialog? = null
    /**
     * Stays null until the version-check response turns the banner on, so every use goes through a
     * safe call.
     */
    private var adView: AdView? = null
    /**
     * Holds "1" when the banner ad is enabled. It is first read from the value saved on an earlier
     * run, then reread after the server response saves a new one.
     */
    private lateinit var isBannerAds: String
    private lateinit var isInterstitialAds: String
    /**
     * Null means no push token is known yet. The delayed registration block checks this field to
     * decide whether to call the server.
     */
    private var notifyToken: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // Passing false asks for the permission once, with no rationale dialog, and counts each
        // denial.
        checkNotificationPermission(false)

        val activity = this
        binding.apply {
            // Each tab replaces the fragment in the container, using tags "invoice_fragment" and
            // "more_fragment". Unknown item ids are still accepted.
            bottomNav.setOnItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_invoice -> {
                        Utility.loadFragment(
                            InvoiceDashboardFragment(),
                            activity,
                            "invoice_fragment"
                        )
                        true
                    }

                    R.id.menu_more -> {
                        Utility.loadFragment(MoreFragment(), activity, "more_fragment")
                        true
                    }

                    else -> true
                }
            }
        }
        // Set after the listener is attached, so the listener runs and loads the invoice dashboard
        // as the first screen.
        binding.bottomNav.selectedItemId = R.id.menu_invoice

        // These values come from the last saved server response. callUpdateAppApi replaces them
        // once the new response arrives.
        isBannerAds = InvoicePrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")

        val androidDeviceId = Utility.getAndroidDeviceId(this)!!
        Log.e(TAG, "AndroidDeviceId--$androidDeviceId")

        val packageInfo = Utility.getPackageInfo(this)!!
        currentVersionCode = packageInfo.versionCode
        versionName = packageInfo.versionName
        initDeviceOrUpdateApp()
    }

    /**
     * super is not called, so with any fragment other than these two the back press does nothing.
     * Both tabs ask for confirmation before exiting.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frame_layout)
        if (fragment is InvoiceDashboardFragment) {
            showAppCloseDialog(getString(R.string.close_app_info))
        } else if (fragment is MoreFragment) {
            showAppCloseDialog(getString(R.string.close_app_info))
        }
    }

    private fun showAppCloseDialog(strMsg: String) {
        if (appCloseDialog == null) {
            appCloseDialog = CommonDialog(
                "", strMsg, getString(R.string.yes), getString(R.string.no)
            )
            appCloseDialog!!.setResponseHandler(this)
        }
        // Skips the show call while the dialog is already visible, so repeated back presses don't
        // stack copies.
        if (!appCloseDialog!!.isVisible) {
            appCloseDialog!!.show(supportFragmentManager, "AppCloseDialog")
        }
    }

    /**
     * Answering yes closes every activity in the task and ends the process with status 0.
     * Answering no dismisses the dialog and drops it, so the next back press builds a new one.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response) {
            finish()
            finishAffinity()
            exitProcess(0)
        } else {
            if (appCloseDialog != null) {
                appCloseDialog!!.dismiss()
                appCloseDialog = null
            }
        }
    }

    /*------------InitDeviceOrUpdateApp----------------*/
    private fun initDeviceOrUpdateApp() {

        val androidDeviceId = Utility.getAndroidDeviceId(this)!!
        Log.e(TAG, "AndroidDeviceId--$androidDeviceId")

        val packageInfo = Utility.getPackageInfo(this)!!
        currentVersionCode = packageInfo.versionCode
        versionName = packageInfo.versionName
        // The version check is started before the token logic below. Its result arrives later
        // through the observer.
        callUpdateAppApi()


        oldPushToken =
            InvoicePrefManager.getInstance(this)
                .getStringPref("old_push_token")
        isAlreadyAddDevice =
            InvoicePrefManager.getInstance(this)
                .getBooleanPreference("deviceAdd")

        // A missing token reads back as "", which the checks below take as no token.
        notifyToken = InvoicePrefManager.getInstance(this)
            .getStringPref("pushToken").ifEmpty { null }


        // With no saved token, a new one is requested from InvoiceGenerator. This class does not
        // reassign notifyToken afterward, so the delayed block still sees the value read here.
        if (notifyToken == null) {
            InvoiceGenerator.getFirebaseToken(this)
        }


        // Runs on the main thread two seconds after start. Example: if the device is already
        // registered, the stored old token is "abc" and the current token is "xyz", the tokens
        // differ (ignoring case), so the device is registered again. If both are "abc", the token
        // is only saved again.
        Handler(Looper.getMainLooper()).postDelayed({
            Log.e(TAG, "pushToken--" + notifyToken)
            //add device api call
            if (isAlreadyAddDevice) {
                if (notifyToken == null) {
                    return@postDelayed
                }
                if (oldPushToken != null && !oldPushToken!!.equals(notifyToken, ignoreCase = true)) {
                    callAddDeviceInfoApi()
                } else {
                    InvoicePrefManager.getInstance(this@MainActivity).saveStringPref(
                        "old_push_token",
                        notifyToken
                    )
                }
            } else {
                // A device that has never been registered is sent to the server only when a token
                // is known. Otherwise nothing is sent on this launch.
                if (notifyToken != null) {
                    callAddDeviceInfoApi()
                }
            }
        }, 2000)
    }

    private fun callUpdateAppApi() {
        // Without a network the check is skipped, so the ad settings saved earlier stay in effect.
        if (!isNetworkAvailable()) return

        commonViewModel.checkVersion(this, Utility.getAPPID())
            .observe(this) { response ->
                when (response.status) {
                    HttpStatus.SUCCESS -> {
                        response.data?.let { data ->
                            if (data.success.equals("1", ignoreCase = true)) {
                                // Only the first entry of the response list is used. An empty list
                                // leaves prefs, dialogs and ads unchanged.
                                if (data.data.size > 0) {
                                    val currentVersion: String? = data.data[0].current_version!!
                                    Log.e("Version---", "Version---$currentVersion")
                                    val updateText: String? = data.data[0].update_text
                                    val isForceUpdate: String? =
                                        data.data[0].is_force_update()
                                    val bannerAd: String? = data.data[0].banner_ad
                                    val interstitialAds: String? = data.data[0].full_screen_ad
                                    val appOpenAdsCount: String? = data.data[0].appopen_ad_count
                                    val interstitialAdsCount: String? =
                                        data.data[0].fullscreen_ad_count
                                    val nativeAdCount: String? = data.data[0].native_ad_count
                                    InvoicePrefManager.getInstance(this)
                                        .saveStringPref("bannerAd", bannerAd)
                                    InvoicePrefManager.getInstance(this)
                                        .saveStringPref(
                                            "interstitialAd",
                                            interstitialAds
                                        )
                                    // The three counts are parsed in order. A non-numeric value
                                    // throws, is logged, and skips the counts after it, while
                                    // counts already saved stay saved.
                                    try {
                                        if (!appOpenAdsCount.isNullOrEmpty()) {
                                            InvoicePrefManager.getInstance(this)
                                                .saveIntPref(
                                                    "appOpenAdViewCount",
                                                    appOpenAdsCount.toInt()
                                                )
                                        }
                                        if (!interstitialAdsCount.isNullOrEmpty()) {
                                            Utility.interstitialAdsLoadCount = interstitialAdsCount.toInt()
                                        }
                                        if (!nativeAdCount.isNullOrEmpty()) {
                                            Common.NATIVE_AD_COUNT = nativeAdCount.toInt()
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // Example: server version "12" and installed version code 10
                                    // gives 12 > 10, so the update dialog is shown with the force
                                    // flag as a string. A server value of 0 never prompts.
                                    if (!currentVersion.isNullOrEmpty()) {
                                        val currentVersionInt = currentVersion.toInt()
                                        if (currentVersionInt != 0) {
                                            if (currentVersionInt > currentVersionCode) {
                                                Utility.showAppUpdateDialog(
                                                    this,
                                                    updateText,
                                                    isForceUpdate.toString()
                                                )
                                            }
                                        }
                                    }

                                    // Reread from the preference just saved, so the banner follows
                                    // this response rather than the value read in onCreate.
                                    isBannerAds =
                                        InvoicePrefManager.getInstance(this)
                                            .getStringPref("bannerAd")
                                    if (isBannerAds == "1") {
                                        adView = InvoiceGenerator().setAdaptiveBannerAd( binding.adViewContainer, this)
                                    } else {
                                        binding.adViewContainer.visibility = View.GONE
                                    }

                                    // The listener is set only when an AdView exists. The
                                    // container is shown only after an ad loads and hidden again
                                    // if loading fails.
                                    adView?.adListener = object : AdListener() {
                                        override fun onAdLoaded() {
                                            super.onAdLoaded()
                                            binding.adViewContainer.visibility = View.VISIBLE
                                        }

                                        override fun onAdFailedToLoad(adError: LoadAdError) {
                                            super.onAdFailedToLoad(adError)
                                            binding.adViewContainer.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Errors are only logged. The app keeps running with the ad settings saved
                    // earlier.
                    HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                        Log.e(TAG, "CheckVersionApi ERROR: ${response.message}")
                    }

                    else -> {}
                }
            }
    }

    private fun callAddDeviceInfoApi() {
        if (!isNetworkAvailable()) {
            return
        }
        val manufacturer = Build.MANUFACTURER
        // When a manufacturer is present, the model sent becomes "<manufacturer> <model>", joined
        // with one space.
        var model = Build.MODEL
        val osVersion = "" + Build.VERSION.RELEASE

        if (manufacturer != null) {
            model = "$manufacturer $model"
        }

        var versionName: String
        var versionCode: String
        // If the app's own package can't be found, the fixed values "1.0.0" and code "1" are sent
        // instead.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pInfo.versionName!!
            versionCode = "" + pInfo.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            versionName = "1.0.0"
            e.printStackTrace()
            versionCode = "1"
        }

        commonViewModel.addDeviceInfo(
            this,
            Utility.getAPPID(),
            "Android",
            model,
            osVersion,
            notifyToken,
            versionName,
            versionCode
        ).observe(this) { response ->
            when (response.status) {
                HttpStatus.SUCCESS -> {
                    response.data!!.let { data ->
                        if (data.status == "1") {
                            InvoicePrefManager.getInstance(this)
                                .setBooleanPreference("deviceAdd", true)
                            InvoicePrefManager.getInstance(this)
                                .saveStringPref("old_push_token", notifyToken)
                            Log.e(TAG, "message--${data.message}")
                        } else {
                            // A failure message containing "already" counts as registered. Any
                            // other failure clears the flag, so registration is attempted again on
                            // a later launch.
                            if (data.message!!.contains("already")) {
                                InvoicePrefManager.getInstance(this)
                                    .setBooleanPreference("deviceAdd", true)
                            } else {
                                InvoicePrefManager.getInstance(this)
                                    .setBooleanPreference("deviceAdd", false)
                            }
                            Log.e(TAG, "Get Response false--${data.message}")
                        }
                    }
                }

                HttpStatus.ERROR, HttpStatus.NETWORK_ERROR -> {
                    Log.e(TAG, "FetchTokenApi ERROR: ${response.message}")
                }

                else -> {}
            }
        }
    }

    override fun onPause() {
        // The ad is paused before the activity pauses and resumed after it resumes, so its refresh
        // work stops while the screen is hidden.
        adView?.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // Releases the banner's resources along with the activity. The call is skipped when no
        // banner was created.
        adView?.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
    }


    private fun checkNotificationPermission(showRationale: Boolean) {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        // The request is made only when notifications are off and the in-memory "don't allow" flag
        // is not set. That flag stops repeated requests for the rest of the process.
        if (!notificationManagerCompat.areNotificationsEnabled() && !InvoiceGenerator.notificationDontAllow) {
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Older versions skip the
            // request entirely.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (showRationale) {

                    // The rationale path explains the reason before asking and offers a path to
                    // settings. Its result is ignored, so the denial count is not updated here.
                    PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .explainReasonBeforeRequest()
                        .onExplainRequestReason { scope, deniedList ->
                            scope.showRequestReasonDialog(deniedList, "Allow notification permission to stay updated with the latest news, updates and announcement", "Allow", "Cancel")
                        }
                        .onForwardToSettings { scope, deniedList ->
                            scope.showForwardToSettingsDialog(deniedList, "Please allow following permissions in settings to stay updated with the latest news and daily updates of your favourite stock", "OK")
                        }.request { allGranted, grantedList, deniedList -> }
                } else {

                    val activity = this
                    PermissionX.init(this).permissions(Manifest.permission.POST_NOTIFICATIONS)
                        .request { allGranted, grantedList, deniedList ->
                            if (!allGranted) {
                                // Each denial adds one to the stored "notiDeniedCount". Example:
                                // the first denial turns 0 into 1, which is below 100, so the flag
                                // is set and no further requests are made in this process.
                                var deniedCount: Int =
                                    InvoicePrefManager.getInstance(activity)
                                        .getIntPref("notiDeniedCount")
                                deniedCount += 1
                                InvoicePrefManager.getInstance(activity)
                                    .saveIntPref("notiDeniedCount", deniedCount)
                                Log.e("deniedCount", "deniedCount $deniedCount")

                                // At 100 or more denials the flag is cleared and the request is
                                // repeated through the rationale path.
                                if (deniedCount >= 100) {
                                    InvoiceGenerator.notificationDontAllow = false
                                    Log.e("deniedCount", "inside")
                                    checkNotificationPermission(true)
                                } else {
                                    InvoiceGenerator.notificationDontAllow = true
                                }

                            }
                        }
                }
            }
        }
    }
}
