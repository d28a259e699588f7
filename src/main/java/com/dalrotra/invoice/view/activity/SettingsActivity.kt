/*
 * Lets the user view and edit invoice defaults (country and currency, date format, invoice number
 * prefix, notes, terms, and tax type with its values), kept in InvoicePrefManager, and shows
 * optional banner and interstitial ads. onCreate wires the tax radio group and back button first,
 * then declaration gets the preference manager and loads the stored values into fields and views,
 * then sets up ads, then the click listeners. declaration must run before adsSectionInit, because
 * adsSectionInit reads the lateinit invoicePrefManager. The currency and date-format popups share
 * one adapter callback, onDropDownClick, which uses selectedTypeCode (set just before a popup
 * opens) to tell the two lists apart. Choices stay in fields until Done writes them all to
 * preferences and opens MainActivity with the back stack above it cleared.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RadioButton
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.EDropDownType
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivitySettingsBinding
import com.dalrotra.invoice.databinding.DialogLayoutBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.view.adapter.DropDownAdapter
import com.dalrotra.invoice.view.model.DropDownModel

/**
 * Receives drop-down picks through DropDownClickInterface, one DropDownAdapter per popup.
 */
class SettingsActivity : BaseActivity(), DropDownAdapter.DropDownClickInterface {

    private val TAG = "SettingsActivity"


    private var isInterstitialAds: String? = null
    private var isShowInterstitialAds: String? = null
    private lateinit var binding: ActivitySettingsBinding
    /**
     * These defaults are also the fallbacks that fetchSettingsData applies when a stored value is
     * empty or 0.
     */
    private var selectedDateFormat: String? = "dd.MM.yyyy"
    private var selectedCountry: String? = "India"
    private var selectedCurrency: String? = "INR"
    private var invoicePrefix: String? = "INV-"
    private var countrySelectedItemPos: Int = 104
    private var dateFormatSelectedItemPos: Int = 4
    private lateinit var invoicePrefManager: InvoicePrefManager
    /**
     * Stays -1 until a popup opens; it then holds the typeCode of the list that is showing.
     */
    private var selectedTypeCode = -1
    private var isFromBusiness = false
    private var currencyPopupWindow: PopupWindow? = null
    private var dateFormatPopupWindow: PopupWindow? = null
    private var taxType: Int = 1
    /**
     * Always "0"; Done writes it under "otherValue" whenever the Other tax type is chosen.
     */
    private val otherValue: String = "0"
    private var otherTaxName: String? = ""
    private var notes: String? = null
    private var termsConditions: String? = null

    private var adView: AdView? = null
    private var bannerAds: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        initHeader()
        declaration()
        adsSectionInit()
        eventListener()
    }

    /**
     * Copies stored preferences into fields, replaces empty or missing ones with defaults, then
     * pushes them into the views.
     */
    private fun fetchSettingsData() {
        termsConditions = invoicePrefManager.getStringPref("termsCondition")
        invoicePrefix = invoicePrefManager.getStringPref("invoicePrefix")
        selectedDateFormat = invoicePrefManager.getStringPref("dateFormat")

        if (selectedDateFormat!!.isEmpty()) {
            selectedDateFormat = "dd.MM.yyyy"
        }
        // A stored 0 is treated the same as nothing stored, so it becomes 4 below.
        dateFormatSelectedItemPos =
            invoicePrefManager.getIntPref("dateFormatPos")

        if (dateFormatSelectedItemPos == 0) {
            dateFormatSelectedItemPos = 4
        }

        countrySelectedItemPos = invoicePrefManager.getIntPref("currencyPos")
        selectedCountry = invoicePrefManager.getStringPref("currency")
        selectedCurrency = invoicePrefManager.getStringPref("currency_symbol")
        taxType = invoicePrefManager.getIntPref("taxType")
        otherTaxName = invoicePrefManager.getStringPref("otherTaxName")
        notes = invoicePrefManager.getStringPref("notes")

        // Fall back to defaults for anything not stored yet
        if (selectedCountry!!.isEmpty()) {
            selectedCountry = "India"
        }

        if (selectedCurrency!!.isEmpty()) {
            selectedCurrency = "INR"
        }

        // As with the date format, a stored position of 0 falls back to 104.
        if (countrySelectedItemPos == 0) {
            countrySelectedItemPos = 104
        }

        if (invoicePrefix!!.isEmpty()) {
            invoicePrefix = "INV-"
        }


        binding.idTvSelectCurrency.setText(selectedCountry)
        // declaration replaces this text right afterwards with the pattern plus today's date.
        binding.idTvDateFormat.setText(selectedDateFormat)
        binding.idEdtNoPref.setText(invoicePrefix.toString())

        notes?.let {
            if (it.isNotEmpty()) {
                binding.idEdtNotes.setText(it)
            }
        }
        termsConditions?.let {
            if (it.isNotEmpty()) {
                binding.idEdtTermsConditions.setText(it)
            }
        }
        // Values 1, 2 and 3 map to GST, VAT and Other; any other value leaves the layout's default
        // check.
        if (taxType == 1) {
            binding.idRbGst.isChecked = true
        } else if (taxType == 2) {
            binding.idRbVat.isChecked = true
        } else if (taxType == 3) {
            binding.idRbOther.isChecked = true
        }

    }

    private fun initHeader() {

        // This is registered before fetchSettingsData checks a radio button, so restoring a
        // changed selection runs these branches; for example, a stored taxType 3 fills the tax
        // name with otherTaxName and shows idllTaxation.
        binding.idTaxGroup.setOnCheckedChangeListener { group, checkedId ->

            when (checkedId) {

                // GST and VAT hide the custom tax block and clear the tax name, so a later Done
                // stores an empty otherTaxName.
                R.id.idRbGst -> {
                    binding.idllTaxation.gone()
                    binding.idEdtTaxName.text?.clear()
                    taxType = 1

                }

                R.id.idRbVat -> {
                    binding.idEdtTaxName.text?.clear()
                    binding.idllTaxation.gone()
                    taxType = 2
                }

                R.id.idRbOther -> {

                    binding.idEdtTaxName.setText(otherTaxName.toString())
                    binding.idllTaxation.visible()

                    taxType = 3
                }

            }

        }

        // From business details it returns to MainActivity with the stack above it cleared;
        // otherwise it shows an interstitial, and the callbacks in initInterstitialAds handle
        // leaving.
        binding.idIvBack.setOnClickListener {
            if (isFromBusiness) {

                val intent = Intent(this, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                this.startActivityCustom(intent)
            } else {
                InterstitialAdManager.showAd(this)

            }
        }
    }

    private fun eventListener() {
        binding.idRlBusinessDetails.setOnClickListener {

            // The "fromSettings" extra tells BusinessDetailsActivity it was opened from here.
            val intent = Intent(this, BusinessDetailsActivity::class.java)
                .putExtra("fromSettings", true)

            this.startActivityCustom(intent)

        }


        // Reads the edit fields, works out the tax type from the checked radio button's label, and
        // saves every setting before leaving.
        binding.idCvDone.setOnClickListener {
            termsConditions = binding.idEdtTermsConditions.text.toString()
            invoicePrefix = binding.idEdtNoPref.text.toString()
            notes = binding.idEdtNotes.text.toString()

            val checkedRadioButtonId = binding.idTaxGroup.checkedRadioButtonId
            val selectedRadioButton: RadioButton =
                binding.root.findViewById(checkedRadioButtonId)

            val selectedText: String = selectedRadioButton.text.toString()
            val vatNumber = binding.idEdtWatt.text.toString()
            val sgstValue = binding.idEdtSGST.text.toString()
            val cgstValue = binding.idEdtCGST.text.toString()
            val cessValue = binding.idEdtCESS.text.toString()
            val taxName = binding.idEdtTaxName.text.toString()


            // This is saved for every tax type, even when the field was cleared by choosing GST or
            // VAT.
            invoicePrefManager.saveStringPref("otherTaxName", taxName)

            // The match uses the localized button labels, so the chosen type depends on those
            // string resources matching the radio texts. Only the value fields of that type are
            // saved.
            if (selectedText == getString(R.string.select_other)) {
                taxType = 3
                invoicePrefManager.saveStringPref("otherValue", otherValue)

            } else if (selectedText == getString(R.string.select_vat)) {

                taxType = 2
                invoicePrefManager.saveStringPref("vatValue", vatNumber)

            } else if (selectedText == getString(R.string.select_gst)) {

                taxType = 1
                invoicePrefManager.saveStringPref("sgstValue", sgstValue)
                invoicePrefManager.saveStringPref("cgstValue", cgstValue)
                invoicePrefManager.saveStringPref("cessValue", cessValue)

            }
            invoicePrefManager.saveIntPref("taxType", taxType)


            invoicePrefManager.saveStringPref("currency", selectedCountry)
            invoicePrefManager.saveStringPref(
                "currency_symbol",
                selectedCurrency
            )
            invoicePrefManager.saveIntPref(
                "currencyPos",
                countrySelectedItemPos
            )
            invoicePrefManager.saveStringPref(
                "dateFormat",
                selectedDateFormat
            )
            invoicePrefManager.saveIntPref(
                "dateFormatPos",
                dateFormatSelectedItemPos
            )

            // A blank prefix is not written, so the previously stored prefix stays; notes and
            // terms below are saved even when empty.
            if (!invoicePrefix.isNullOrEmpty()) {
                invoicePrefManager.saveStringPref(
                    "invoicePrefix",
                    invoicePrefix
                )
            }
            invoicePrefManager.saveStringPref("notes", notes)


            invoicePrefManager.saveStringPref(
                "termsCondition",
                termsConditions
            )

            // CLEAR_TOP removes this screen and anything above an existing MainActivity from the
            // stack.
            val intent = Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            this.startActivityCustom(intent)
        }

        binding.idllCurrency.setOnClickListener {
            showCurrencyDialog()
        }

        binding.idllDateFormat.setOnClickListener {
            showDateFormatDialog()
        }

    }

    private fun declaration() {
        // Only set when extras exist; otherwise it stays false and the back button shows an ad.
        if (intent.extras != null) isFromBusiness = intent.getBooleanExtra("isFromBusiness", false)
        invoicePrefManager = InvoicePrefManager.getInstance(this)
        fetchSettingsData()
        val todayDate = Utility.getTodayDate()
        // The source pattern given is "dd.MM.yyyy", the form this code expects from getTodayDate,
        // and it is reformatted to the stored pattern.
        val convertedDate =
            Utility.convertDateFormat(todayDate, "dd.MM.yyyy", selectedDateFormat!!)
        binding.idTvDateFormat.setText("$selectedDateFormat [ $convertedDate ]")

    }


    /**
     * A stored "1" turns the banner on; any other value, including empty, hides its container.
     */
    private fun adsSectionInit() {
        bannerAds = invoicePrefManager.getStringPref("bannerAd")
        isInterstitialAds =
            invoicePrefManager.getStringPref("interstitialAd")

        if (bannerAds == "1") {

            adView = InvoiceGenerator().setAdaptiveBannerAd(binding.adViewContainer, this)

        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        // adView is only set when the banner is on, so this listener is skipped otherwise. The
        // container becomes visible only once an ad loads.
        adView?.setAdListener(object : AdListener() {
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

    private fun showCurrencyDialog() {
        val countriesList = Utility.getCountriesList()
        // Set before the popup is built so that onDropDownClick treats the pick as a country.
        selectedTypeCode = EDropDownType.COUNTRY.typeCode
        currencyPopupWindow =
            showPopupDialog(
                countriesList,
                countrySelectedItemPos,
                binding.idllCurrency.getWidth()
            )
        currencyPopupWindow?.showAsDropDown(binding.idllCurrency)
    }

    private fun showDateFormatDialog() {
        selectedTypeCode = EDropDownType.DATE_FORMAT.typeCode
        val dateFormatList = Utility.getDateFormatList()
        dateFormatPopupWindow =
            showPopupDialog(
                dateFormatList,
                dateFormatSelectedItemPos,
                binding.idllDateFormat.getWidth()
            )
        dateFormatPopupWindow?.showAsDropDown(binding.idllDateFormat)
    }

    /**
     * Builds a popup listing dropdownList with selectedItem highlighted, sized to the given width
     * with wrap-content height; the caller shows it.
     */
    private fun showPopupDialog(
        dropdownList: List<DropDownModel>,
        selectedItem: Int,
        width: Int = binding.idTvSelectCurrency.getWidth()
    ): PopupWindow {
        val dialogBinding = DialogLayoutBinding.inflate(
            LayoutInflater.from(this),
            null,
            false
        )
        val dropDownAdapter = DropDownAdapter(dropdownList, this)
        dialogBinding.idRvProfile.adapter = dropDownAdapter
        dropDownAdapter.selectedItem(selectedItem)
        val popupWindow = PopupWindow(
            dialogBinding.root,
            width,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Being focusable with a background drawable set lets the popup take touches and close
        // when the user touches outside it.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return popupWindow
    }

    /**
     * position is the index in the shown list; it is stored so the same row is highlighted the
     * next time the popup opens.
     */
    override fun onDropDownClick(dropDownModel: DropDownModel, position: Int) {
        if (selectedTypeCode == EDropDownType.COUNTRY.typeCode) {
            Log.e(TAG, "onCountryClick position : $position")
            Log.e(TAG, "onCountryClick : ${Gson().toJson(dropDownModel)}")
            countrySelectedItemPos = position
            binding.idTvSelectCurrency.text = dropDownModel.name
            currencyPopupWindow?.dismiss()
            currencyPopupWindow = null
            selectedCountry = dropDownModel.name
            // The currency symbol comes from the row's code and locale, not from its name.
            selectedCurrency = Utility.getCurrencySymbol(dropDownModel.code, dropDownModel.locale!!)

            // The match is exact and case-sensitive. Checking a radio button fires the group
            // listener, which sets taxType and clears the tax name.
            if (selectedCountry.equals("India", ignoreCase = false)) {
                binding.idRbGst.isChecked = true

            } else {
                binding.idRbVat.isChecked = true
            }


        } else if (selectedTypeCode == EDropDownType.DATE_FORMAT.typeCode) {
            Log.e(TAG, "onCountryClick DATE_FORMAT : ${Gson().toJson(dropDownModel)}")
            val todayDate = Utility.getTodayDate()
            val convertedDate =
                Utility.convertDateFormat(todayDate, "dd.MM.yyyy", dropDownModel.symbol)
            dateFormatSelectedItemPos = position
            binding.idTvDateFormat.setText("${dropDownModel.symbol} [ $convertedDate ]")
            selectedDateFormat = dropDownModel.symbol
            dateFormatPopupWindow?.dismiss()
            dateFormatPopupWindow = null
        }
    }

    /**
     * Pauses and later resumes or destroys the banner in step with this activity's lifecycle.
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
        // A fresh interstitial load is requested on every resume, so one can be ready for the back
        // button or back press.
        initInterstitialAds()
    }

    /**
     * Reads the flag again on each press; when it is "1", an ad is shown instead of leaving, and
     * dismissing it or failing to show it sends a back press to the dispatcher.
     */
    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds =
            InvoicePrefManager.getInstance(this)
                .getStringPref("interstitialAd")

        if (isShowInterstitialAds == "1") {
            InterstitialAdManager.showAd(this)
        } else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    /**
     * Only dismissal and show errors navigate back; a load error and the other callbacks do
     * nothing.
     */
    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(this, object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdDismissed() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdShowError(error: String) {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdError(error: String) {

            }

            override fun onAdLoaded() {}

            override fun onAdShow() {}

            override fun onAdAlreadyLoaded() {}
        })
    }
}
