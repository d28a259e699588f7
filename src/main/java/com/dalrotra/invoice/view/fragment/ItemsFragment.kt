/*
 * Shows the saved items in a searchable list and opens AddItemsActivity to add a new item or edit
 * a tapped one. When the view is created, it collects the items flow from the Room database on an
 * IO coroutine and switches to the main thread for each emission, either rebuilding the list or
 * showing the not-found text. The add button and item taps set navigateTo and then call
 * navigateToNext, which starts the activity for that mode and resets navigateTo to -1.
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
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.Common
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.FragmentItemsBinding
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.nativeAd.AdmobNativeAdAdapter
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.room.bean.ItemsBean
import com.dalrotra.invoice.view.activity.AddItemsActivity
import com.dalrotra.invoice.view.adapter.ItemsDashboardAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Gets item taps from ItemsDashboardAdapter through onItemOption, because it passes itself as the
 * listener when it builds each adapter.
 */
class ItemsFragment : Fragment(), ItemsDashboardAdapter.ItemsClickListener {

    lateinit var binding: FragmentItemsBinding
    private lateinit var invoiceDatabase: InvoiceDatabase
    private var itemsAdapter: ItemsDashboardAdapter? = null
    private var selectedItemsData: ItemsBean? = null

    /**
     * Navigation mode read by navigateToNext: -1 means nothing is pending, 1 means edit
     * selectedItemsData, and 2 means add a new item.
     */
    private var navigateTo = -1
    private var interstitialAdsCount = -1

    private val TAG = "ItemsFragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentItemsBinding.inflate(inflater, container, false)
        declaration()
        return binding.root
    }

    //function for initialize ui components
    private fun declaration() {
        invoiceDatabase = InvoiceDatabase.getInstance(requireActivity())

        fetchItemsData()

        clickEventListener()
    }

    private fun fetchItemsData() {
        // The collection is tied to the view lifecycle, so it stops when the view is destroyed,
        // and each later database change emits the list again.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            invoiceDatabase.itemsDao().getAllItems(
                false
            ).collect {
                it.run {
                    if (isNotEmpty()) {
                        // View changes must run on the main thread, so each branch leaves the IO
                        // dispatcher first.
                        withContext(Dispatchers.Main) {
                            binding.idRvItems.visible()
                            binding.idTvNotFound.gone()
                            // Every non-empty emission builds a new adapter and sets it on the
                            // list, instead of updating the current adapter.
                            setItemsList(it)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            binding.idRvItems.gone()
                            binding.idTvNotFound.visible()
                        }
                    }
                }
            }
        }
    }

    //function for button click events listener
    private fun clickEventListener() {
        binding.idSearchInvoice.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // The safe calls make this a no-op until the first non-empty emission has created
                // an adapter, and returning false leaves the default SearchView handling in place.
                itemsAdapter?.filter?.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }
        })

        binding.idFabAdd.setOnClickListener {
            navigateTo = 2
            navigateToNext()
        }
    }

    //function for initialize adapter and adding data to adapter
    fun setItemsList(itemsDataList: List<ItemsBean>) {
        itemsAdapter = ItemsDashboardAdapter(requireActivity(), itemsDataList, this)

        val itemDecor = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // Without this check, each repeated setItemsList call would add another divider.
        if (binding.idRvItems.itemDecorationCount == 0) binding.idRvItems.addItemDecoration(itemDecor)

        // Only a stored value of "1" wraps the adapter so native ads appear every
        // Common.NATIVE_AD_COUNT items, and any other value shows the plain adapter.
        if (InvoicePrefManager.getInstance(requireActivity()).getStringPref("interstitialAd") == "1") {
            val adapter: AdmobNativeAdAdapter = AdmobNativeAdAdapter.Builder.with(
                getString(R.string.native_ad), itemsAdapter!!, "small"
            ).adItemInterval(Common.NATIVE_AD_COUNT).build()
            binding.idRvItems.adapter = adapter
        } else {
            binding.idRvItems.adapter = itemsAdapter
        }
    }

    override fun onItemOption(data: List<ItemsBean>, position: Int) {
        // The adapter supplies the list and the position together, so the item is read from the
        // list it actually displays.
        selectedItemsData = data[position]
        navigateTo = 1
        navigateToNext()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun navigateToNext() {
        when {
            // Editing needs a selected item, and navigateTo is cleared before the launch, so a
            // repeated call does not open the activity twice.
            navigateTo == 1 && selectedItemsData != null -> {
                navigateTo = -1
                // The extras mark this as an update and pass the selected bean for the activity to
                // prefill.
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), AddItemsActivity::class.java)
                        .putExtra("is_from_database", true)
                        .putExtra("items_data", selectedItemsData)
                        .putExtra("is_update", true)
                )
            }

            navigateTo == 2 -> {
                navigateTo = -1
                // A new item is started with only the database flag, with no item data and no
                // update flag.
                requireActivity().startActivityCustom(
                    Intent(requireActivity(), AddItemsActivity::class.java)
                        .putExtra("is_from_database", true)
                )
            }
        }
    }
}
