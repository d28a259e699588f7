/*
 * Shows the stored customers in a searchable list and opens AddCustomerActivity either empty or
 * loaded with a chosen customer. onCreateView inflates the binding. declaration then gets the
 * database and preference singletons, wires the search box and add button, and starts collecting
 * the customer list. Each non-empty list builds a fresh adapter, wrapped with native ads when a
 * preference allows it, while an empty list hides the list and shows the not-found text. Taps set
 * navigateTo, and for edits selectedCustomerData, before calling navigateToNext, which reads and
 * resets them.
 */
package com.dalrotra.invoice.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.FragmentCustomerBinding
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.nativeAd.AdmobNativeAdAdapter
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.CustomerBean
import com.dalrotra.invoice.view.activity.AddCustomerActivity
import com.dalrotra.invoice.view.adapter.CustomersDashboardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomersFragment : Fragment(), CustomersDashboardAdapter.CustomersClickListener {

    //value
    private val TAG = "CustomersFragment"
    private var customerAdapter: CustomersDashboardAdapter? = null
    private var invoiceDatabase: InvoiceDatabase? = null
    private var interstitialAd: InterstitialAd? = null
    private var invoicePrefManager: InvoicePrefManager? = null
    /**
     * Pending navigation code: -1 none, 1 edit selectedCustomerData, 2 add a new customer;
     * navigateToNext resets it to -1 once an activity is started.
     */
    private var navigateTo = -1
    /**
     * Stays set after navigation, but navigateToNext only reads it when navigateTo is 1.
     */
    private var selectedCustomerData: CustomerBean? = null
    private var interstitialAdsCount = -1

    lateinit var binding: FragmentCustomerBinding


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned before declaration, since every step there reaches the views
        // through it.
        binding = FragmentCustomerBinding.inflate(inflater, container, false)
        declaration()
        return binding.root
    }


    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(requireActivity())
        invoicePrefManager = InvoicePrefManager.getInstance(requireActivity())
        clickEventListener()
        fetchCustomerData()
    }


    /**
     * The collection runs on the IO dispatcher for as long as the view lives, so every list
     * the DAO emits is handled. View changes switch to Main because views may only be touched on
     * the main thread.
     */
    private fun fetchCustomerData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            invoiceDatabase?.customerDao()?.getAllCustomer(false)?.collect {
                if (it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        binding.idRvCustomer.visible()
                        binding.idTvNotFound.gone()
                        setCustomerAdapter(customerList = it)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        binding.idRvCustomer.gone()
                        binding.idTvNotFound.visible()
                    }
                }
            }
        }
    }

    private fun clickEventListener() {
        binding.idSearchCustomer.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Returning false lets SearchView run its default submit handling.
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // While customerAdapter is still null, before the first list arrives, typed text
                // filters nothing; a later emitted list also replaces the adapter with one that
                // was never given the current query.
                customerAdapter?.filter?.filter(newText)
                return false
            }

        })

        binding.idFabAdd.setOnClickListener {
            navigateTo = 2
            navigateToNext()
        }
    }

    internal fun setCustomerAdapter(customerList: List<CustomerBean>) {
        // A new adapter is built on every emission, with this fragment as listener so taps reach
        // onCustomerOption.
        customerAdapter = CustomersDashboardAdapter(requireActivity(), customerList, this)
        val itemDecoration = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // The count check keeps the divider to one; otherwise each emission would stack another
        // decoration.
        if (binding.idRvCustomer.itemDecorationCount == 0) binding.idRvCustomer.addItemDecoration(itemDecoration)
        // With the "interstitialAd" preference equal to "1", the customer adapter is wrapped so
        // native ad rows of the "small" style appear at the interval Common.NATIVE_AD_COUNT; any
        // other value shows the plain list.
        if (InvoicePrefManager.getInstance(requireActivity()).getStringPref("interstitialAd") == "1"){
            val recyclerViewAdapter =AdmobNativeAdAdapter.Builder.with(
                getString(R.string.native_ad), customerAdapter!!, "small").adItemInterval(Common.NATIVE_AD_COUNT).build()
            binding.idRvCustomer.adapter = recyclerViewAdapter
        } else {
            binding.idRvCustomer.adapter = customerAdapter
        }


    }

    override fun onCustomerOption(data: List<CustomerBean>, position: Int) {
        navigateTo = 1
        // The index goes into the list the adapter passes in, so an out-of-range position throws
        // here.
        selectedCustomerData = data[position]
        navigateToNext()
    }

    override fun onResume() {
        super.onResume()

    }

    private fun navigateToNext() {
        // The null check guards the !! below; code 1 without a customer starts nothing and leaves
        // navigateTo at 1.
        if (navigateTo == 1 && selectedCustomerData != null) {
            navigateTo = -1
            // Edit mode passes the customer under "customers_data" together with "is_update" set
            // to true.
            requireActivity().startActivityCustom(intent = Intent(requireActivity(), AddCustomerActivity::class.java).putExtra("is_from_database", true).putExtra("customers_data", selectedCustomerData!!).putExtra("is_update", true))
        } else if (navigateTo == 2) {
            navigateTo = -1
            // Add mode sends only "is_from_database", so the activity opens without a customer.
            requireActivity().startActivityCustom(intent = Intent(requireActivity(), AddCustomerActivity::class.java).putExtra("is_from_database", true))
        }
    }
}
