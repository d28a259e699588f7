/*
 * A form screen for one invoice item: the user enters a name, details, rate, quantity, tax and
 * cess, and the screen keeps a line amount and a tax breakup up to date, then saves the item
 * through the Room items DAO, or marks it deleted. The intent extras decide the mode. On the
 * dashboard path one stored ItemsBean is edited with the amount, quantity and tax rows hidden. On
 * the other path an ItemsModel list and a position are passed, and the item at that position, if
 * any, is edited in place. The text watchers are registered before declaration() fills the fields,
 * so the loaded values already run through the amount and tax calculations. The fields of the
 * activity carry results from calculateTaxAmount to validateData. The item name field also filters
 * a pick list built from the stored items.
 */
package com.dalrotra.invoice.view.activity

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityNewItemBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.view.adapter.ItemsAdapter
import com.dalrotra.invoice.view.model.ItemsModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is the handler for the delete dialog's yes/no answer and for rows picked in the
 * item pick list.
 */
class AddItemsActivity : BaseActivity(), CommonDialog.CommonInfoHandler,
    ItemsAdapter.ItemsClickListener {
    private lateinit var binding: ActivityNewItemBinding
    /**
     * Set from the "is_from_database" extra; when true, a single stored item is edited rather than
     * an entry of a passed list.
     */
    var isFromDashboard = false
    /**
     * When true, saving updates the row instead of checking the name and inserting.
     */
    private var isUpdateData: Boolean? = false
    private var itemDeleteDialog: CommonDialog? = null
    /**
     * The item being edited, or null until validateData creates one for a new entry. On the list
     * path it is the same object as itemList[itemPosition].
     */
    private var itemsBean: ItemsBean? = null
    var isItemsEdit = false
    /**
     * -1 means no list entry was chosen, so the form starts empty.
     */
    var itemPosition: Int = -1
    var itemList: MutableList<ItemsBean> = ArrayList()
    private var itemsAdapter: ItemsAdapter? = null
    private var itemsModel: ItemsModel? = null
    private lateinit var invoiceDatabase: InvoiceDatabase
    /**
     * Set just before onItemOption writes the picked name, so the name watcher skips filtering
     * exactly once.
     */
    private var isItemClick = false

    /**
     * Mirrors the quantity field; the minus button never takes it below 1.
     */
    private var quantity: Int = 1
    private var totalValue = 0.0
    /**
     * Read from preferences. 1 splits the tax into two equal halves plus cess; 2 and 3 apply one
     * percentage, labelled VAT or otherTaxName.
     */
    private var taxType = 1
    private var otherTaxName = "VAT"

    /**
     * Outputs of calculateTaxAmount, already rounded; validateData copies them into the bean
     * without working them out again.
     */
    private var totalTaxValue = 0.0
    private var cgstAmount = 0.00
    private var sgstAmount = 0.00
    private var cessAmount = 0.00

    private val TAG = "AddItemsActivity"
    /**
     * eventClickListener must run before declaration so the watchers react to the values
     * declaration loads. manageHeader comes last because it reads the itemsBean that declaration
     * sets.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        eventClickListener()
        declaration()
        manageHeader()
    }


    private fun eventClickListener() {
        binding.idCvDelete.setOnClickListener {
            deleteDialog(getString(R.string.delete_info))
        }

        binding.idCvSave.setOnClickListener {
            validateData()
        }

        binding.idCvSaveItems.setOnClickListener {
            validateData()
        }

        // The quantity > 0 check always holds once quantity is at least 1. setText also fires the
        // quantity watcher, which works out the amount again before the tax is worked out here.
        binding.idTvPlus.setOnClickListener {
            if (quantity > 0) {
                quantity = quantity.plus(1)
                binding.idEdtQuantity.setText(quantity.toString())
                val getItemRate = binding.idEdtRate.text.toString()
                val getTaxPercent = binding.idEdtTax.text.toString()
                if (getItemRate.isNotEmpty() && getTaxPercent.isNotEmpty()) {
                    calculateTaxAmount()
                } else
                    binding.idllPriceBreakup.gone()
            }
        }

        binding.idTvMinus.setOnClickListener {
            // Guards the lower bound: at quantity 1 the minus press does nothing.
            if (quantity > 1) {
                quantity = quantity.minus(1)
                binding.idEdtQuantity.setText(quantity.toString())
                val getItemRate = binding.idEdtRate.text.toString()
                val getTaxPercent = binding.idEdtTax.text.toString()
                if (getItemRate.isNotEmpty() && getTaxPercent.isNotEmpty()) {
                    calculateTaxAmount()
                } else
                    binding.idllPriceBreakup.gone()
            }
        }

        binding.idEdtTax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(taxValue: Editable) {

                val getItemRate = binding.idEdtRate.text.toString()
                val getTaxPercent = binding.idEdtTax.text.toString()
                if (getItemRate.isNotEmpty() && getTaxPercent.isNotEmpty()) {
                    calculateTaxAmount()
                } else {
                    // A cleared tax counts as 0, so the shares and total worked out before it don't
                    // stay behind for the save.
                    calculateTaxAmount()
                    binding.idllPriceBreakup.gone()
                }
            }

        })

        binding.idEdtQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Each non-empty edit parses the quantity and writes rate × quantity into the amount
            // field. For example, rate 12.5 and quantity 4 give 50.0, passed through
            // Utility.roundOffDecimal.
            override fun afterTextChanged(quantityText: Editable) {
                if (quantityText.toString()
                        .isNotEmpty()
                ) {
                    // Moves the cursor to the end, because text set by the plus and minus buttons
                    // would otherwise leave it at the start.
                    binding.idEdtQuantity.setSelection(binding.idEdtQuantity.text!!.length)
                    quantity = quantityText.toString().toInt()
                    var getItemRate =
                        if (binding.idEdtRate.text.toString().isNotEmpty()) binding.idEdtRate.text.toString().toDouble() else 0.0
                    val amount = quantity * getItemRate
                    val roundedAmount =
                        Utility.roundOffDecimal(amount)
                    binding.idEdtAmount.setText(roundedAmount.toString())
                    val getRateText = binding.idEdtRate.text.toString()
                    val getTaxPercent = binding.idEdtTax.text.toString()
                    if (getRateText.isNotEmpty() && getTaxPercent.isNotEmpty()) {
                        calculateTaxAmount()
                    } else
                        binding.idllPriceBreakup.gone()
                } else {
                    // An emptied field is put back to "1", which fires this watcher again and
                    // works out the amount for quantity 1.
                    binding.idEdtQuantity.setText("1")
                    binding.idEdtQuantity.setSelection(binding.idEdtQuantity.text!!.length)
                }
            }

        })

        binding.idEdtRate.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(rateText: Editable) {

                val getItemRate = if (rateText.toString()
                        .isNotEmpty()
                ) rateText.toString().toDouble() else 0.0

                // An empty quantity field keeps the last quantity value instead of treating it as
                // zero.
                if (binding.idEdtQuantity.text.toString().isNotEmpty())
                    quantity = binding.idEdtQuantity.text.toString().toInt()

                val amount = quantity * getItemRate
                val roundedAmount = Utility.roundOffDecimal(amount)
                binding.idEdtAmount.setText(roundedAmount.toString())

                val getTaxPercent = binding.idEdtTax.text.toString()
                // The tax is only worked out again when a tax percent exists. Otherwise the
                // breakup is hidden and the earlier tax shares stay in the fields.
                if (getTaxPercent.isNotEmpty()) {
                    calculateTaxAmount()
                } else
                    binding.idllPriceBreakup.gone()
            }

        })
        binding.idEdtCessTax.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(cessText: Editable) {
                // Unlike the other watchers, this one leaves the breakup visible when cess is
                // cleared, and works it out again without cess.
                val getItemRate = binding.idEdtRate.text.toString()
                if (getItemRate.isNotEmpty()) {
                    calculateTaxAmount()
                }
            }


        })

        binding.idEdtItemName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(filterValue: Editable) {
                // The name set by onItemOption would otherwise filter the list down to the
                // just-picked item.
                if (isItemClick)
                    isItemClick = false
                else itemsAdapter?.filter?.filter(
                    filterValue.toString()
                )

            }

        })

    }

    /**
     * Works from the amount field, not from rate × quantity directly. For taxType 1 with amount
     * 200, tax 18 and cess 1, each half is 9% of 200 = 18, cess is 2, tax is 38 and the total is
     * 238. The title then reads like "(rate * qty) + 18.0 + 18.0 + 2.0 = 238.0". Any other taxType
     * takes the plain percentage, so amount 200 and tax 5 give 10 and a total of 210. The title
     * always starts with "(", so a call always shows the breakup. Callers that want it hidden hide
     * it afterwards.
     */
    private fun calculateTaxAmount() {
        val totalPriceWithoutTax = if (binding.idEdtAmount.text.toString()
                .isNotEmpty()
        ) binding.idEdtAmount.text.toString().toDouble() else 0.0
        val getTaxPercent = if (binding.idEdtTax.text.toString()
                .isNotEmpty()
        ) binding.idEdtTax.text.toString().toDouble() else 0.0
        val getItemRate =
            if (binding.idEdtRate.text.toString().isNotEmpty()) binding.idEdtRate.text.toString()
                .toDouble() else 0.0

        val totalQuantity =
            if (binding.idEdtQuantity.text.toString().isNotEmpty()) binding.idEdtQuantity.text.toString()
                .toDouble() else 0.0

        var priceBreakupTitle = ""
        if (taxType == 1) {
            val getCessPercent = binding.idEdtCessTax.text.toString()

            val cessPercentValue = if (getCessPercent.isNotEmpty()) getCessPercent.toDouble() else 0.0
            // Dividing by 2f still yields a Double, because the percent is a Double.
            cgstAmount = (getTaxPercent / 2f) / 100 * totalPriceWithoutTax
            sgstAmount = cgstAmount
            cessAmount = (cessPercentValue / 100) * totalPriceWithoutTax
            totalTaxValue =
                cgstAmount + sgstAmount + cessAmount
            totalValue = totalPriceWithoutTax + totalTaxValue

            val finalRate = Utility.roundOffDecimal(getItemRate)
            val finalQuantity = Utility.roundOffDecimal(totalQuantity)
            // Rounding happens after the total is formed, so the total comes from the unrounded
            // shares.
            totalTaxValue = Utility.roundOffDecimal(totalTaxValue)
            totalValue = Utility.roundOffDecimal(totalValue)
            cgstAmount = Utility.roundOffDecimal(cgstAmount)
            sgstAmount = Utility.roundOffDecimal(sgstAmount)
            cessAmount = Utility.roundOffDecimal(cessAmount)

            priceBreakupTitle =
                "(" + finalRate + " * " + finalQuantity + ")"

            // Both halves are equal, so both are shown or both are left out, as when the tax is 0.
            if (cgstAmount != 0.0 && sgstAmount != 0.0) {
                priceBreakupTitle += " + $cgstAmount + $sgstAmount"
            }

            if (cessAmount != 0.0) {
                priceBreakupTitle += " + $cessAmount"
            }

            if (totalValue != 0.0) {
                priceBreakupTitle += " = $totalValue"
            }

            if (priceBreakupTitle.isNotEmpty()) {
                binding.idllPriceBreakup.visible()
                binding.idTvPriceBreakUp.text = priceBreakupTitle
            }
        } else {
            val taxAmount = getTaxPercent / 100 * totalPriceWithoutTax
            totalValue = totalPriceWithoutTax + taxAmount

            val finalRate = Utility.roundOffDecimal(getItemRate)
            val finalQuantity = Utility.roundOffDecimal(totalQuantity)
            totalTaxValue = Utility.roundOffDecimal(taxAmount)
            totalValue = Utility.roundOffDecimal(totalValue)

            priceBreakupTitle =
                "(" + finalRate + " * " + finalQuantity + ")"

            if (totalTaxValue != 0.0) {
                priceBreakupTitle += " + $totalTaxValue"
            }

            if (totalValue != 0.0) {
                priceBreakupTitle += " = $totalValue"
            }

            if (priceBreakupTitle.isNotEmpty()) {
                binding.idllPriceBreakup.visible()
                binding.idTvPriceBreakUp.text = priceBreakupTitle
            }
        }


    }

    /**
     * Name and rate are the only required fields. An existing bean is overwritten field by field,
     * so an edit keeps its id and other properties. Tax and cess are only replaced when their
     * fields are non-empty, so clearing a field keeps the stored percent, while the tax shares
     * always come from the last calculateTaxAmount run.
     */
    private fun validateData() {
        val itemName = binding.idEdtItemName.text.toString()
        val itemRate = binding.idEdtRate.text.toString()
        val itemQuantity = binding.idEdtQuantity.text.toString()
        val itemDetails = binding.idEdtDetails.text.toString()
        val totalAmount = binding.idEdtAmount.text.toString()
        val cessTaxValue = binding.idEdtCessTax.text.toString()
        val taxValue = binding.idEdtTax.text.toString()


        if (itemName.isEmpty()) {
            toastInfo(this, getString(R.string.enter_item_name));
        } else if (itemRate.isEmpty()) {
            toastInfo(this, getString(R.string.enter_item_rate));
        } else {

            if (itemsBean == null) {
                itemsBean = ItemsBean();
            }
            itemsBean!!.let {
                it.itemName = itemName
                it.rate = Utility.roundOffDecimal(itemRate.toDouble())
                // The quantity watcher puts an empty quantity field back to "1", so this parse
                // sees a number in normal use.
                it.quantity = itemQuantity.toInt()
                it.amount = Utility.roundOffDecimal(totalAmount.toDouble())
                it.details = itemDetails
                it.isDeleted = false

                if (cessTaxValue.isNotEmpty()) it.cessTax =
                    Utility.roundOffDecimal(cessTaxValue.toDouble())
                if (taxValue.isNotEmpty()) it.tax = Utility.roundOffDecimal(taxValue.toDouble())
                it.sgst = sgstAmount
                it.cgst = cgstAmount
                it.cess = cessAmount
                it.totalTaxValue = totalTaxValue
                it.totalAmount = totalValue
                it.taxType = taxType
                // For taxType 1 no taxName is written, so the bean keeps whatever name it had.
                if (taxType == 2)
                    it.taxName = "VAT"
                else if (taxType == 3) {
                    it.taxName = otherTaxName
                }

            }

            insertOrUpdateItemsData()
        }
    }

    /**
     * The delete icon is hidden on both paths. The click handler is attached anyway and opens the
     * same confirmation as the delete button.
     */
    private fun manageHeader() {
        binding.header.ivIcon.gone()
        if (isFromDashboard && itemsBean != null) {
            binding.header.ivIcon.gone()
            binding.header.idTvTitle.text = itemsBean?.itemName.toString()
            binding.header.ivIcon.setImageResource(R.drawable.baseline_delete_outline_24)
            binding.header.ivIcon.imageTintList =
                ColorStateList.valueOf(getColor(R.color.ios_red))


        }

        binding.header.ivIcon.setOnClickListener {
            deleteDialog(getString(R.string.delete_info))
        }

        // The header back button always calls showAd, whatever the interstitialAd preference says,
        // and depends on the ad callbacks to continue going back.
        binding.header.idIvBack.setOnClickListener(View.OnClickListener {
            InterstitialAdManager.showAd(this@AddItemsActivity)
        })
    }

    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(this)

        // Both are read on every launch, so a change in preferences affects the next time this
        // form opens.
        taxType = InvoicePrefManager.getInstance(this).getIntPref("taxType")
        otherTaxName = InvoicePrefManager.getInstance(this).getStringPref("otherTaxName")
        Log.e(TAG, "tax type : "+taxType +" : "+otherTaxName )
        if (intent != null) {
            isFromDashboard = intent!!.getBooleanExtra("is_from_database", false)
            isUpdateData = intent!!.getBooleanExtra("is_update", false);
            // Update mode swaps the single save button for the update group, which holds the
            // delete and save-items buttons.
            if (isUpdateData!!) {
                binding.idllUpdateBtOpt.visible()
                binding.idCvSave.gone()
            }
        }

        if (isFromDashboard) {
            // Setting rate and quantity fires their watchers, which work out the amount again; the
            // next setText then writes back the stored amount. The tax field is not filled here.
            itemsBean = intent!!.getSerializableExtra("items_data") as ItemsBean?

            itemsBean?.let {
                binding.idEdtItemName.setText(it.itemName.toString())
                binding.idEdtDetails.setText(it.details.toString())
                binding.idEdtRate.setText(it.rate.toString())
                binding.idEdtQuantity.setText(it.quantity.toString())
                binding.idEdtAmount.setText(it.amount.toString())
                quantity = it.quantity
            }

            // This path edits only name, details and rate, so the amount, quantity and tax rows
            // are hidden.
            binding.idllAmount.gone()
            binding.idllQuantity.gone()
            binding.idllTax.gone()
            binding.idllCessTax.gone()

        } else {
            itemsModel = intent!!.getSerializableExtra("items_data") as ItemsModel?
            itemPosition = intent!!.getIntExtra("items_data_pos", -1);

            itemsModel?.let {
                // A list with no valid position leaves the form empty for a new item; isItemsEdit
                // stays false.
                itemList = it.itemList!!

                if (itemList != null && itemList.size > 0) {

                    if (itemPosition >= 0) {
                        // itemPosition must be inside itemList. The bean is taken by reference, so
                        // saving changes this list entry.
                        itemsBean = itemList[itemPosition];

                        itemsBean?.let {

                            isItemsEdit = true
                            binding.idEdtItemName.setText(it.itemName.toString())
                            binding.idEdtDetails.setText(it.details.toString())
                            binding.idEdtRate.setText(it.rate.toString())
                            binding.idEdtQuantity.setText(it.quantity.toString())
                            binding.idEdtAmount.setText(it.amount.toString())
                            binding.idEdtTax.setText(it.tax.toString())
                            if (it.taxType == 1) {
                                binding.idllCessTax.visible()
                                binding.idEdtCessTax.setText(it.cessTax.toString())
                            }

                            quantity = it.quantity
                        }
                    }

                }
            }
            binding.idllAmount.visible()
            binding.idllQuantity.visible()
            // Only taxType 1 shows the cess row; types 2 and 3 hide it and name the tax in the
            // hint. Other values leave the rows as the layout declares them.
            if(taxType ==1){
                binding.idTvTaxTitle.hint  = "Tax (GST %)"
                binding.idllTax.visible()
                binding.idllCessTax.visible()
            }else if(taxType ==2) {
                binding.idllTax.visible()
                binding.idTvTaxTitle.hint ="Tax (VAT %)"
                binding.idllCessTax.gone()
            }
            else if(taxType ==3) {
                binding.idTvTaxTitle.hint = "Tax ("+otherTaxName+" %)"
                binding.idllTax.visible()
                binding.idllCessTax.gone()
            }
        }


        // Runs on both paths, so the name pick list is loaded whichever way the screen was opened.
        fetchItemsData();
    }


    /**
     * The dialog is built once and reused. A "no" answer clears it, so the next call builds a new
     * one. The isVisible check stops a second show while one is on screen.
     */
    private fun deleteDialog(strMsg: String?) {
        if (itemDeleteDialog == null) {
            itemDeleteDialog = CommonDialog("", strMsg!!, getString(R.string.yes), getString(R.string.no))
            itemDeleteDialog!!.setResponseHandler(this)
        }

        if (!itemDeleteDialog!!.isVisible) {
            itemDeleteDialog!!.show(supportFragmentManager, "ItemDeleteDialog")
        }
    }

    /**
     * "Yes" does a soft delete: it sets isDeleted and updates the row on the IO dispatcher, then
     * shows the success action on the main thread. With no itemsBean nothing is written.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response) {
            lifecycleScope.launch(Dispatchers.IO) {
                itemsBean?.let {
                    it.isDeleted = true
                    invoiceDatabase.itemsDao().updateItemsData(it)
                    withContext(Dispatchers.Main) {
                        DeleteSuccessAction(this@AddItemsActivity).show()
                    }
                }
            }
        } else {
            itemDeleteDialog?.dismiss()
            itemDeleteDialog = null
        }
    }

    /**
     * Each non-empty list replaces the adapter and adds another divider decoration. An empty list
     * leaves the current adapter in place.
     */
    fun setItemsList(itemsDataList: List<ItemsBean>) {
        if (itemsDataList.isNotEmpty()) {
            itemsAdapter = ItemsAdapter(binding.idLLCList, this, itemsDataList, this)
            binding.idRvItemsList.addItemDecoration(
                MaterialDividerItemDecoration(
                    this,
                    MaterialDividerItemDecoration.VERTICAL
                ).apply { isLastItemDecorated = false })
            binding.idRvItemsList.adapter = itemsAdapter
        }
    }

    /**
     * Collects the DAO flow of items queried with false on the IO dispatcher. The collector keeps
     * running while the lifecycle scope is active, so later database changes reach it too.
     */
    private fun fetchItemsData() {
        lifecycleScope.launch(Dispatchers.IO) {
            val itemsFlow =
                invoiceDatabase.itemsDao()
                    .getAllItems(false)
            itemsFlow.collect(FetchItemsCollector(this@AddItemsActivity))
        }
    }


    /**
     * position must be a valid index into data; data is the list the adapter passes back, which
     * may be the filtered one.
     */
    override fun onItemOption(data: List<ItemsBean>, position: Int) {
        if (data.size > 0) {
            val item = data[position]

            if (item.itemName != null) {
                if (item.itemName!!.isNotEmpty()) {
                    isItemClick = true
                    binding.idLLCList.gone()
                    binding.idEdtItemName.setText(item.itemName)
                }
            }

            // Setting the rate triggers the rate watcher, which writes an amount using the field
            // quantity. The picked item's own quantity then goes into the quantity field, whose
            // watcher works out the amount and tax again, and the next lines write its quantity
            // times rate.
            binding.idEdtRate.setText(item.rate.toString())

            var itemQuantity =
                item.quantity
            binding.idEdtQuantity.setText(itemQuantity.toString())

            // Unlike the watchers, this amount is not passed through Utility.roundOffDecimal.
            val totalValue = itemQuantity * item.rate
            binding.idEdtAmount.setText(totalValue.toString())
            if (item.details != null) {
                binding.idEdtDetails.setText(item.details)
            }
        }
    }


    /**
     * The name check runs first but only matters for new items. In update mode the row is updated
     * even if the name exists; otherwise an existing name shows ItemsExistsHandler and nothing is
     * inserted. On insert, the returned row id is stored as the bean's id. Exceptions inside the
     * coroutine are only printed, and the outer catch only sees failures while launching it.
     */
    private fun insertOrUpdateItemsData() {
        itemsBean?.let { item ->

            try {

                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val itemExists =
                            invoiceDatabase.itemsDao().isCheckItemExistOrNot(item.itemName!!)

                        if (isUpdateData == true) {
                            invoiceDatabase.itemsDao().updateItemsData(item)
                            withContext(Dispatchers.Main) {
                                ItemsUpdatedNotifier(this@AddItemsActivity).show()
                            }
                        } else if (itemExists) {
                            withContext(Dispatchers.Main) {
                                ItemsExistsHandler(this@AddItemsActivity, item).show()
                            }
                        } else {
                            val rowId =
                                invoiceDatabase.itemsDao().insertItemsData(item)
                            item.id = rowId.toInt()
                            Log.e(TAG, "ids : " + rowId)
                            withContext(Dispatchers.Main) {
                                ItemsAddedHandler(this@AddItemsActivity, item).show()
                            }
                        }

                    } catch (e: Exception) {
                        e.printStackTrace();
                    }

                }
            } catch (e: Exception) {
                toastInfo(this, "on InsertItem:: InsertItemsData failed::" + e.message)
            }
        }
    }

    /**
     * Returns the full itemList and the edited position to the caller as RESULT_OK. Any edit has
     * already been written into the list through the shared itemsBean reference.
     */
    fun navigateToNewItem() {
        val itemsModel = ItemsModel()
        itemsModel.itemList = itemList
        val intent: Intent = Intent().putExtra("is_from_database", false).putExtra("items_data", itemsModel).putExtra("items_data_pos", itemPosition)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Holds the "interstitialAd" preference, read again on each back press.
     */
    private var isShowInterstitialAds:String? = null

    /**
     * An ad is requested on every resume, so one can be ready when the user goes back.
     */
    override fun onResume() {
        super.onResume()

        initInterstitialAds()

    }

    /**
     * When the preference is "1", the back press only shows the ad; leaving the screen waits for
     * the ad to be dismissed or to fail.
     */
    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds = InvoicePrefManager.getInstance(this@AddItemsActivity).getStringPref("interstitialAd")
        if(isShowInterstitialAds == "1"){
            InterstitialAdManager.showAd(this@AddItemsActivity)
        }else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }
    private fun initInterstitialAds() {

        InterstitialAdManager.loadAd(this@AddItemsActivity, object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {
            }

            override fun onAdShow() {
            }

            // Both dismissal and a show failure go back through the back-press dispatcher,
            // continuing the navigation the ad interrupted.
            override fun onAdDismissed() {
                this@AddItemsActivity.onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdError(error: String) {
            }

            override fun onAdShowError(error: String) {
                this@AddItemsActivity.onBackPressedDispatcher.onBackPressed()
            }

            override fun onAdAlreadyLoaded() {
            }

        })
    }

}
