/*
 * Shows a form where the user enters or edits the single business profile, saves it through Room
 * and moves to the next screen. onCreate runs declaration, initHeader, adsSectionInit and
 * eventListener in that order; declaration reads the launch extra and the tax-type preference, and
 * when opened from settings it starts collecting the stored row so it can fill the fields. The
 * Next button copies the fields into businessBean and, on an IO coroutine, inserts or updates it
 * before navigating on the main thread. A profile picture comes from a permission check, a chooser
 * dialog and onActivityResult. A banner ad lives with the activity lifecycle, and back navigation
 * can go through an interstitial whose dismissal closes the screen.
 */
package com.dalrotra.invoice.view.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.DatePicker
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityBusinessDetailsBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.BusinessBean
import com.permissionx.guolindev.PermissionX
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.Calendar
import java.util.Date

class BusinessDetailsActivity : BaseActivity(), DatePickerDialog.OnDateSetListener {

    /**
     * Holds the row loaded from the database when one exists, otherwise a bean created on the
     * first valid Next tap; the same instance is passed to insert or update.
     */
    var businessBean: BusinessBean? = null
    private var mDatePickerDialogFragment: DatePicker? = null
    /**
     * Set only by onActivityResult and copied into the bean on save.
     */
    private var selectedImageThumbnail: Bitmap? = null
    private var base64String: String? = null
    /**
     * Read from the "fromSettings" extra in declaration; it picks the header buttons, whether the
     * stored row is fetched and where a save navigates.
     */
    var isFromSettings = false
    /**
     * Set by the database collector; together with isFromSettings it chooses update over insert.
     */
    var isDataExist = false
    private val TAG = "BusinessDetailsActivity"
    private lateinit var invoiceDatabase: InvoiceDatabase
    private lateinit var invoicePrefManager: InvoicePrefManager
    /**
     * Ends up as 1 or 2 after declaration and is written back to preferences by the Skip button.
     */
    private var taxType = 1


    private lateinit var binding: ActivityBusinessDetailsBinding
    private lateinit var isBannerAds: String
    private lateinit var isInterstitialAds: String
    private var isShowInterstitialAds: String? = null
    private var adView: AdView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBusinessDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        // Must run before initHeader, because initHeader reads isFromSettings, which declaration
        // sets from the intent.
        declaration()
        initHeader()
        adsSectionInit()
        eventListener()
    }

    private fun initHeader() {
        // From settings the user can go back; on first setup there is no back arrow and Skip moves
        // on instead.
        if (isFromSettings) {
            binding.idIvBack.visible()
            binding.idTvSkip.gone()
        } else {
            binding.idIvBack.gone()
            binding.idTvSkip.visible()
        }

        // This goes straight to the interstitial without the preference check made in
        // onBackPressed; leaving the screen then relies on the ad callbacks set in
        // initInterstitialAds.
        binding.idIvBack.setOnClickListener { InterstitialAdManager.showAd(this@BusinessDetailsActivity) }
    }

    private fun eventListener() {
        binding.idCvNext.setOnClickListener {
            val businessName = binding.idEdtBName.text.toString()
            // Only the business name is required; every other field may be saved as an empty
            // string.
            if (businessName.isNotEmpty()) {
                val name = binding.idEdtYName.text.toString()
                val gstin = binding.idEdtGSTIN.text.toString()
                val location = binding.idEdtBLocation.text.toString()
                val address = binding.idEdtAddress.text.toString()
                val city = binding.idEdtCity.text.toString()
                val state = binding.idEdtState.text.toString()
                val zip = binding.idEdtZIP.text.toString()
                val email = binding.idEdtEmail.text.toString()
                val mobile = binding.idEdtMobile.text.toString()
                val website = binding.idEdtWebsite.text.toString()

                // A bean is created only when none was loaded, so editing an existing business
                // writes to the object that came from the database.
                if (businessBean == null) {
                    businessBean = BusinessBean()
                }


                val bean = businessBean
                if (bean != null) {
                    bean.businessName = businessName
                    bean.yourName = name
                    bean.gstInOrVatt = gstin
                    bean.businessLocation = location
                    bean.addressLine = address
                    bean.city = city
                    bean.state = state
                    bean.postalCode = zip
                    bean.email = email
                    bean.website = website
                    bean.mobileNo = mobile

                    // The stored image is replaced only when a new one was picked while this screen was open.
                    if (selectedImageThumbnail != null)
                        bean.image = selectedImageThumbnail

                    if (binding.idTvDate.text.toString() != null)
                        // An empty date label leaves whatever date the bean already had.
                        if (binding.idTvDate.text.toString().isNotEmpty())
                            bean.date = binding.idTvDate.text.toString()

                    // Update needs both the settings entry and a loaded row; opening from settings
                    // with an empty table still inserts.
                    if (isFromSettings && isDataExist)
                        updateBusinessData()
                    else
                        insertBusinessData()
                }
            } else toastInfo(this@BusinessDetailsActivity, getString(R.string.enter_business_name))
        }

        binding.idTvSkip.setOnClickListener {
            // Stores the normalized tax type, so a preference that held something other than 1 or
            // 2 is saved as 1.
            invoicePrefManager.saveIntPref("taxType", taxType)
            startActivityCustom(
                Intent(this@BusinessDetailsActivity, MainActivity::class.java)
            )
            finish()
        }

        binding.idTvDate.setOnClickListener {
            // A new picker is built on every tap with this activity as its listener, so the chosen
            // date arrives in onDateSet.
            mDatePickerDialogFragment = DatePicker(this)
            mDatePickerDialogFragment!!.show(supportFragmentManager, "DatePicker")
        }

        binding.idIvProfilePic.setOnClickListener {

            val permissionsList = java.util.ArrayList<String>()
            permissionsList.add(android.Manifest.permission.CAMERA)

            // Storage permissions are only requested below Android 13
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                permissionsList.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                permissionsList.add(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            // PermissionX shows the reason dialog before the system prompt and, for permissions
            // the user blocked for good, offers a dialog that points to app settings.
            PermissionX.init(this).permissions(permissionsList)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest ->
                    val message =
                        getString(R.string.app_name) + " needs following permissions to continue"
                    val positiveText = getString(R.string.allow)
                    scope.showRequestReasonDialog(deniedList, message, positiveText)
                }
                .onForwardToSettings { scope, deniedList ->
                    val message = getString(R.string.permission_settings)
                    val positiveText = getString(R.string.allow)
                    scope.showForwardToSettingsDialog(deniedList, message, positiveText)
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        selectImage()
                    } else {
                        toastInfo(
                            this@BusinessDetailsActivity,
                            "The following permissions are denied：$deniedList"
                        )
                    }
                }
        }
    }

    private fun fetchBusinessData() {

        lifecycleScope.launch(Dispatchers.IO) {
            // The flow keeps emitting while the lifecycle scope is alive, so each later change to
            // the table refills the form.
            invoiceDatabase.businessDao().getAllBusinessData().collect {
                if (it.isNotEmpty()) {
                    // Only the first row is used; the screen treats the business as a single
                    // record.
                    val bean: BusinessBean? = it[0]

                    if (bean != null) {
                        // Until the first emission arrives isDataExist stays false, so a Next tap
                        // before then takes the insert path.
                        isDataExist = true

                        businessBean = bean

                        if (businessBean != null) {
                            // The collector runs on an IO thread, so view updates are sent to the
                            // main dispatcher.
                            CoroutineScope(Dispatchers.Main).launch {
                                // The local copy shadows the field and fixes the bean as it was
                                // when this block ran.
                                val businessBean = businessBean!!

                                binding.idTvDate.setText(businessBean.date)
                                // A missing image keeps the layout's default picture.
                                if (businessBean.image != null)
                                    binding.idIvProfilePic.setImageBitmap(businessBean.image)
                                binding.idEdtBName.setText(businessBean.businessName.toString())
                                binding.idEdtYName.setText(businessBean.yourName.toString())
                                binding.idEdtAddress.setText(businessBean.addressLine.toString())
                                binding.idEdtBLocation.setText(businessBean.businessLocation.toString())
                                binding.idEdtCity.setText(businessBean.city.toString())
                                binding.idEdtGSTIN.setText(businessBean.gstInOrVatt.toString())
                                binding.idEdtState.setText(businessBean.state.toString())
                                binding.idEdtZIP.setText(businessBean.postalCode.toString())
                                binding.idEdtMobile.setText(businessBean.mobileNo.toString())
                                binding.idEdtEmail.setText(businessBean.email.toString())
                                binding.idEdtWebsite.setText(businessBean.website.toString())
                                // Only settings fetch the row, and a saved business keeps its name.
                                binding.idEdtBName.isEnabled = false
                                binding.idEdtBName.isClickable = false
                            }
                        }
                    }
                } else {
                    isDataExist = false
                }
            }
        }
    }

    private fun declaration() {
        // The extra defaults to false, so any launch without it is treated as first-time setup.
        if (intent != null) isFromSettings = intent.getBooleanExtra("fromSettings", false)

        invoicePrefManager = InvoicePrefManager.getInstance(this)
        invoiceDatabase = InvoiceDatabase.getInstance(this)

        // The fallback value for a missing preference comes from InvoicePrefManager; any result
        // other than 1 or 2 becomes 1 below.
        taxType = invoicePrefManager.getIntPref("taxType")
        Log.e(TAG, "tax type : $taxType")

        // 1 labels the tax field GSTIN and 2 labels it VAT; in the fallback case, for example a
        // stored 0, taxType becomes 1 but the label keeps its layout text.
        when (taxType) {
            1 -> {
                binding.idTvGstOrVat.text = getString(R.string.gstin)
            }

            2 -> {
                binding.idTvGstOrVat.text = getString(R.string.vat)
            }

            else -> {
                taxType = 1
            }
        }
        Log.e(TAG, "tax type after : $taxType")
        // Only the settings entry loads existing data, and the Next button reads "update" there
        // even when no row turns out to exist.
        if (isFromSettings) {
            fetchBusinessData()
            binding.idTvNext.text = getString(R.string.update)
        }

    }


    private fun adsSectionInit() {
        isBannerAds = InvoicePrefManager.getInstance(this).getStringPref("bannerAd")
        isInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")

        // Banner ads are on only when the "bannerAd" preference is exactly "1"; any other value
        // hides the container.
        if (isBannerAds == "1") {
            adView = InvoiceGenerator().setAdaptiveBannerAd(binding.adViewContainer, this)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        // With banners off adView is null, so no listener is attached.
        adView?.adListener = object : AdListener() {
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                // The container is hidden on failure so an empty strip does not take space.
                binding.adViewContainer.visibility = View.GONE
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                binding.adViewContainer.visibility = View.VISIBLE
            }
        }
    }

    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar starts at the current moment, so the time of day stays as it is and only
        // the date parts change.
        val myCalendar: Calendar = Calendar.getInstance()
        myCalendar.set(Calendar.YEAR, year)
        // The dialog's month is zero-based like Calendar.MONTH, so it is passed as it is; for
        // example, 5 March arrives as month 2.
        myCalendar.set(Calendar.MONTH, month)
        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val myDate: Date = myCalendar.getTime()
        // The label text is what the Next button later copies into the bean's date.
        binding.idTvDate.text = Utility.getSelectedFormatDate(this@BusinessDetailsActivity, myDate)
    }

    private fun selectImage() {
        val options =
            arrayOf<CharSequence>(
                getString(R.string.take_photo),
                getString(R.string.choose_gallery),
                getString(R.string.cancel)
            )
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.profile_photo))
        // The choice is matched by comparing the tapped label with the resource strings, not by
        // its position in the list.
        builder.setItems(options) { dialog, item ->
            if (options[item] == getString(R.string.take_photo)) {
                Utility.openCamera(this)
            } else if (options[item] == getString(R.string.choose_gallery)) {
                Utility.openGallery(this, false)
            } else if (options[item] == getString(R.string.cancel)) {
                dialog.dismiss()
            }
        }
        builder.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the current picture and selection stay
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // camera result
                100 -> {
                    // A missing "data" extra leaves the previous thumbnail and picture as they
                    // were.
                    val bitmap = data?.extras?.get("data") as Bitmap?
                    if (bitmap != null) {
                        selectedImageThumbnail = bitmap
                        Glide.with(this)
                            .load(bitmap)
                            .placeholder(R.drawable.ic_user)
                            .into(binding.idIvProfilePic)
                    }
                    val baos = ByteArrayOutputStream()
                    // The bitmap is encoded as JPEG at quality 100 and turned into single-line
                    // Base64 because of NO_WRAP.
                    bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val bytes = baos.toByteArray()
                    base64String = Base64.encodeToString(bytes, Base64.NO_WRAP)
                }

                // gallery result
                200 -> if (data != null) {
                    val listImage = Utility.getFilesFromGallery(this, data)
                    // Only the first returned file is used; an empty or null list changes nothing.
                    if (listImage != null && listImage.size > 0) {
                        // The file is compressed by Utility first, and the resulting path is
                        // decoded into the bitmap that is shown and saved.
                        val bitmap = Utility.pathToBitmap(
                            Utility.compressImage(
                                listImage[0],
                                this
                            )
                        )
                        val baos = ByteArrayOutputStream()
                        bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                        if (bitmap != null) {
                            selectedImageThumbnail = bitmap
                            Glide.with(this)
                                .load(bitmap)
                                .placeholder(R.drawable.ic_user)
                                .into(binding.idIvProfilePic)
                        }
                        base64String = Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
                    }
                }
            }
        }
    }

    private fun insertBusinessData() {
        val bean = businessBean
        if (bean != null) {
            // This outer catch covers only launching the coroutine; failures in the insert itself
            // are caught inside it.
            try {

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        invoiceDatabase.businessDao().insertBusinessData(bean)
                        // Toasts and navigation must run on the main thread, so the result is
                        // handled there after the IO insert.
                        withContext(Dispatchers.Main) {
                            toastInfo(this@BusinessDetailsActivity, getString(R.string.business_added))
                            // From settings the screen returns through onBackPressed; on first
                            // setup it opens SettingsActivity with the isFromBusiness flag, and
                            // finish is called in both cases.
                            if (isFromSettings) onBackPressed()
                            else
                                startActivityCustom(
                                    Intent(
                                        this@BusinessDetailsActivity,
                                        SettingsActivity::class.java
                                    ).putExtra("isFromBusiness", true)
                                )
                            finish()
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "exception : ")
                        // The error toast is also sent back to the main thread.
                        withContext(Dispatchers.Main) {
                            toastInfo(this@BusinessDetailsActivity, "on insertBusinessData:: insert business data failed::" + e.message)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                toastInfo(
                    this@BusinessDetailsActivity,
                    "on insertBusinessData:: insert business data failed::" + e.message
                )
            }

        }
    }

    /**
     * Reached only from settings after a row has loaded, so the bean passed here is the one that
     * came from the database.
     */
    private fun updateBusinessData() {
        val bean = businessBean
        if (bean != null) {
            try {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        invoiceDatabase.businessDao().updateBusinessData(bean)
                        withContext(Dispatchers.Main) {
                            toastInfo(this@BusinessDetailsActivity, getString(R.string.business_updated))
                            // onBackPressed may show an interstitial first, and in that case the
                            // screen closes from the ad callbacks.
                            onBackPressed()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e(TAG, "updateBusiness Exception : " + e.printStackTrace())
                        withContext(Dispatchers.Main) {
                            toastInfo(this@BusinessDetailsActivity, "on insertBusinessData:: insert business data failed::" + e.message)
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                toastInfo(
                    this@BusinessDetailsActivity,
                    "on insertBusinessData:: insert business data failed::" + e.message
                )
            }
        }
    }

    override fun onPause() {
        // The banner is paused before the superclass call and resumed in onResume, so it stops
        // refreshing while the screen is hidden.
        if (adView != null)
            adView!!.pause()
        super.onPause()
    }

    override fun onDestroy() {
        if (adView != null)
            // Releases the banner's resources along with the activity.
            adView!!.destroy()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (adView != null)
            adView!!.resume()
        // An interstitial load is requested on every resume, so one is ready again after coming
        // back to the screen.
        initInterstitialAds()
    }

    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds =
            InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
        if (isShowInterstitialAds == "1") {
            // With interstitials on, back shows the ad instead of closing; closing happens when
            // the ad is dismissed or fails to show.
            InterstitialAdManager.showAd(this@BusinessDetailsActivity)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(
            this@BusinessDetailsActivity,
            interstitialAdCallback = object : InterstitialAdManager.InterstitialAdCallback {
                override fun onAdLoaded() {
                }

                override fun onAdError(errorMessage: String) {
                }

                override fun onAdShow() {
                }

                override fun onAdShowError(errorMessage: String) {
                    // Back is sent through the dispatcher when the ad cannot be shown, so the user
                    // still leaves the screen.
                    this@BusinessDetailsActivity.onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdDismissed() {
                    // Closing is tied to dismissal, so the screen goes away only after the user
                    // has closed the ad.
                    this@BusinessDetailsActivity.onBackPressedDispatcher.onBackPressed()
                }

                override fun onAdAlreadyLoaded() {
                }
            },
        )
    }

}
