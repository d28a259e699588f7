/*
 * Adapter for a customer dropdown that lists only the customers whose names contain the typed
 * text, and shows the given container layout only while there are matches. It starts with an empty
 * filtered list and hides the container, so nothing appears until the filter from getFilter has
 * run. Filtering matches names against customerList on the filter's worker side. The results are
 * then published into customerListFiltered, which is the only list that getItemCount and
 * onBindViewHolder read. A tap reports the filtered list and the row position to the
 * CustomerClickListener.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvDropDownBinding
import com.dalrotra.invoice.room.bean.CustomerBean
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomersAdapter(private var customerLayout: LinearLayout, private var mContext: Context, private var customerList: List<CustomerBean>, private var customerClickListener: CustomerClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {


    /**
     * Starts empty, so the item count is zero until the first filter result is published.
     */
    var customerListFiltered: List<CustomerBean> = ArrayList()

    private val TAG: String = CustomersAdapter::class.java.name

    /**
     * The hide is posted to the main dispatcher, so it runs on the main thread in a later loop
     * turn, after construction finishes.
     */
    init {
        CoroutineScope(Dispatchers.Main).launch {
            gone(customerLayout)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val mItemBinding = RvDropDownBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerHolder(mItemBinding)
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "size : " + customerListFiltered.size)
        return customerListFiltered.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as CustomerHolder
        val mDataModel = customerListFiltered[position]

        if(mDataModel != null) {
            Log.e(TAG, "name : " + mDataModel.customerName)

            if(mDataModel.customerName != null && mDataModel.customerName!!.isNotEmpty()) {
                holder.viewBinding.idTvName.text = mDataModel.customerName
            }

        }

        // Passes the filtered list, so the position indexes the matches, not the full
        // customerList.
        holder.viewBinding.idRlDropDown.setOnClickListener {
            customerClickListener.onCustomerOption(customerListFiltered, position)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString: String = charSequence.toString()

                // An empty query gives no rows rather than every customer, so clearing the text
                // hides the dropdown. A local: only publishResults, on the main thread, swaps the
                // list that binding reads.
                val customerListFiltered = if(charString.isEmpty()) {
                    ArrayList()
                } else {
                    val filteredList: MutableList<CustomerBean> = ArrayList()
                    for(row in customerList) {
                        // The name and the query are both lowercased with the default locale, so
                        // the query "an" matches both "Dana" and "ANNE".
                        if(row.customerName!!.lowercase(Locale.getDefault()).contains(charString.lowercase(Locale.getDefault()))) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }

                val filterResults: FilterResults = FilterResults()
                filterResults.values = customerListFiltered


                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A null result value becomes an empty list, so the row count never reads a null
                // list.
                customerListFiltered = if(filterResults.values != null) filterResults.values as MutableList<CustomerBean> else ArrayList()

                // The show or hide is posted to the main dispatcher, so it runs after the
                // notifyDataSetChanged below, which runs right away.
                CoroutineScope(Dispatchers.Main).launch {
                    if(customerListFiltered != null && customerListFiltered!!.isNotEmpty()) {
                        visible(customerLayout)
                    } else {
                        gone(customerLayout)
                    }
                }

                notifyDataSetChanged()

            }
        }
    }

    /**
     * Keeps the inflated binding so binding reaches the name view and the clickable row directly.
     */
    class CustomerHolder(itemBinding: RvDropDownBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var viewBinding: RvDropDownBinding = itemBinding
    }

    /**
     * Gets the filtered list and the tapped index, so the receiver must index that list and not
     * the full customer list.
     */
    interface CustomerClickListener {
        fun onCustomerOption(data: List<CustomerBean>, position: Int)
    }

}
