/*
 * Shows customers as rows with the first letter of the name, the full name, and the e-mail or else
 * the mobile number, and narrows them by name through a Filter. customerList is the full source
 * and customerListFiltered is what getItemCount and onBindViewHolder read. The filter builds its
 * matches from customerList, and publishResults swaps customerListFiltered and redraws. Taps hand
 * the listener the shown list and a position in it, so a position only has meaning against that
 * filtered list.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvCustomerDahboardBinding
import com.dalrotra.invoice.room.bean.CustomerBean
import java.util.ArrayList
import java.util.Locale

class CustomersDashboardAdapter(
    private var mContext: Context,
    private var customerList: List<CustomerBean>,
    private var customersClickListener: CustomersClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val TAG = CustomersDashboardAdapter::class.java.name
    /**
     * Starts as the very same list as customerList, so every customer is shown until a filter
     * result is published.
     */
    var customerListFiltered: List<CustomerBean> = customerList

    interface CustomersClickListener {
        /**
         * data is the list on screen at bind time, possibly filtered, and position indexes it, not
         * customerList.
         */
        fun onCustomerOption(data: List<CustomerBean>, position: Int)
    }


    /**
     * Each call builds a new Filter. Per the Filter contract, performFiltering runs off the main
     * thread and publishResults runs on it.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list. Otherwise a row matches when its name
                // contains the query, ignoring case in the default locale: "an" matches "Daniel".
                // A row with a null customerName throws here. The result is a local: only
                // publishResults, on the main thread, swaps the list that binding reads.
                val customerListFiltered = if (charString.isEmpty()) customerList else {
                    val filteredList: MutableList<CustomerBean> = ArrayList<CustomerBean>()
                    for (row in customerList!!) {
                        if (row.customerName!!
                                .lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = customerListFiltered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                // Null results become an empty list, so nothing is shown.
                customerListFiltered = if (filterResults.values != null) filterResults.values as MutableList<CustomerBean>
                else ArrayList()
                // The whole list is redrawn because a query can change both the row count and
                // which customer sits at each position.
                notifyDataSetChanged()
            }
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = RvCustomerDahboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return CustomerHolder(binding)
    }

    override fun getItemCount(): Int {
        // Counting the filtered list, not customerList, keeps positions in range while a query is
        // active.
        return customerListFiltered.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder: CustomerHolder = holder as CustomerHolder
        val customerBean = customerListFiltered[position]
        if (customerBean.customerName != null && customerBean.customerName!!.isNotEmpty()) {
            // The badge shows just the first character, parsed as legacy HTML: "Daniel" gives "D".
            myViewHolder.viewBinding.idTvSName.text = Html.fromHtml(customerBean.customerName!![0].toString(), Html.FROM_HTML_MODE_LEGACY)
            visible(myViewHolder.viewBinding.idTvSName)

            myViewHolder.viewBinding.idTvName.text = Html.fromHtml(customerBean.customerName, Html.FROM_HTML_MODE_LEGACY)
            visible(myViewHolder.viewBinding.idTvName)
        } else {
            // Both name views are hidden for a null or empty name. Each branch sets visibility, so
            // a recycled row does not keep showing an earlier customer's name.
            gone(myViewHolder.viewBinding.idTvSName)
            gone(myViewHolder.viewBinding.idTvName)
        }

        // Show the e-mail if present, otherwise fall back to the mobile number
        if (customerBean.email != null && customerBean.email!!.isNotEmpty()) {
            myViewHolder.viewBinding.idTvInfo.text = Html.fromHtml(customerBean.email!!, Html.FROM_HTML_MODE_LEGACY)
            visible(myViewHolder.viewBinding.idTvInfo)
        } else if (customerBean.mobileNo != null && customerBean.mobileNo!!.isNotEmpty())  {
            myViewHolder.viewBinding.idTvInfo.text = Html.fromHtml(customerBean.mobileNo!!, Html.FROM_HTML_MODE_LEGACY)
            visible(myViewHolder.viewBinding.idTvInfo)
        } else {
            // With neither value present the line is hidden, so a recycled row does not show an
            // earlier customer's contact.
            gone(myViewHolder.viewBinding.idTvInfo)
        }

        myViewHolder.viewBinding.idRlInvoice.setOnClickListener {
            // position is the one captured at bind time, while customerListFiltered is read when
            // the tap happens.
            customersClickListener.onCustomerOption(customerListFiltered, position)
        }

    }

    /**
     * Keeps the binding so onBindViewHolder reaches each row's views directly.
     */
    class CustomerHolder(viewBinding: RvCustomerDahboardBinding) : RecyclerView.ViewHolder(viewBinding.root) {
          var viewBinding : RvCustomerDahboardBinding

        init {
            this.viewBinding = viewBinding
        }

    }


}
