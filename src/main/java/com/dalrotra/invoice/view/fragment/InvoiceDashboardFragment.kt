/*
 * Shows a header greeting the business by name above a tabbed pager, and opens settings when the
 * header icon is tapped. onCreateView inflates the binding, wires the header, then gets the
 * database, starts observing business rows, links the tab strip to the pager and attaches the
 * pager adapter. Selecting a tab moves the pager to that tab's position.
 */
package com.dalrotra.invoice.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.tabs.TabLayout
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.startActivityCustom
import com.dalrotra.invoice.databinding.FragmentInvoiceDashboardBinding
import com.dalrotra.invoice.room.InvoiceDatabase
import com.dalrotra.invoice.view.activity.SettingsActivity
import com.dalrotra.invoice.view.adapter.InvoiceTabAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InvoiceDashboardFragment : Fragment(), TabLayout.OnTabSelectedListener {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentInvoiceDashboardBinding

    private lateinit var invoiceDatabase: InvoiceDatabase
    private var interstitialAd: InterstitialAd? = null
    private val TAG: String = "InvoiceDashboardFragment"
    private var interstitialAdsCount: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentInvoiceDashboardBinding.inflate(inflater, container, false)
        // Both setup calls read binding, so they must run after it is inflated.
        initHeader()
        declaration()
        return binding.root
    }

    private fun initHeader() {
        binding.header.ivIcon.setOnClickListener {
            navigateToNext()
        }
    }

    private fun declaration() {
        // Must be set before getBusinessData, whose coroutine reads this property.
        invoiceDatabase = InvoiceDatabase.getInstance((requireActivity()))
        getBusinessData()
        // The tab strip follows the pager's adapter, so its tabs appear once the adapter is
        // assigned below.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        binding.viewPager.offscreenPageLimit = 2
        binding.tabLayout.setOnTabSelectedListener(this)
        val adapter = InvoiceTabAdapter(context, childFragmentManager)
        binding.viewPager.adapter = adapter
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Throws if the listener is ever handed a null tab.
        binding.viewPager.currentItem = tab!!.position
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    // Loads the business on a background thread and greets it in the header on the main thread
    private fun getBusinessData() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // Collection lasts as long as the view, so each later change to the business
            // rows refreshes the header.
            invoiceDatabase.businessDao().getAllBusinessData().collect {

                // An empty table leaves the header text as the layout set it.
                if(it.isNotEmpty()) {
                    withContext(Dispatchers.Main) {
                        // Only the first row is shown, however many businesses are stored.
                        val bean=it.get(0)
                        bean?.let {
                            // Produces the hi string resource, a comma, a space, then
                            // businessName.
                            binding.header.tvCName.text = "${requireContext().getString(R.string.hi)}, ${bean.businessName}"
                        }

                    }
                }

            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    private fun navigateToNext(){
        requireActivity().startActivityCustom(Intent(requireActivity(), SettingsActivity::class.java))
    }
}
