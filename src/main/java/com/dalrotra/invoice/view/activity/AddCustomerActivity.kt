/*
 * Edits one customer record: the screen fills its form from a customer passed in the launching
 * intent or picked from a list collected from the database, and saves it there. declaration reads
 * the intent flags and starts both database reads. The name field filters the list as the user
 * types. validateData feeds insertOrUpdateCustomersData, which inserts, updates or reuses a row on
 * an IO coroutine. The shared customerBean carries the chosen or edited customer between these
 * steps and, when not launched from the dashboard, goes back to the caller as the result. Deleting
 * marks the customer as deleted and updates its row.
 */
package com.dalrotra.invoice.view.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.google.gson.Gson
import com.dalrotra.invoice.InvoiceGenerator
import com.dalrotra.invoice.R
import com.dalrotra.invoice.ads.InterstitialAdManager
import com.dalrotra.invoice.commons.CommonDialog
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.toastInfo
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.ActivityNewCustomerBinding
import com.dalrotra.invoice.localize.BaseActivity
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.view.adapter.CustomersAdapter
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddCustomerActivity : BaseActivity() ,CommonDialog.CommonInfoHandler, CustomersAdapter.CustomerClickListener {
    private val TAG = AddCustomerActivity::class.java.simpleName
    private var invoicePrefManager: InvoicePrefManager? = null
    /**
     * The customer on the form. It is set from the intent and then reloaded by id, replaced when a
     * list entry is picked, or created in validateData. A non-null id here means saving targets an
     * existing row.
     */
    var customerBean: CustomerBean? = null
    private var taxType:Int=1
    private var customerDeleteDialog:CommonDialog?=null
    lateinit var binding: ActivityNewCustomerBinding
    /**
     * Read from the is_from_database extra. When true, a save or delete ends with onBackPressed;
     * otherwise a save returns the customer to the caller through navigateToNewInvoice.
     */
    var isFromDashboard:Boolean=false
    private var invoiceDatabase: InvoiceDatabase? = null
    private var isShowInterstitialAds: String? = null
    private var customerAdapter: CustomersAdapter? = null
    private val customerList:List<CustomerBean> = ArrayList()
    /**
     * Raised just before the form is filled from a picked customer so the TextWatcher skips one
     * filter pass; that pass clears it again.
     */
    private var isCustomerClick:Boolean = false
    /**
     * From the is_update extra. When true, the update/delete row replaces the single save button
     * and every save rewrites the current bean.
     */
    private var isUpdateData:Boolean =false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        // declaration must run first: it reads the intent into customerBean and isFromDashboard,
        // which manageHeader checks.
        declaration()
        manageHeader()
        eventClickListener()
    }
    private fun eventClickListener() {
        binding.idCvDelete.setOnClickListener {
            val strMsg = getString(R.string.delete_info)
            deleteDialog(strMsg)
        }

        // Both save buttons run the same validation; which one is visible depends on isUpdateData.
        binding.idCvSave.setOnClickListener {
            validateData()
        }

        binding.idCvSaveCustomer.setOnClickListener {
            validateData()
        }

        binding.idEdtCName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(filterValue: Editable) {
                // Text set by picking a customer from the list is not used as a filter
                if(isCustomerClick){
                    isCustomerClick=false
                }else{
                    // While the adapter is still null, before the first non-empty list arrives,
                    // typed text filters nothing.
                    customerAdapter?.filter?.filter(filterValue.toString())

                }
            }

        })
    }

    /**
     * Only the name is required; the other fields may be saved as empty strings. An existing
     * customerBean is reused so its id survives, which makes the save update that row instead of
     * inserting. For example, after picking a customer with id 5 and editing the email, row 5 is
     * rewritten.
     */
    private fun validateData() {
        val customerName=binding.idEdtCName.text.toString()
        val gstVatNumber=binding.idEdtGSTIN.text.toString()
        val email=binding.idEdtEmail.text.toString()
        val number=binding.idEdtMobile.text.toString()
        val address=binding.idEdtAddress.text.toString()
        if(customerName.isEmpty()){
            val strMsg=getString(R.string.enter_customer_name)
            toastInfo(this,strMsg)
        }else{
            if(customerBean==null){
                customerBean= CustomerBean()
            }
            customerBean?.let {
                it.customerName=customerName
                it.email=email
                it.address=address
                it.gstOrVatt=gstVatNumber
                it.mobileNo= number;
                // Stores the saved customer as not deleted.
                it.deleted= false;
            }
            insertOrUpdateCustomersData()
        }

    }

    private fun manageHeader() {
        gone(binding.header.ivIcon)
        if (isFromDashboard&&customerBean!=null){
            gone(binding.header.ivIcon)
            binding.header.idTvTitle.text=customerBean?.customerName.toString()
            binding.header.ivIcon.setImageResource(R.drawable.baseline_delete_outline_24)
            binding.header.ivIcon.imageTintList = ColorStateList.valueOf(getColor(R.color.ios_red))
        }
        // The header icon opens the same delete confirmation as the delete card.
        binding.header.ivIcon.setOnClickListener {
            val strMsg=getString(R.string.delete_info)
            deleteDialog(strMsg)
        }
        // The back arrow calls showAd directly, without the interstitialAd preference check that
        // onBackPressed makes.
        binding.header.idIvBack.setOnClickListener {
            InterstitialAdManager.showAd(this@AddCustomerActivity)
        }
    }

    /**
     * One dialog instance is kept and reused, and the isVisible check keeps repeated taps from
     * showing it twice. It is dropped only when the user declines, so the next request builds a
     * fresh one.
     */
    private fun deleteDialog(strMsg: String?) {
        if(customerDeleteDialog==null){
            val strYes =getString(R.string.yes)
            val strNo =getString(R.string.no)
            customerDeleteDialog = CommonDialog("", strMsg!!,strYes,strNo)
            customerDeleteDialog?.setResponseHandler(this)
        }
        customerDeleteDialog?.let {
            if(!it.isVisible){
                it.show(supportFragmentManager, "CustomerDeleteDialog")
            }
        }
    }

    private fun declaration() {
        invoicePrefManager = InvoicePrefManager.getInstance(this)
        invoiceDatabase = InvoiceDatabase.getInstance(this)
        if(intent!=null){
            isFromDashboard=intent.getBooleanExtra("is_from_database",false)
            isUpdateData = intent.getBooleanExtra("is_update",false)
            // Null when the extra is absent, which leaves the form empty and skips the reload
            // below.
            customerBean=intent.getSerializableExtra("customers_data") as CustomerBean?
            if(isUpdateData){
                visible(binding.idllUpdateBtOpt)
                gone(binding.idCvSave)
            }
        }
        // A value of 1 selects the GSTIN hint and 2 the VAT hint; any other value keeps the
        // layout's hint.
        taxType=invoicePrefManager!!.getIntPref("taxType")
        if(taxType==1){
            binding.idTvGstOrVat.hint=this.getString(R.string.gstin)
        }
        else if(taxType==2){
            binding.idTvGstOrVat.hint=this.getString(R.string.vat_number)
        }

        if(customerBean!=null){
            // The passed bean is replaced by the row read again by its id, so the form shows the
            // stored values rather than the intent copy.
            lifecycleScope.launch(Dispatchers.IO) {
                val customerId = customerBean!!.id
                customerBean = customerId?.let { invoiceDatabase!!.customerDao().getCustomerFromInvoice(it.toString()) }
                delay(200)
                withContext(Dispatchers.Main){
                    // Setting the name fires the TextWatcher with isCustomerClick false, so once
                    // the adapter exists the list is filtered by the loaded name.
                    binding.idEdtCName.setText(customerBean!!.customerName.toString())
                    binding.idEdtCName.setSelection(binding.idEdtCName.text.toString().length)
                    binding.idEdtEmail.setText(customerBean!!.email.toString())
                    binding.idEdtMobile.setText(customerBean!!.mobileNo.toString())
                    binding.idEdtGSTIN.setText(customerBean!!.gstOrVatt.toString())
                    binding.idEdtAddress.setText(customerBean!!.address.toString())
                }

            }

        }

        // Launched after the reload, so the two database reads run concurrently on IO.
        fetchCustomerData()
    }

    /**
     * Yes sets deleted on the current customer and writes it with an update, so the row stays in
     * the table; the screen then toasts and goes back through onBackPressed. With no customerBean,
     * Yes does nothing. No dismisses the dialog and forgets it.
     */
    override fun handleInfoResponse(response: Boolean) {
        if (response) {

            lifecycleScope.launch(Dispatchers.IO) {
                if(customerBean!=null){
                    customerBean?.deleted=true
                    invoiceDatabase?.customerDao()?.updateCustomerData(customerBean!!)
                    withContext(Dispatchers.Main){
                        val strMsg=getString(R.string.customer_delete_success)
                        toastInfo(this@AddCustomerActivity,strMsg)
                        onBackPressed()
                    }
                }
            }
        }else{
            customerDeleteDialog?.dismiss()
            customerDeleteDialog=null
        }
    }


    /**
     * Called for each non-empty emission, so a new adapter replaces the old one each time. The
     * itemDecorationCount check adds the divider only once, which keeps dividers from stacking.
     * The last row gets no divider.
     */
    fun setCustomerList(customerDataList: List<CustomerBean>) {
        if(!customerDataList.isEmpty()){
            customerAdapter = CustomersAdapter(binding.idLLCList,this, customerDataList,this)
            val dividerItemDecoration = MaterialDividerItemDecoration(this, MaterialDividerItemDecoration.VERTICAL)
            dividerItemDecoration.setLastItemDecorated(false)
            if (binding.idRvCustomerList.itemDecorationCount == 0) binding.idRvCustomerList.addItemDecoration(dividerItemDecoration)
            binding.idRvCustomerList.adapter = customerAdapter
        }
    }

    /**
     * position indexes data, the list the adapter passes back. Entries with an empty name are
     * ignored. The flag is raised before setText because the TextWatcher runs during setText. The
     * list panel is hidden once a choice is made.
     */
    override fun onCustomerOption(data: List<CustomerBean>, position: Int) {
        if(data.size>0){
            val customerData =data[position]
            if(!customerData.customerName.isNullOrEmpty()){
                customerBean = customerData
                isCustomerClick =true
                gone(binding.idLLCList)
                binding.idEdtCName.setText(customerData.customerName)
                binding.idEdtCName.setSelection(binding.idEdtCName.text.toString().length)
                binding.idEdtGSTIN.setText(customerData.gstOrVatt)
                binding.idEdtMobile.setText(customerData.mobileNo)
                binding.idEdtEmail.setText(customerData.email)
                binding.idEdtAddress.setText(customerData.address)
            }

        }



    }

    //update or insert
    private fun insertOrUpdateCustomersData() {
        Log.e(TAG,"customerBean " + Gson().toJson(customerBean) + ":")
        customerBean?.let {
            // This only guards launching the coroutine. Failures inside it are caught by the inner
            // try, printed and shown.
            try {
                // For example, outside update mode, a new name with no id inserts a row and stores
                // the returned id, say 12, on the bean. A name that already exists with no id
                // writes nothing, and the bean goes back with a null id.
                lifecycleScope.launch(Dispatchers.IO)
                {
                    try {
                        // An existing customer is matched by the entered name, or by the id of a
                        // picked one. Update mode ignores the result and always rewrites the current bean.
                        val isExistCustomer = invoiceDatabase?.customerDao()?.isCheckUserExistOrNot(it.customerName)
                        if(isUpdateData){
                            invoiceDatabase?.customerDao()?.updateCustomerData(it)
                            withContext(Dispatchers.Main){
                                val strMsg=getString(R.string.customer_updated)
                                toastInfo(this@AddCustomerActivity,strMsg)
                                if(isFromDashboard){
                                    onBackPressed()
                                }
                            }
                        }
                        else if (isExistCustomer == true || it.id != null) {
                            // A picked customer already has its row, which takes the edits.
                            if (it.id != null) invoiceDatabase?.customerDao()?.updateCustomerData(it)
                            withContext(Dispatchers.Main){
                                if(isFromDashboard){
                                    val strMsg=getString(R.string.customer_exists)
                                    toastInfo(this@AddCustomerActivity,strMsg)
                                    onBackPressed()

                                }else{
                                    navigateToNewInvoice()
                                }
                            }

                        } else {
                            val insertedId = invoiceDatabase?.customerDao()?.insertCustomerData(it)
                            // The DAO's returned row id is narrowed to Int to fit the bean's id
                            // field.
                            customerBean?.id=insertedId?.toInt()
                            Log.e(TAG, "ids : " + insertedId)
                            withContext(Dispatchers.Main){
                                if(isFromDashboard){
                                    val strMsg=getString(R.string.customer_inserted)
                                    toastInfo(this@AddCustomerActivity,strMsg)
                                    onBackPressed()

                                }else{
                                    navigateToNewInvoice()
                                }
                            }
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                        // The toast is UI work, so it must run back on the main thread.
                        withContext(Dispatchers.Main){
                            toastInfo(this@AddCustomerActivity, "on InsertCustomer:: insertCustomerData failed::" + e.message)
                        }
                    }

                }

            }catch (ex:Exception){
                toastInfo(this, "on InsertCustomer:: insertCustomerData failed::" + ex.message)

            }

        }

    }

    /**
     * Hands the customer back under the same extra keys this screen reads on launch, then closes;
     * the caller receives it with RESULT_OK.
     */
    fun navigateToNewInvoice() {
        val intent = Intent().putExtra("is_from_database", isFromDashboard).putExtra("customers_data", customerBean)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Collects a stream of customer lists for as long as lifecycleScope lives. Each non-empty
     * emission rebuilds the list on the main thread; empty or null ones leave the current list in
     * place.
     */
    private fun fetchCustomerData() {
        lifecycleScope.launch(Dispatchers.IO){
            val customerDataList=invoiceDatabase?.customerDao()?.getAllCustomer(false)
            customerDataList?.collect{
                if (!it.isNullOrEmpty()) {
                    withContext(Dispatchers.Main){
                        setCustomerList(it)
                    }
                }
            }

        }
    }


    //ads
    override fun onResume() {
        // Loads an ad on every resume, so an ad may be ready when back is pressed.
        super.onResume()
        initInterstitialAds()
    }
    override fun onBackPressed() {
        InvoiceGenerator.logBackPressedEvent(this)
        isShowInterstitialAds = InvoicePrefManager.getInstance(this).getStringPref("interstitialAd")
        // When the interstitialAd preference is "1", the back press only shows an ad, and leaving
        // happens later from the ad callbacks.
        if (isShowInterstitialAds == "1")
            InterstitialAdManager.showAd(this)
        else {
            super.onBackPressed()
            Log.e(TAG, "onBackPressed")
        }
    }
    private fun initInterstitialAds() {
        InterstitialAdManager.loadAd(this, object : InterstitialAdManager.InterstitialAdCallback {
            override fun onAdLoaded() {}
            override fun onAdShow() {}
            // Both dismissal and a failed show resume the back navigation through the dispatcher,
            // so the user still leaves the screen.
            override fun onAdDismissed() {
               onBackPressedDispatcher.onBackPressed()
            }
            override fun onAdAlreadyLoaded() {}
            override fun onAdError(error: String) {}
            override fun onAdShowError(error: String) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

}
