/*
 * Lists stored invoices, shows the total still unpaid, filters the list from a search box, and
 * opens screens to view or create invoices. onCreateView inflates the binding, and declaration
 * then reads the currency, notes and terms preferences and starts two IO coroutines tied to the
 * view lifecycle. One coroutine collects invoices and rebuilds the adapter on the main thread for
 * each emission; the other keeps the first business record in businessData. Row actions come back
 * through onInvoiceOption, while the add button sets navigateTo before navigateToNext reads it.
 * createPDFFile turns one invoice, its customer and businessData into generator models, renders a
 * PDF and hands it to a viewer.
 */
package com.dalrotra.invoice.view.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.gson.Gson
import com.dalrotra.invoice.R
import com.dalrotra.invoice.billView.InvoiceGenerator
import com.dalrotra.invoice.billView.data.ModelInvoiceFooter
import com.dalrotra.invoice.billView.data.ModelInvoiceHeader
import com.dalrotra.invoice.billView.data.ModelInvoiceInfo
import com.dalrotra.invoice.billView.data.ModelInvoiceItem
import com.dalrotra.invoice.billView.data.ModelInvoicePriceInfo
import com.dalrotra.invoice.billView.data.ModelTableHeader
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.FragmentInvoicesBinding
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.nativeAd.AdmobNativeAdAdapter
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.BusinessBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.view.activity.InvoiceViewActivity
import com.dalrotra.invoice.view.activity.NewInvoiceActivity
import com.dalrotra.invoice.view.adapter.InvoicesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements the adapter's click listener so that the adapter built in setInvoicesAdapter reports
 * row actions back to this fragment.
 */
class InvoicesFragment : Fragment(), InvoicesAdapter.InvoicesClickListener {

    private var invoicesAdapter: InvoicesAdapter? = null
    lateinit var binding: FragmentInvoicesBinding
    /**
     * Set by onInvoiceOption and read by both navigateToInvoiceView and the update case of
     * navigateToNext.
     */
    private var selectedInvoiceData: InvoiceBean? = null
    private var terms: String = ""
    private var notes: String = ""
    /**
     * The "INR" default is replaced in declaration by the currency_symbol preference. The value
     * prefixes the receivable text and is passed to the PDF generator.
     */
    var selectedCurrency = "INR"
    val TAG: String? = "InvoicesFragment"
    private lateinit var invoiceDatabase: InvoiceDatabase
    /**
     * Filled asynchronously by fetchBusinessData, so createPDFFile uses whatever record has
     * arrived by the time it runs.
     */
    var businessData: BusinessBean? = null
    /**
     * -1 means no pending navigation; each handled case resets it to -1 before starting its
     * activity.
     */
    private var navigateTo = -1
    private var interstitialAdsCount = -1
    private var interstitialAd: InterstitialAd? = null

    /**
     * The binding is assigned before declaration runs, because the coroutines and
     * setInvoicesAdapter write to its views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvoicesBinding.inflate(inflater, container, false)
        declaration()
        eventClickListener()
        return binding.root
    }

    private fun eventClickListener() {
        binding.idFabAdd.run {
            setOnClickListener {
                // 2 opens a new invoice
                navigateTo = 2
                navigateToNext()
            }
        }
        binding.idSearchInvoice.run {
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    // Returning false leaves submit to SearchView's default handling, since
                    // filtering already happens on every text change.
                    return false
                }

                // Each change is forwarded to the adapter's filter. The safe call skips filtering
                // while no adapter exists, which is the case when no invoices have been emitted.
                override fun onQueryTextChange(newText: String?): Boolean {
                    invoicesAdapter?.filter?.filter(newText)
                    return false
                }
            })
        }
    }

    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(requireActivity())
        selectedCurrency = InvoicePrefManager.getInstance(requireActivity()).getStringPref("currency_symbol")
        notes = InvoicePrefManager.getInstance(requireActivity()).getStringPref("notes")
        terms = InvoicePrefManager.getInstance(requireActivity()).getStringPref("termsCondition")
        // The two fetches run concurrently, so invoices can appear before businessData is set.
        fetchInvoiceData()
        fetchBusinessData()


    }

    /**
     * A new adapter is built on every invoice emission, replacing the previous one. When the
     * interstitialAd preference is "1", it is wrapped so that native ads are inserted every
     * Common.NATIVE_AD_COUNT items; otherwise the plain adapter is attached.
     */
    fun setInvoicesAdapter(invoicesList: List<InvoiceBean>) {
        invoicesAdapter = InvoicesAdapter(requireActivity(), invoicesList, this)
        val divider = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // The divider is added on the first call only.
        if (binding.idRvInvoices.itemDecorationCount == 0) binding.idRvInvoices.addItemDecoration(divider)

        // Admob Native Ad
        if (InvoicePrefManager.getInstance(requireActivity()).getStringPref("interstitialAd") == "1") {

            val adUnitId: String = getString(R.string.native_ad)
            val adWrapperAdapter = AdmobNativeAdAdapter.Builder
                .with(
                    adUnitId,
                    invoicesAdapter!!,
                    "small"
                )
                .adItemInterval(Common.NATIVE_AD_COUNT)
                .build()

            binding.idRvInvoices.run { adapter = adWrapperAdapter }

        } else binding.idRvInvoices.adapter = invoicesAdapter


    }

    /**
     * Stores the row from the list the adapter passes in, then opens the read-only invoice screen
     * for it.
     */
    override fun onInvoiceOption(data: List<InvoiceBean>, position: Int) {
        selectedInvoiceData = data[position]
        navigateToInvoiceView()

    }

    private fun fetchInvoiceData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            // The flow keeps emitting for as long as the view is alive, so each database
            // change recomputes the total and builds a new adapter. The total starts again from
            // 0.0 on each emission.
            invoiceDatabase.invoiceDao().getAllInvoiceData().collect {
                // Only invoices whose paid is 0 are summed. For example, unpaid 100.0 and 25.5
                // plus a paid 50.0 give 125.5, shown as "INR 125.5" when the currency is INR.
                var receivableAmount = 0.0
                if (!it.isNullOrEmpty()) {

                    Log.e(TAG, "Invoice : " + Gson().toJson(it))
                    for (i in it.indices) {
                        if (it[i].paid == 0)
                            receivableAmount += it[i].totalAmount
                    }
                    // Collection runs on Dispatchers.IO, so every view update switches to the main
                    // thread.
                    withContext(Dispatchers.Main) {
                        binding.idTvReceivableAnount.run { text = "$selectedCurrency $receivableAmount" }
                        binding.idRvInvoices.visible()
                        binding.idTvNotFound.gone()
                        setInvoicesAdapter(it)
                    }

                } else {
                    // An empty or null emission hides the list and shows nothing receivable.
                    withContext(Dispatchers.Main) {
                        binding.idTvReceivableAnount.run { text = "$selectedCurrency $receivableAmount" }
                        binding.idRvInvoices.gone()
                        binding.idTvNotFound.visible()
                    }
                }

            }

        }

    }


    private fun createPDFFile(invoiceData: InvoiceBean) {

        // The customer query runs on the calling thread. A null customerID leaves customerData
        // null, and the customer fields then render as the text "null".
        val customerData = invoiceData.customerID?.let { invoiceDatabase.customerDao().getCustomerFromInvoice(it) }


        Log.e(TAG, "invoiceData?.customerID : " + invoiceData.customerID)
        Log.e(TAG, "customerData : " + Gson().toJson(customerData))

        // The string template turns a null value into the text "null", so ifEmpty substitutes a
        // space only for a genuinely empty string.
        val businessAddressLineOne = "${businessData?.addressLine}"
        // Builds the second address line from city, state and postal code. For example, "Pune",
        // "MH" and "411001" give "Pune, MH - 411001"; an empty city with state "MH" gives ", MH".
        var businessAddressLineTwo = businessData?.city.let { if (it.isNullOrEmpty()) "" else it }
        if (!businessData?.state.isNullOrEmpty()) businessAddressLineTwo = businessAddressLineTwo + ", " + businessData?.state
        if (!businessData?.postalCode.isNullOrEmpty()) businessAddressLineTwo =
            businessAddressLineTwo + " - " + businessData?.postalCode
        val addressModel = ModelInvoiceHeader.ModelAddress(businessAddressLineOne.ifEmpty { " " }, businessAddressLineTwo, " ")


        val headerData = ModelInvoiceHeader(
            "${businessData?.businessName}".ifEmpty { " " },
            "${businessData?.mobileNo}".ifEmpty { " " },
            "${businessData?.email}".ifEmpty { " " },
            "${businessData?.website}".ifEmpty { " " },
            address = addressModel,
        )

        val invoiceInfo = ModelInvoiceInfo(
            ModelInvoiceInfo.ModelCustomerInfo("${customerData?.customerName}", "${customerData?.address}"),
            "${invoiceData.invoiceNo}",
            "${invoiceData.invoiceDate}",
            "${invoiceData.totalAmount}"
        )
        // These five column titles line up with the label fields of each ModelInvoiceItem built
        // below, after the details field.
        val tableHeader = ModelTableHeader("Item Name", "Quantity", "Rate", "Tax", "Net Amount")
        val listItemsData = mutableListOf<ModelInvoiceItem>()
        for (i in invoiceData.itemsList.indices) {
            val item = invoiceData.itemsList[i]
            listItemsData.add(
                ModelInvoiceItem(
                    "${item.itemName}",
                    "${item.details}",
                    "${item.quantity}",
                    "${item.rate}",
                    "${item.totalTaxValue}",
                    (item.totalTaxValue + item.amount).toString()
                )
            )


        }

        // Positional arguments in the order subtotal, tax, total, discount; only subTotal is
        // passed without conversion to text.
        val pricing = ModelInvoicePriceInfo(
            invoiceData.subTotal,
            invoiceData.totalTax.toString(),
            invoiceData.totalAmount.toString(),
            invoiceData.discountValue.toString()
        )

        val footer = ModelInvoiceFooter(
            notes, terms
        )
        val invoiceGenerator = InvoiceGenerator(requireActivity())

        invoiceGenerator.run {
            setInvoiceBaseLogo(businessData?.image)
            setCurrency(selectedCurrency)
            setInvoiceColor("#666666")
            setInvoiceHeaderData(headerData)
            setInvoiceInfo(invoiceInfo)
            setInvoiceTableHeaderDataSource(tableHeader)
            setInvoiceTableData(listItemsData)
            setPriceInfoData(pricing)
            setInvoiceFooterData(footer)
            // The file name is a random number from 0 to 99999, so names can repeat between calls.
            val uri = generatePDF("${(0..99999).random()}.pdf")

            try {
                // The read-URI flag lets the external viewer open the returned URI. When no app
                // handles PDFs, ActivityNotFoundException is caught and a toast is shown instead.
                startActivity(Intent(Intent.ACTION_VIEW).run {
                    setDataAndType(uri, "application/pdf")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                })
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
                Toast.makeText(requireActivity(), "There is no PDF Viewer", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * Keeps the first business row from each emission; an empty or null emission leaves the
     * previous value in place.
     */
    private fun fetchBusinessData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {

            invoiceDatabase.businessDao().getAllBusinessData().collect {
                if (!it.isNullOrEmpty()) {
                    businessData = it[0]

                }
            }

        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Does nothing when no invoice is selected; otherwise the invoice goes out as the invoice_data
     * extra together with is_from_database.
     */
    private fun navigateToInvoiceView() {
        if (selectedInvoiceData != null) {
            val intent = Intent(requireActivity(), InvoiceViewActivity::class.java).putExtra("is_from_database", true).putExtra("invoice_data", selectedInvoiceData!!)
            requireActivity().startActivityCustom(intent)
        }

    }

    // 1 updates the selected invoice, 2 creates a new one
    private fun navigateToNext() {
        when (navigateTo) {
            1 -> {
                // The update path runs only with a selected invoice; without one, navigateTo keeps
                // its value.
                if (selectedInvoiceData != null) {
                    navigateTo = -1
                    val intent = Intent(requireActivity(), NewInvoiceActivity::class.java).putExtra("is_from_database", true)
                        .putExtra("isInvoiceUpdate", true)
                        .putExtra("invoice_data", selectedInvoiceData)
                    requireActivity().startActivityCustom(intent)
                }
            }

            2 -> {
                // Resetting first means a later call with no new request falls through to the
                // empty else branch.
                navigateTo = -1
                val intent = Intent(requireActivity(), NewInvoiceActivity::class.java).putExtra("is_from_database", true)
                requireActivity().startActivityCustom(intent)
            }

            else -> {

            }
        }
    }
}
