/*
 * Collects an invoice's customer, dates, items, discount and notes, shows running totals, and
 * saves the result through the invoice DAO before opening the invoice view screen. onCreate first
 * runs declaration, which loads the database, preferences, intent extras and defaults and, when an
 * InvoiceBean was passed in, the stored invoice; it then wires the header and the click handlers.
 * Customer and item choices come back from AddCustomerActivity and AddItemsActivity through
 * activity-result launchers, which replace tempCustomerBean or itemList and call setItemDetails
 * and setItemsList to redraw the totals and the list. The totals exist only as text in the bound
 * views, and the generate handler reads that text back into invoiceBean, so setItemDetails must
 * have run before a save. Back navigation may go through an interstitial ad, whose show-error and
 * dismiss callbacks complete the back press.
 */
package com.dalrotra.invoice.view.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.Gson
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.DatePicker
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityNewInvoiceBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.room.bean.InvoiceBean
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.view.adapter.InvoiceItemsAdapter
import com.dalrotra.invoice.view.model.ItemsModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Passes itself as the listener to DatePicker and InvoiceItemsAdapter, so picked dates and item
 * edit or delete taps come back through onDateSet, onItemOption and onDeleteOption.
 */
class NewInvoiceActivity : BaseActivity(), CommonDialog.CommonInfoHandler,
    DatePickerDialog.OnDateSetListener, InvoiceItemsAdapter.InvoiceItemClickListener {
    private var invoiceDates: Date? = null
    private var invoiceDueDates: Date? = null

    /**
     * Holds the currently open picker so that opening another one can dismiss it first.
     */
    private var mDatePickerDialogFragment: DatePicker? = null
    /**
     * fetchDefaultData overwrites this with the "taxType" preference; it becomes null if the
     * preference manager is null.
     */
    private var taxType: Int? = 1
    private var invoiceDatabase: InvoiceDatabase? = null
    private var invoicePrefManager: InvoicePrefManager? = null
    /**
     * Null for a new invoice until the first generate tap creates it; when editing, it holds the
     * "invoice_data" extra. The generate handler fills it, and insertInvoiceData and
     * navigateToInvoiceView both send it on.
     */
    private var invoiceBean: InvoiceBean? = null
    private var tempItemsModel: ItemsModel? = null
    /**
     * Null until a customer comes back from AddCustomerActivity or is rebuilt from a loaded
     * invoice; while it is null, generating is refused.
     */
    private var tempCustomerBean: CustomerBean? = null
    /**
     * Read from the "is_from_database" extra and only passed on to InvoiceViewActivity.
     */
    private var isFromDashboard: Boolean = false
    private var invoiceNo = ""
    /**
     * Mirrors the paid switch as 1 or 0 and is copied into the bean on generate.
     */
    private var paid = 0
    /**
     * Both pickers report to the same onDateSet, so this flag, set just before a picker is shown,
     * decides which date field gets the result.
     */
    private var isDueDateSelect = false
    /**
     * Chooses updateInvoiceData over insertInvoiceData in insertInvoiceData.
     */
    private var isInvoiceUpdate = false
    /**
     * declaration replaces this default with the "currency_symbol" preference; it is only used as
     * a prefix on the displayed total.
     */
    var selectedCurrency: String = "INR"

    lateinit var binding: ActivityNewInvoiceBinding

    val TAG = "NewInvoiceActivity"
    /**
     * Shared by the totals, the adapter and the swipe callback. Result handlers and adapter
     * callbacks replace the reference instead of editing it in place, while onSwiped removes
     * entries from it directly.
     */
    var itemList: MutableList<ItemsBean> = ArrayList()
    private var isShowInterstitialAds: String? = null
    /**
     * Assigned in setItemsList; the swipe callback uses it, and it is attached only after
     * setItemsList has assigned the adapter.
     */
    lateinit var itemsAdapter: InvoiceItemsAdapter
    /**
     * The binding must be inflated before declaration runs, because declaration writes default and
     * loaded values straight into the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        supportActionBar?.hide()

        declaration()
        manageHeader()
        eventClickListener()


    }

    /**
     * Wires the paid switch, the generate button, the customer and item rows and both date fields.
     */
    private fun eventClickListener() {
        binding.idSwPaidOrNot.setOnCheckedChangeListener { _, isChecked ->
            paid = if (isChecked) 1 else 0
        }

        // Checks in a fixed order, customer first, then invoice date, then a non-empty item list,
        // and only the first failing check shows a message.
        binding.idCvGenerateVoice.setOnClickListener {
            // Reuses a loaded bean, so any field not assigned below keeps the value it was loaded
            // with.
            invoiceBean = invoiceBean?:InvoiceBean()
            val selectedInvoiceNo = binding.idTvInvoiceNo.text.toString()
            val selectedDate = binding.idTvInvoiceDate.text.toString()
            val selectedDueDate = binding.idTvDueDate.text.toString()
            // These are read before the null check below, but they are used only once that check
            // has passed.
            val selectedCustomer = tempCustomerBean?.customerName.toString()
            val selectedCustomerId = tempCustomerBean?.id.toString()
            val subTotal = binding.idTvSubTotal.text.toString()
            val totalValue = binding.idTvTotalValue.text.toString()
            val notesString = binding.idEdtNotes.text.toString()
            val termsConditionString = binding.idEdtTermsConditions.text.toString()
            val selectedCGST = binding.idTvCgst.text.toString()
            val selectedSGST = binding.idTvSgst.text.toString()
            val selectedCESS = binding.idTvCESS.text.toString()
            val selectedTotalTax = binding.idTvTotalTax.text.toString()
            val discountValueStr = binding.idTvDiscountValue.text.toString()
            val discountPercentageStr = binding.idEdtDiscount.text.toString()
            if (tempCustomerBean == null) {
                toastInfo(this, getString(R.string.please_enter_customer))
            } else if (selectedDate.isEmpty()) {
                toastInfo(this, getString(R.string.please_select_date))
            } else {
                if (itemList.isNotEmpty()) {
                    invoiceBean?.let {
                        it.invoiceNo=selectedInvoiceNo
                        it.invoiceDate=selectedDate
                        it.dueDate=selectedDueDate
                        it.customerName=selectedCustomer
                        it.customerID=selectedCustomerId
                        it.cess=selectedCESS
                        it.cgst=selectedCGST
                        it.sgst=selectedSGST
                        it.itemsList=itemList
                        it.paid=paid
                        it.subTotal=subTotal
                        // An empty discount field is stored as 0.0, while the discount amount is
                        // always parsed from its text view.
                        it.discount=if (discountPercentageStr.isNotEmpty()) discountPercentageStr.toDouble() else 0.0
                        it.discountValue=discountValueStr.toDouble()
                        // idTvTotalValue holds the bare number after any discount, as written by
                        // setItemDetails or the discount watcher, so no currency prefix has to be
                        // stripped here.
                        it.totalAmount=Utility.roundOffDecimal(totalValue.toDouble())
                        it.totalTax=Utility.roundOffDecimal(selectedTotalTax.toDouble())
                        it.notes=notesString
                        it.termsCondition=termsConditionString
                    }
                    insertInvoiceData()
                } else {
                    toastInfo(this, getString(R.string.please_select_items))
                }
            }
        }

        // Two rows open the customer screen: idRlCustomer is shown before a customer is chosen,
        // and idRlCustomerDetails afterwards.
        binding.idRlCustomerDetails.setOnClickListener {
            navigateToAddCustomer()
        }
        binding.idRlCustomer.setOnClickListener {
            navigateToAddCustomer()
        }

        // Likewise, the add-items prompt is shown while the list is empty, and the "another item"
        // row once items exist.
        binding.idRlAddItemDetails.setOnClickListener {
            navigateToAddItems()
        }
        binding.idRlAnotherItem.setOnClickListener {
            navigateToAddItems()
        }

        // The flag is set before the picker opens, and any earlier picker is dismissed so that
        // only one reports back.
        binding.idTvInvoiceDate.setOnClickListener {
            isDueDateSelect = false
            mDatePickerDialogFragment?.dismiss()
            mDatePickerDialogFragment = DatePicker(this)
            mDatePickerDialogFragment?.show(supportFragmentManager, "InvoiceDatePicker")
        }
        binding.idTvDueDate.setOnClickListener {
            isDueDateSelect = true
            mDatePickerDialogFragment?.dismiss()
            mDatePickerDialogFragment = DatePicker(this)
            mDatePickerDialogFragment?.show(supportFragmentManager, "InvoiceDueDatePicker")
        }

    }

    /**
     * Sends the current customer, which may be null, so the other screen can start from it; the
     * reply arrives in addCustomerNavResult.
     */
    private fun navigateToAddCustomer() {
        addCustomerNavResult.launch(
            Intent(this, AddCustomerActivity::class.java)
                .putExtra("is_from_database", false)
                .putExtra("customers_data", tempCustomerBean)
        )
    }

    /**
     * Sums amount and totalTaxValue over every item, shows the rounded subtotal, tax and total,
     * then applies any percentage already in the discount field. For example, amounts 100 and 50
     * with taxes 18 and 9 give subtotal 150, tax 27 and total 177, and a discount of "10" then
     * gives 17.7 off and a total of 159.3, assuming the rounding leaves these values unchanged.
     */
    fun setItemDetails() {
        if (itemList.isNotEmpty()) {
            gone(binding.idRlAddItemDetails)
            visible(binding.idRlItemDetails)
            var overAllAmount = 0.0
            var overAllTax = 0.0
            for (i in itemList.indices) {
                overAllAmount += itemList[i].amount
                overAllTax += itemList[i].totalTaxValue
            }

            val overAllSubTotal = Utility.roundOffDecimal(overAllAmount)
            val overAllTaxValue = Utility.roundOffDecimal(overAllTax)
            binding.idTvSubTotal.text = overAllSubTotal.toString()
            binding.idTvTotalTax.text = overAllTaxValue.toString()

            // The total comes from the unrounded sums, not from the rounded figures shown above.
            var totalAmount = overAllAmount + overAllTax
            val totalAmountString = Utility.roundOffDecimal(totalAmount).toString()
            binding.idTvTotalAmount.text = "$selectedCurrency $totalAmountString"
            binding.idTvTotalValue.text = totalAmountString

            // idTvTotalValue was written just above, so the discount is taken from the
            // undiscounted total and is applied only once here.
            if (binding.idEdtDiscount.text.toString().isNotEmpty()) {
                val discountAmount =
                    calculateDiscount(
                        binding.idTvTotalValue.text.toString().toDouble(), binding.idEdtDiscount.text.toString()
                            .toDouble()
                    )
                Log.e(TAG, "discountAmount : $discountAmount")
                val discountValue = Utility.roundOffDecimal(discountAmount)
                totalAmount =
                    binding.idTvTotalValue.text.toString().toDouble() -
                            discountValue
                binding.idTvDiscountValue.text = discountValue.toString()
                binding.idTvTotalAmount.text =
                    "${selectedCurrency}  ${Utility.roundOffDecimal(totalAmount)}"
                binding.idTvTotalValue.text = "${Utility.roundOffDecimal(totalAmount)}"

            }

            // Recalculates the discount against the undiscounted total whenever the percentage changes
            binding.idEdtDiscount.addTextChangedListener(afterTextChanged = { editable ->
                val discountText = editable.toString()
                if (discountText.isNotEmpty()) {
                    // totalAmountString is captured from this call, so each edit recomputes from
                    // the undiscounted total and does not stack. For example, changing 10 to 20 on
                    // a total of 177 gives 35.4 off and a total of 141.6, not a second discount on
                    // 159.3.
                    val discountValue = Utility.roundOffDecimal(
                        calculateDiscount(totalAmountString.toDouble(), discountText.toDouble())
                    )
                    val discountedTotal = Utility.roundOffDecimal(totalAmountString.toDouble() - discountValue)
                    binding.idTvDiscountValue.text = discountValue.toString()
                    binding.idTvTotalAmount.text = "${selectedCurrency}  $discountedTotal"
                    binding.idTvTotalValue.text = discountedTotal.toString()
                } else {
                    binding.idTvDiscountValue.text = "0.0"
                    binding.idTvTotalAmount.text = "$selectedCurrency $totalAmountString"
                    binding.idTvTotalValue.text = totalAmountString
                }
            })
            // On Done the field loses focus and the keyboard is hidden, and returning true
            // consumes the action; any other action returns false and keeps its default handling.
            binding.idEdtDiscount.setOnEditorActionListener(
                OnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus()
                        val imm =
                            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                        return@OnEditorActionListener true
                    }
                    false
                })

        } else {
            // With no items left, the add-items prompt returns and the totals block is hidden.
            visible(binding.idRlAddItemDetails)
            gone(binding.idRlItemDetails)
        }
    }
    /**
     * The default of -1 is sent when no row was chosen; onItemOption passes the tapped row's
     * position.
     */
    private fun navigateToAddItems(position: Int=-1) {
        val itemsModel = ItemsModel()
        // The whole current list is sent, and the result handler takes the full list back in place
        // of the old one.
        itemsModel.itemList=itemList
        addItemsNavResult.launch(
            Intent(this, AddItemsActivity::class.java)
                .putExtra("is_from_database", false)
                .putExtra("items_data", itemsModel)
                .putExtra("items_data_pos", position)
        )
    }
    /**
     * On RESULT_OK with an ItemsModel, replaces itemList with the returned list, then recomputes
     * the totals and rebuilds the adapter; a cancelled result or a missing extra leaves everything
     * as it was.
     */
    private val addItemsNavResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                tempItemsModel = data?.getSerializableExtra("items_data") as ItemsModel?
                tempItemsModel?.let {
                    itemList=ArrayList()
                    itemList=it.itemList
                    setItemDetails()
                    setItemsList()
                }
            }
        }

    /**
     * On RESULT_OK, stores the returned customer and switches from the empty customer row to the
     * details row, which shows the name's first character as an initial.
     */
    private val addCustomerNavResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val data: Intent? = result.data
                tempCustomerBean =
                    data?.getSerializableExtra("customers_data") as CustomerBean?
                tempCustomerBean?.let {
                    Log.e(TAG, "tempCustomerBean ids : ${it.id}")
                    val customerName = it.customerName
                    val initial = customerName?.get(0)
                    visible(binding.idRlCustomerDetails)
                    gone(binding.idRlCustomer)
                    binding.idTvSName.text = initial.toString()
                    binding.idTvName.text = customerName.toString()


                }
            }
        }

    /**
     * The back arrow calls showAd without checking the "interstitialAd" preference that
     * onBackPressed checks; the callbacks registered in initInterstitialAds are where the back
     * press then happens.
     */
    private fun manageHeader() {
        gone(binding.header.ivIcon)
        binding.header.idIvBack.setOnClickListener {
            InterstitialAdManager.showAd(this)
        }
    }

    /**
     * Order matters here: the preference manager must exist before the currency is read, and
     * fetchDefaultData and setTodayDate fill in defaults that setInvoiceData then overwrites for a
     * loaded invoice.
     */
    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(this)
        invoicePrefManager = InvoicePrefManager.getInstance(this)

        isFromDashboard = intent.getBooleanExtra("is_from_database", false)
        isInvoiceUpdate = intent.getBooleanExtra("isInvoiceUpdate", false)
        invoiceBean = intent.getSerializableExtra("invoice_data") as InvoiceBean?

        selectedCurrency = invoicePrefManager!!.getStringPref("currency_symbol")
        fetchDefaultData()
        setTodayDate()

        if (invoiceBean != null) {
            setInvoiceData()
        }
    }

    /**
     * Copies a loaded invoice into the views and into the state the generate handler reads, so
     * that saving again without changes writes the same values back.
     */
    private fun setInvoiceData() {
        invoiceBean?.paid?.let {
            paid = it
            binding.idSwPaidOrNot.setChecked(it == 1)
        }

        if (!invoiceBean?.notes.isNullOrEmpty()) {
            binding.idEdtNotes.setText(invoiceBean?.notes.toString())
        }
        if (!invoiceBean?.termsCondition.isNullOrEmpty()) {
            binding.idEdtTermsConditions.setText(invoiceBean?.termsCondition.toString())
        }

        if (!invoiceBean?.termsCondition.isNullOrEmpty()) {
            binding.idEdtTermsConditions.setText(invoiceBean?.termsCondition.toString())
        }
        // Rebuilds only the customer's id and name from the invoice, which is enough to pass the
        // generate check and to store the same customerID and customerName again.
        tempCustomerBean = CustomerBean()
        tempCustomerBean?.id = invoiceBean?.customerID?.toInt()
        tempCustomerBean?.customerName = invoiceBean?.customerName.toString()
        tempCustomerBean?.let {
            Log.e(TAG, "tempCustomerBean ids : ${it.id}")
            val customerName = it.customerName
            val initial = customerName?.get(0)
            visible(binding.idRlCustomerDetails)
            gone(binding.idRlCustomer)
            binding.idTvSName.text = initial.toString()
            binding.idTvName.text = customerName.toString()
        }

        if (!invoiceBean?.invoiceDate.isNullOrEmpty()) {
            binding.idTvInvoiceDate.text = invoiceBean?.invoiceDate.toString()
        }
        if (!invoiceBean?.dueDate.isNullOrEmpty()) {
            binding.idTvDueDate.text = invoiceBean?.dueDate.toString()
        }
        if (!invoiceBean?.invoiceNo.isNullOrEmpty()) {
            binding.idTvInvoiceNo.text = invoiceBean?.invoiceNo.toString()
        }
        // toMutableList makes a new list, so swipes and edits change itemList without touching
        // invoiceBean.itemsList until generate assigns it again.
        tempItemsModel = ItemsModel()
        tempItemsModel?.itemList = invoiceBean!!.itemsList.toMutableList()
        tempItemsModel?.let {
            itemList=ArrayList()
            itemList=it.itemList
            setItemDetails()
            setItemsList()
        }
        invoiceBean?.let {
            // setText triggers the discount watcher registered in setItemDetails, which recomputes
            // the discount and totals from the loaded items. The saved discount value is then
            // written over the computed one on the next line. The field takes whole percentages,
            // so toInt shows the saved one as it was typed.
            binding.idEdtDiscount.setText(it.discount.toInt().toString())
            binding.idTvDiscountValue.text = it.discountValue.toString()

        }

    }

    /**
     * Puts a fresh invoice number from Utility.getInvoiceNo in place, then fills the notes, terms
     * and tax fields from preferences; an empty or missing preference leaves the field's layout
     * value.
     */
    private fun fetchDefaultData() {

        invoiceNo = Utility.getInvoiceNo(this)
        binding.idTvInvoiceNo.text = invoiceNo

        taxType = invoicePrefManager?.getIntPref("taxType")
        val termsConditionValue = invoicePrefManager?.getStringPref("termsCondition")
        val notesValue = invoicePrefManager?.getStringPref("notes")
        val vatValue = invoicePrefManager?.getStringPref("vatValue")
        val sgstValue = invoicePrefManager?.getStringPref("sgstValue")
        val cgstValue = invoicePrefManager?.getStringPref("cgstValue")
        val cessValue = invoicePrefManager?.getStringPref("cessValue")
        if (!notesValue.isNullOrEmpty()) {
            binding.idEdtNotes.setText(notesValue)
        }
        if (!termsConditionValue.isNullOrEmpty()) {
            binding.idEdtTermsConditions.setText(termsConditionValue)
        }
        if (!vatValue.isNullOrEmpty()) {
            binding.idEdtWatt.setText(vatValue)
        }
        if (!cgstValue.isNullOrEmpty()) {
            binding.idEdtCGST.setText(cgstValue)
        }

        if (!sgstValue.isNullOrEmpty()) {
            binding.idEdtSGST.setText(sgstValue)
        }
        if (!cessValue.isNullOrEmpty()) {
            binding.idEdtCESS.setText(cessValue)
        }
        if (taxType == 2) {
            gone(binding.idllGst)
            gone(binding.idRlWatt)
        } else {
            gone(binding.idllGst)
            gone(binding.idRlWatt)
        }

    }

    /**
     * Treats the value from Utility.getTodayDate as "dd.MM.yyyy" and converts it to the user's
     * date format, falling back to that same pattern. Both fields start on today, so the due-date
     * check in onDateSet begins from equal dates.
     */
    private fun setTodayDate() {
        var dateFormat = invoicePrefManager?.getStringPref("dateFormat")
        if (dateFormat == null || dateFormat.isEmpty()) {
            dateFormat = "dd.MM.yyyy"
        }

        val date = Utility.getTodayDate()
        val todayDate = Utility.convertDateFormat(date, "dd.MM.yyyy", dateFormat)
        binding.idTvInvoiceDate.text = todayDate
        binding.idTvDueDate.text = todayDate
    }

    /**
     * Only a positive answer leaves the screen; a negative one leaves everything as it is.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response) {
            onBackPressedDispatcher.onBackPressed()
        }
    }


    /**
     * DatePicker months are zero-based, like Calendar.MONTH, so the month is passed through
     * unchanged; the time of day is still the current time.
     */
    override fun onDateSet(view: android.widget.DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

        val c = Calendar.getInstance()
        c.set(Calendar.YEAR, year)
        c.set(Calendar.MONTH, month)
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth)
        val date = c.time
        val selectedDate = Utility.getSelectedFormatDate(this, date)
        // A due date is parsed in the same preference format as the invoice date text. Because the
        // check uses the strict before, the same day as the invoice date is accepted, while an
        // earlier day shows a message and leaves the old due date in place.
        if (isDueDateSelect) {
            val invoiceDate = binding.idTvInvoiceDate.text.toString()
            var isInvalidDate = false
            if (selectedDate != null) {
                var dateFormat = invoicePrefManager?.getStringPref("dateFormat")
                Log.e(TAG, "dateFormat : $dateFormat")
                if (dateFormat.isNullOrEmpty()) {
                    dateFormat = "dd.MM.yyyy"
                }
                Log.e(TAG, "dateFormatafter : $dateFormat")
                val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
                val parsedInvoiceDate = sdf.parse(invoiceDate)
                val parsedSelectedDate = sdf.parse(selectedDate)
                isInvalidDate = parsedSelectedDate.before(parsedInvoiceDate)
            }
            if (isInvalidDate) {
                toastInfo(this, getString(R.string.please_select_due_date))
            } else {
                binding.idTvDueDate.text = selectedDate
            }
        } else {
            binding.idTvInvoiceDate.text = selectedDate
        }


    }


    /**
     * Builds a new adapter over the current itemList each time. The divider check means that
     * repeated calls do not stack dividers or register the swipe helper twice.
     */
    private fun setItemsList() {
        if (itemList.isNotEmpty()) {
            gone(binding.idRlAddItemDetails)
            visible(binding.idRlItemDetails)
            itemsAdapter = InvoiceItemsAdapter(this, itemList, this)
            val divider = MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL)
            divider.isLastItemDecorated = false
            // The divider and the swipe helper are attached once; a later call only swaps the adapter.
            if (binding.idRvItems.itemDecorationCount == 0) {
                binding.idRvItems.addItemDecoration(divider)
                swipeToDelete()
            }
            binding.idRvItems.adapter = itemsAdapter
        } else {
            gone(binding.idRlItemDetails)
        }
    }

    /**
     * Takes the adapter's list as the new itemList and recomputes the totals; the adapter itself
     * is not rebuilt here.
     */
    override fun onDeleteOption(data: MutableList<ItemsBean>, position: Int) {
        itemList=data
        setItemDetails()
    }

    /**
     * Adopts the adapter's list, then opens the item screen at the tapped position; the reply goes
     * through addItemsNavResult like a new item.
     */
    override fun onItemOption(data: MutableList<ItemsBean>, position: Int) {
        itemList=data
        navigateToAddItems(position)

    }

    /**
     * Logs the bean as JSON, then runs the DAO insert or update on the IO dispatcher and switches
     * to Main to open the invoice view. An exception inside the coroutine is only printed, so the
     * screen stays open with no message; the outer catch covers serialization and launching and
     * shows a toast. lifecycleScope cancels the work if the activity is destroyed.
     */
    private fun insertInvoiceData() {
        val invoice = invoiceBean
        try {
            val gson = Gson()
            val json = gson.toJson(invoice)
            Log.e(TAG, "invoice : $json")
            invoice?.let { invoiceData ->
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        if (isInvoiceUpdate) {
                            invoiceDatabase?.invoiceDao()?.updateInvoiceData(invoiceData)
                        } else {
                            invoiceDatabase?.invoiceDao()?.insertInvoiceData(invoiceData)
                        }

                        withContext(Dispatchers.Main) {
                            navigateToInvoiceView()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            toastInfo(this, "on insertBusinessData:: insertItemsData failed::${e.message}")
        }


    }

    /**
     * Passes the saved bean on together with the isFromDashboard flag; nothing happens if
     * invoiceBean is null.
     */
    fun navigateToInvoiceView() {
        invoiceBean?.let {
            val intent = Intent(this, InvoiceViewActivity::class.java)
                .putExtra("is_from_database", isFromDashboard)
                .putExtra("invoice_data", invoiceBean)
            startActivityCustom(this, intent)
        }
    }

    /**
     * Attaches a left-swipe helper that removes an item and paints a colored strip with a delete
     * icon behind the row while it is swiped.
     */
    private fun swipeToDelete() {
        val clearPaint = Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        val background = ColorDrawable()
        val backgroundColor = Color.parseColor("#A31A04")
        val deleteIcon = ContextCompat.getDrawable(this, R.drawable.baseline_delete_outline_24)!!
        val intrinsicWidth = deleteIcon.intrinsicWidth
        val intrinsicHeight = deleteIcon.intrinsicHeight


        // A drag flag of 0 turns off reordering, so onMove is never used; only a left swipe is
        // enabled.
        val swipeToDeleteCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // Removes the row at the holder's adapter position from itemList, notifies the
                // adapter, and recomputes the totals; when the last item goes, setItemDetails
                // brings the add-items prompt back.
                val position = viewHolder.adapterPosition
                itemList.removeAt(position)
                itemsAdapter.notifyItemRemoved(position)
                setItemDetails()
            }

            override fun onChildDraw(
                c: Canvas,
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                dX: Float,
                dY: Float,
                actionState: Int,
                isCurrentlyActive: Boolean
            ) {
                val itemView = viewHolder.itemView
                val itemHeight = itemView.bottom - itemView.top
                // dX of 0 with no active touch means the row has settled back, so the revealed
                // strip is cleared instead of painted.
                val isCanceled = dX == 0f && !isCurrentlyActive

                // Clear the swiped area when the swipe is cancelled
                if (isCanceled) {
                    c.drawRect(
                        itemView.right + dX, itemView.top.toFloat(),
                        itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint
                    )
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                    return
                }

                background.color = backgroundColor
                // dX is negative during a left swipe, so right plus dX is the left edge of the
                // exposed area; with right at 1080 and dX at -200, the strip covers 880 to 1080.
                background.setBounds(itemView.right + dX.toInt(), itemView.top, itemView.right, itemView.bottom)
                background.draw(c)

                // Centers the icon vertically and keeps the same gap from the right edge. For a
                // row 120 high and an icon 48 high, the margin is 36, so the icon sits 36 from the
                // top and 36 in from the right.
                val iconMargin = (itemHeight - intrinsicHeight) / 2
                val iconTop = itemView.top + iconMargin
                val iconLeft = itemView.right - iconMargin - intrinsicWidth
                val iconRight = itemView.right - iconMargin
                val iconBottom = iconTop + intrinsicHeight
                deleteIcon.setBounds(iconLeft, iconTop, iconRight, iconBottom)
                deleteIcon.draw(c)

                // Calling super after painting draws the shifted row on top of the strip.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
        itemTouchHelper.attachToRecyclerView(binding.idRvItems)

    }

    /**
     * Logs the back event, then shows an ad when the "interstitialAd" preference is "1", leaving
     * the actual back press to the ad callbacks; any other value goes back at once.
     */
    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this@NewInvoiceActivity)
        isShowInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
        if(isShowInterstitialAds=="1"){
            InterstitialAdManager.showAd(this)
        }else{
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }

    /**
     * Asks for an ad on every resume so that one can be ready when back is pressed; the manager
     * reports through onAdAlreadyLoaded when one is already held.
     */
    override fun onResume() {
        super.onResume()
        initInterstitialAds()

    }

    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(this, object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {
            }

            override fun onAdAlreadyLoaded() {
            }

            override fun onAdError(error: String) {
            }

            override fun onAdShow() {
            }

            // Both the show-error and dismiss callbacks finish the back press that onBackPressed
            // or the header arrow handed to the ad.
            override fun onAdShowError(error: String) {
                onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdDismissed() {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }


     /**
      * Returns the given percentage of the total, for example 10 on 177 gives 17.7. An empty field
      * never reaches this method, and nothing here limits the percentage, so 150 on 200 gives 300.
      */
     fun calculateDiscount(totalAmount: Double, discountPercentage: Double): Double {
        return (totalAmount * discountPercentage) / 100
    }
}
