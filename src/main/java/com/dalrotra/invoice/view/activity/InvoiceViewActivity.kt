/*
 * Shows one stored invoice, lets the user act on it, and renders it as a PDF. The InvoiceBean
 * comes from the launching intent. declaration opens the database and prefs, sets up the banner ad
 * and starts collecting business rows; after a 500 ms delay it calls setInvoiceData.
 * setInvoiceData fills the status, name, date and amount views, then calls createPDFFile.
 * createPDFFile builds every model on the IO dispatcher, writes the PDF, stores fileName and
 * fileUri, and loads the file into pdfView on Main. The buttons read that shared state: download,
 * share and preview use fileName, the paid toggle saves the bean and redraws, and delete goes
 * through CommonDialog back into handleInfoResponse.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.gson.Gson
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.billView.data.ModelInvoiceFooter
import com.dalrotra.invoice.billView.data.ModelInvoiceHeader
import com.dalrotra.invoice.billView.data.ModelInvoiceInfo
import com.dalrotra.invoice.billView.data.ModelInvoiceItem
import com.dalrotra.invoice.billView.data.ModelInvoicePriceInfo
import com.dalrotra.invoice.billView.data.ModelInvoiceTitle
import com.dalrotra.invoice.billView.data.ModelTableHeader
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityInvoiceViewBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.viewModels.CommonViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implementing CommonDialog.CommonInfoHandler lets the delete dialog deliver its yes/no answer
 * straight to handleInfoResponse.
 */
class InvoiceViewActivity : BaseActivity(), CommonDialog.CommonInfoHandler {
    lateinit var binding: ActivityInvoiceViewBinding
    val TAG = "InvoiceViewActivity"

    /**
     * Assigned in declaration; every DAO call goes through it with safe calls.
     */
    var invoiceDatabase : InvoiceDatabase? = null
    /**
     * Read from the "invoice_data" extra. setInvoiceData and createPDFFile dereference it with !!.
     * The paid toggle changes this same object before saving it.
     */
    var invoiceBean : InvoiceBean? = null

    private var invoicePrefManager: InvoicePrefManager? = null
    /**
     * Read from "is_from_database" and forwarded unchanged to the edit screen.
     */
    var isFromDashboard = false
    private var isInvoiceUpdate = false

    /**
     * Compared against the string "1" to decide whether the banner is built.
     */
    private lateinit var isBannerAds: String
    private var isInterstitialAds: String? = null
    private var isShowInterstitialAds: String? = null

    /**
     * The first row of the business table, written from the collector in fetchBusinessData. It
     * stays null until a non-empty list is emitted, and createPDFFile reads whatever value is
     * present at that moment.
     */
    var businessData: BusinessBean? = null
    /**
     * Set by createPDFFile once a PDF is generated. Until then the download and share buttons do
     * nothing and preview receives a null name.
     */
    var fileName: String? = null
    var fileUri: Uri? = null
    private var invoiceNo = ""
    /**
     * Only assigned when the banner pref is "1", so every lifecycle call on it is null-safe.
     */
    private var adView: AdView? = null

    /**
     * Replaced in declaration by the "currency_symbol" pref, then used as the amount prefix and as
     * the generator currency.
     */
    var selectedCurrency = "INR" // Default currency is INR
    private var itemList: MutableList<ItemsBean> = mutableListOf()

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this).get(CommonViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initHeader and declaration, because both touch its views.
        binding = ActivityInvoiceViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()
        initHeader()
        declaration()
        eventClickListener()
    }

    private fun eventClickListener() {
        binding.idCvPreview.setOnClickListener {
            navigateToInvoicePreview()
        }

        binding.idllDownload.setOnClickListener {
            // Download and share act only on the file name from the last PDF generation, not on
            // the invoice itself.
            fileName?.let { it1 -> Utility.movePdfToDownloads(this, it1) }
        }

        binding.idllShare.setOnClickListener {
            fileName?.let { it1 -> Utility.sharePdfFile(this,it1) }
        }

        binding.idllEdit.setOnClickListener {
            navigateToEditView()
        }

        // Flips the paid flag: a value of 1 becomes 0, and any other value becomes 1. The row is
        // saved on IO, then setInvoiceData runs on Main to swap the labels and build a new PDF
        // under a fresh random file name.
        binding.idCvPaid.setOnClickListener {
            lifecycleScope.launch(Dispatchers.IO) {
                if (invoiceBean?.paid == 1) {
                    invoiceBean?.paid = 0
                    invoiceBean?.let { it1 ->
                        invoiceDatabase?.invoiceDao()?.updateInvoiceData(it1)
                    }
                    withContext(Dispatchers.Main) {
                        setInvoiceData()
                    }
                } else {
                    invoiceBean?.paid = 1
                    invoiceBean?.let { it1 ->
                        invoiceDatabase?.invoiceDao()?.updateInvoiceData(it1)
                    }
                    withContext(Dispatchers.Main) {
                        setInvoiceData()
                    }
                }
            }
        }

        binding.idllDelete.setOnClickListener {
            showDeleteInvoiceDialog()
        }
    }

    /**
     * Set to 1 before the delete dialog opens; handleInfoResponse only deletes when it is still 1.
     */
    var dialogType : Int = 1

    private fun showDeleteInvoiceDialog() {
        // Checking for an existing fragment with this tag keeps a second tap from stacking another
        // copy of the dialog.
        if (supportFragmentManager.findFragmentByTag("DeleteInvoiceDialog") == null) {
            dialogType = 1
            val dialog =
                CommonDialog(
                    getString(R.string.app_name),
                    getString(R.string.delete_invoice),
                    getString(R.string.yes),
                    getString(R.string.no)
                )
            dialog.setResponseHandler(this)
            dialog.show(supportFragmentManager, "DeleteInvoiceDialog")
        }
    }

    /**
     * A "yes" with dialogType 1 deletes the row by invoice id on IO. It then shows a toast and
     * opens MainActivity on Main. If the bean or its id is null, nothing happens.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response && dialogType == 1) {
            lifecycleScope.launch(Dispatchers.IO) {
                invoiceBean?.id?.let {
                    invoiceDatabase?.invoiceDao()?.deleteByInvoiceID(it)
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@InvoiceViewActivity, getString(R.string.invoice_delete), Toast.LENGTH_SHORT).show()
                        startActivityCustom(Intent(this@InvoiceViewActivity, MainActivity::class.java))
                    }
                }
            }
        }
    }

    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(this)
        invoicePrefManager = InvoicePrefManager.getInstance(this)
        // These extra keys match the ones navigateToEditView puts, so the edit screen receives
        // data in the same shape.
        isFromDashboard = intent.getBooleanExtra("is_from_database", false)
        isInvoiceUpdate = intent.getBooleanExtra("isInvoiceUpdate", false)
        invoiceBean = intent.getSerializableExtra("invoice_data") as InvoiceBean?
        selectedCurrency = invoicePrefManager!!.getStringPref("currency_symbol")
        manageAdView()
        fetchBusinessData()
        // The 500 ms pause gives the business collector started just above a chance to fill
        // businessData. Nothing waits for it, though: if it is still null, the PDF header falls
        // back to blank fields.
        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            setInvoiceData()
        }
    }

    /**
     * Fills the summary views, then calls createPDFFile, so each call writes a new PDF file.
     */
    fun setInvoiceData() {
        if (invoiceBean!!.paid == 1) {
            binding.idTvStatus.text = getString(R.string.paid)
            // The mark button always offers the opposite of the current state, for example "mark
            // as unpaid" while the invoice is paid.
            binding.idTvMarkPaid.text = getString(R.string.mark_as_unpaid)
            binding.idTvInvoiceInfo.text = getString(R.string.invoice_unpaid)
            binding.idTvStatus.backgroundTintList = ColorStateList.valueOf(getColor(R.color.green))
            binding.idRlPaidOption.visible()
        } else {
            binding.idTvStatus.text = getString(R.string.unpaid)
            binding.idTvMarkPaid.text = getString(R.string.mark_as_paid)
            binding.idTvInvoiceInfo.text = getString(R.string.invoice_paid)
            binding.idTvStatus.backgroundTintList = ColorStateList.valueOf(getColor(R.color.red))
            binding.idRlPaidOption.visible()
        }


        // A throwaway CustomerBean holding only the id (customerID converted with toInt) and the
        // name, used for the name view and the log line.
        var tempCustomerBean = CustomerBean()
        tempCustomerBean.id = invoiceBean?.customerID?.toInt()
        tempCustomerBean.customerName = invoiceBean?.customerName.toString()

        Log.e(TAG, "tempCustomerBean ids : "+tempCustomerBean.id )
        val firstLetter = tempCustomerBean.customerName?.get(0)
        binding.idTvName.text = tempCustomerBean.customerName.toString()
        // The date and title are only overwritten when non-empty; otherwise the layout's existing
        // text stays.
        if (invoiceBean?.invoiceDate != null && invoiceBean?.invoiceDate!!.isNotEmpty()) {
            binding.idTvDate.text = invoiceBean?.invoiceDate.toString()
        }
        if (invoiceBean != null) {
            // The currency and total are joined by two spaces; for example "₹" and a total printed
            // as 1250.0 display "₹  1250.0".
            binding.idTvAmount.text = selectedCurrency + "  " + invoiceBean?.totalAmount.toString()
        }
        if (invoiceBean?.invoiceNo != null && invoiceBean?.invoiceNo!!.isNotEmpty()) {
            binding.idTvTitle.text = invoiceBean?.invoiceNo.toString()
        }

        createPDFFile(invoiceBean!!)
    }

    /**
     * The banner is built only when the "bannerAd" pref is exactly "1"; any other value hides the
     * container.
     */
    private fun manageAdView() {
        isBannerAds = InvoicePrefManager
            .getInstance(this)
            .getStringPref("bannerAd")
        isInterstitialAds = InvoicePrefManager
            .getInstance(this)
            .getStringPref("interstitialAd")

        if (isBannerAds == "1") {
            val invoiceGenerator = InvoiceGenerator()
            adView = invoiceGenerator.setAdaptiveBannerAd(binding.adViewContainer,this)
        } else {
            binding.adViewContainer.visibility = View.GONE
        }

        // The container is hidden on load failure and shown on success, so a failed banner takes
        // no space. When adView is null, no listener is attached.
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

    /**
     * The back icon calls showAd directly, without the "interstitialAd" pref check that
     * onBackPressed makes.
     */
    private fun initHeader() {
        binding.idIvBack.setOnClickListener {
            InterstitialAdManager.showAd(this)
        }
    }

    override fun onPause() {
        // The ad is paused before super.onPause, and resumed after super.onResume below.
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
        // An interstitial load is requested on every resume, so one is ready for the next back
        // press.
        initInterstitialAds()
    }

    /**
     * The pref is re-read on every press. When it is "1", leaving the screen is left to the ad
     * callbacks in initInterstitialAds instead of happening here.
     */
    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds = InvoicePrefManager
            .getInstance(this)
            .getStringPref("interstitialAd")
        if (isShowInterstitialAds == "1")
            InterstitialAdManager.showAd(this)
        else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    /**
     * Back navigation resumes through onBackPressedDispatcher only when the ad is dismissed or
     * fails to show. Load errors and successful loads only leave the ad ready or absent.
     */
    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(this, object :
            InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {

            }

            override fun onAdAlreadyLoaded() {
            }

            override fun onAdShow() {

            }

            override fun onAdDismissed() {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdError(error: String) {
            }

            override fun onAdShowError(error: String) {
                onBackPressedDispatcher.onBackPressed()
            }

        })
    }

    /**
     * The collector keeps running for the life of lifecycleScope, so a later change to the
     * business table updates businessData. Empty emissions keep the previous value.
     */
    private fun fetchBusinessData() {
        lifecycleScope.launch(Dispatchers.IO) {
            invoiceDatabase?.businessDao()?.getAllBusinessData()?.collect { businesses ->
                if (businesses.isNotEmpty()) {
                    businessData = businesses[0]
                }
            }
        }
    }

    private fun createPDFFile(invoiceData: InvoiceBean) {

        // The whole build runs on IO, because it does a DAO query and writes the PDF file. Views
        // are touched only in the final withContext(Main).
        lifecycleScope.launch(Dispatchers.IO) {
            // The customer row is looked up by the invoice's customerID. Name and address come
            // from this row, not from the name stored on the invoice.
            val customerData: CustomerBean =
                invoiceDatabase?.customerDao()!!.getCustomerFromInvoice(invoiceData.customerID)

            Log.e(TAG, "customerData : "+Gson().toJson(customerData) )

            delay(200)

            // Notes and terms are global prefs, so every invoice's PDF carries the same footer
            // text.
            val invoiceNotes = InvoicePrefManager.getInstance(this@InvoiceViewActivity)
                .getStringPref("notes")

            val invoiceTermsConditions = InvoicePrefManager.getInstance(this@InvoiceViewActivity)
                .getStringPref("termsCondition")

            Log.e(TAG, "invoiceData?.customerID : "+invoiceData.customerID )

            val addressLine = businessData?.addressLine.orEmpty()
            val city = businessData?.city
            val state = businessData?.state
            val postalCode = businessData?.postalCode

            // Build the address as "city, state - postalCode"
            var fullAddress = ""

            // Add city if it's not empty
            if (!city.isNullOrEmpty()) {
                // For example, city "Pune", state "MH" and postal code "411001" give "Pune, MH -
                // 411001"; with an empty city the result starts with ", MH".
                fullAddress += city
            }

            // Add state after city, separated by a comma
            if (!state.isNullOrEmpty()) {
                fullAddress += ", $state"
            }

            // Add postal code at the end, separated by a hyphen
            if (!postalCode.isNullOrEmpty()) {
                fullAddress += " - $postalCode"
            }

            // As in the header below, an empty value is replaced by a single space before being
            // handed to the generator.
            val address = if(addressLine.isNotEmpty()) addressLine else " "

            // The combined city/state/postal line goes in the city slot, and region is always a
            // single space.
            val addressModel = ModelInvoiceHeader.ModelAddress(
                address = address,
                city = fullAddress,
                region = " "
            )


            // With businessData null, these are empty, so the " " fallback below applies.
            val invoiceTitle = businessData?.businessName.orEmpty()
            val helpText = businessData?.mobileNo.orEmpty()
            val helpEmail = businessData?.email.orEmpty()
            var website = businessData?.website.orEmpty()

            val invoiceHeader = ModelInvoiceHeader(
                title = if (invoiceTitle.isEmpty()) " " else invoiceTitle,
                helpText = if (helpText.isEmpty()) " " else helpText,
                helpEmail = if (helpEmail.isEmpty()) " " else helpEmail,
                website = if (website.isEmpty()) " " else website,
                address = addressModel,
            )

            val customerInfo = ModelInvoiceInfo.ModelCustomerInfo(customerData.customerName, customerData.address)
            val invoiceInfo = ModelInvoiceInfo(
                customerInfo = customerInfo,
                invoiceNo = invoiceData.invoiceNo.toString(),
                issuingDate = invoiceData.invoiceDate.toString(),
                amount = invoiceData.totalAmount.toString(),
                footer = invoiceData.dueDate.toString(),
                status = if (invoiceData.paid == 1) getString(R.string.paid_title) else getString(
                    R.string.unpaid_title
                )
            )

            val invoiceTableHeaderDataSource = ModelTableHeader(
                itemName = getString(R.string.item_name_title),
                itemQuantity = getString(R.string.quantity_title),
                unitPrice = getString(R.string.rate_title),
                tax = getString(R.string.tax_title),
                amount = getString(R.string.net_amount_title)
            )

            val itemData = mutableListOf<ModelInvoiceItem>()

            // Builds one table row per invoice item. The amount column is the item amount plus its
            // tax; for example, amount 100 and totalTaxValue 18 give 118.
            for (i in 0 until invoiceData.itemsList.size) {
                val item = ModelInvoiceItem(
                    itemName = invoiceData.itemsList[i].itemName.toString(),
                    itemDescription = invoiceData.itemsList[i].details.toString(),
                    quantity = invoiceData.itemsList[i].quantity.toString(),
                    unitPrice = invoiceData.itemsList[i].rate.toString(),
                    tax = invoiceData.itemsList[i].totalTaxValue.toString(),
                    amount = (invoiceData.itemsList[i].totalTaxValue + invoiceData.itemsList[i].amount).toString()
                )
                itemData.add(item)
            }

            // subTotal is passed as stored, while the other price fields are converted to strings.
            val priceInfoData = ModelInvoicePriceInfo(
                subTotal = invoiceData.subTotal,
                taxTotal = invoiceData.totalTax.toString(),
                invoiceTotal = invoiceData.totalAmount.toString(),
                discount = invoiceData.discountValue.toString()
            )

            val footerData = ModelInvoiceFooter(
                note = invoiceNotes,
                tnc = invoiceTermsConditions
            )

            // When no business row has arrived yet, the logo passed to the generator is null.
            val bitmap = businessData?.image
            val generator = com.dalrotra.invoice.billView.InvoiceGenerator(this@InvoiceViewActivity)
            generator.setInvoiceBaseLogo(bitmap)
            generator.setCurrency(selectedCurrency)
            generator.setInvoiceColor("#666666")


            val invoiceTitleData = ModelInvoiceTitle(
                billedTo = getString(R.string.billed_to),
                invoiceNo = getString(R.string.invoice_no),
                dateOfIssue = getString(R.string.date_of_issue),
                paymentStatus = getString(R.string.payment_status),
                dueDate = getString(R.string.due_date_title),
                subTotalCap = getString(R.string.sub_total_caps),
                discountTitle = getString(R.string.discount_title),
                taxTotal = getString(R.string.tax_total),
                total = getString(R.string.total_title),
                notes = getString(R.string.notes_title),
                termsConditions = getString(R.string.terms_conditions_title),
            )

            // Every setter runs before generatePDF, which builds the document from the data set so
            // far.
            generator.setInvoiceTitleData(invoiceTitleData)
            generator.setInvoiceHeaderData(invoiceHeader)
            generator.setInvoiceInfo(invoiceInfo)
            generator.setInvoiceTableHeaderDataSource(invoiceTableHeaderDataSource)
            generator.setInvoiceTableData(itemData)
            generator.setPriceInfoData(priceInfoData)
            generator.setInvoiceFooterData(footerData)


            // A random number from 0 to 99999 gives names like "Invoice4821.pdf", so each
            // regeneration normally writes a new file. fileName is assigned here on IO but read by
            // click handlers on Main.
            val randomNumber = (0..99999).random()
            fileName = "Invoice$randomNumber.pdf"
            fileUri = generator.generatePDF(fileName!!)

            // pdfView is a view, so the generated file is loaded into it only after switching back
            // to Main.
            withContext(Dispatchers.Main) {
               binding.pdfView.initWithUri(fileUri!!)
            }
        }
    }

    /**
     * Opens NewInvoiceActivity in update mode with the same invoice object and the dashboard flag.
     * Passing 0,0 to overridePendingTransition suppresses the transition animation.
     */
    private fun navigateToEditView() {
        if (invoiceBean != null) {
            startActivityCustom(
                Intent(this, NewInvoiceActivity::class.java).putExtra(
                    "is_from_database",
                    isFromDashboard
                ).putExtra("isInvoiceUpdate", true)
                    .putExtra("invoice_data", invoiceBean))
            overridePendingTransition(0,0)
        }
    }

    /**
     * Preview gets the current fileName, which is still null if no PDF has been generated yet.
     */
    private fun navigateToInvoicePreview() {
        if (invoiceBean != null) {
            startActivityCustom(
                Intent(this, InvoicePdfViewActivity::class.java)
                    .putExtra("invoiceFileName", fileName)
                    .putExtra("invoice_data", invoiceBean))
        }
    }
}
