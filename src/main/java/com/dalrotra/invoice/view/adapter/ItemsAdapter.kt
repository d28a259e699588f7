/*
 * Offers item-name suggestions in a drop-down whose container layout is visible only while a
 * search has matches. The container is hidden at creation. The filter's performFiltering picks
 * items from the full list whose name contains the query, and publishResults swaps them into
 * itemsListFiltered, sets the container's visibility and redraws. Item count and binding read only
 * itemsListFiltered, which starts empty, so no rows appear until a non-empty query is filtered.
 * Tapping a suggestion hands the filtered list and its position to the listener.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvDropDownBinding
import com.dalrotra.invoice.room.bean.ItemsBean

import java.util.ArrayList
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ItemsAdapter(
    internal var itemsLayout: LinearLayout,
    private var mContext: Context,
    private var itemsList: List<ItemsBean>,
    private var itemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    private val TAG = ItemsAdapter::class.java.name


    /**
     * This starts empty, unlike the invoice adapter, and is not seeded from itemsList, so the list
     * is blank until the first filter result is published.
     */
    var itemsListFiltered: List<ItemsBean> = ArrayList()

    init {
        // The drop-down stays hidden until a search yields results
        CoroutineScope(Dispatchers.Main).launch {
            if (itemsLayout != null) itemsLayout.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemsHolder(
            RvDropDownBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "size : " + itemsListFiltered.size)
        return itemsListFiltered.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemsHolder = holder as ItemsHolder
        val itemsBean = itemsListFiltered[position]

        if (itemsBean != null) {
            Log.e(TAG, "name : " + itemsBean.itemName)
            if (itemsBean.itemName != null) {
                if (itemsBean.itemName!!.isNotEmpty()) {
                    itemsHolder.viewBinding.idTvName.text = itemsBean.itemName
                }
            }
        }
        // The listener gets the filtered suggestion list, so the position indexes that list, not
        // itemsList.
        itemsHolder.viewBinding.idRlDropDown.setOnClickListener { view: View? ->
            itemsClickListener.onItemOption(itemsListFiltered, position)
        }
    }

    class ItemsHolder(var viewBinding: RvDropDownBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val strSearch = charSequence.toString()
                // Unlike the invoice search, an empty query yields no suggestions rather than the
                // full list, so clearing the text hides the drop-down. A local: only publishResults,
                // on the main thread, swaps the list that binding reads.
                val itemsListFiltered = if (strSearch.isEmpty()) {
                    ArrayList()
                } else {
                    val filterList: MutableList<ItemsBean> = ArrayList()
                    // Matching is a case-insensitive substring test in the default locale, so
                    // "pen" matches "Blue Pen".
                    for (item in itemsList) {
                        // Items without a name never match a search
                        if (item.itemName?.lowercase(Locale.getDefault())
                                ?.contains(strSearch.lowercase(Locale.getDefault())) == true
                        ) {
                            filterList.add(item)
                        }
                    }
                    filterList
                }
                val filterResults = FilterResults()
                filterResults.values = itemsListFiltered
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: FilterResults
            ) {
                // A result without values becomes an empty list, which also hides the container
                // below.
                itemsListFiltered =
                    if (filterResults.values != null) filterResults.values as MutableList<ItemsBean> else mutableListOf()
                // The container is shown only when at least one suggestion exists: a query
                // matching two items shows it, and a query matching none hides it.
                CoroutineScope(Dispatchers.Main).launch {
                    if (itemsListFiltered!!.isNotEmpty() && itemsListFiltered!!.size != 0) itemsLayout.visible() else itemsLayout.gone()
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The receiver is given the suggestion list plus the tapped index.
     */
    interface ItemsClickListener {
        fun onItemOption(data: List<ItemsBean>, position: Int)
    }
}
