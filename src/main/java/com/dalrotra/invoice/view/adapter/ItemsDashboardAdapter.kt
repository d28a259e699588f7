/*
 * Shows ItemsBean rows in a RecyclerView, each with its name and rate, and narrows them by name
 * through getFilter. It keeps two lists: itemsList is the full set and is never changed, and
 * itemsListFiltered is what is shown. performFiltering always builds its result from the full
 * list, and publishResults swaps that result in and redraws. A tap reports the shown list and the
 * row's position to ItemsClickListener.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.databinding.RvItemsDashboardBinding
import com.dalrotra.invoice.room.bean.ItemsBean
import java.util.ArrayList
import java.util.Locale

class ItemsDashboardAdapter(private var mContext: Context,
                            private var itemsList: List<ItemsBean>,
                            private var itemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder?>(), Filterable {

    /**
     * Starts as the same list as itemsList, so every item shows until a filter result is
     * published; count, binding and clicks all read this field.
     */
    private var itemsListFiltered: List<ItemsBean> = itemsList
    private val TAG = ItemsDashboardAdapter::class.java.name

    class ItemHolder(var viewBinding: RvItemsDashboardBinding)
        : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewBinding = RvItemsDashboardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemHolder(viewBinding)
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "size : " + itemsListFiltered.size)
        return itemsListFiltered.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates ItemHolder.
        val itemHolder = holder as ItemHolder
        val item: ItemsBean? = itemsListFiltered?.get(position)
        if (item != null) {
            Log.e(TAG, "name : " + item.itemName)
            val rate = item.rate
            // A null or empty name leaves the text view as it was, so a reused holder keeps
            // whatever name it already shows.
            if (item.itemName != null && item.itemName!!.isNotEmpty()) itemHolder.viewBinding.idTvItemName.text = item.itemName
            itemHolder.viewBinding.idTvItemAmount.text = rate.toString()
        }

        // position is captured at bind time and indexes the filtered list passed with it, not
        // itemsList; after a filter is published, the full redraw rebinds each row.
        itemHolder.viewBinding.idllItems.setOnClickListener {
            itemsClickListener.onItemOption(itemsListFiltered, position)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // An empty query restores the full list. Otherwise matching is a case-insensitive
                // substring test on itemName, so "pen" matches "Ink Pen"; an item without a name
                // never matches. A local: only publishResults, on the main thread, swaps the list
                // that binding reads.
                val itemsListFiltered = if (charString.isEmpty()) {
                    itemsList!!
                } else {
                    val filteredList = ArrayList<ItemsBean>()
                    for (row in itemsList!!) {
                        if (row.itemName?.lowercase(Locale.getDefault())
                                ?.contains(charString.lowercase(Locale.getDefault())) == true) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = itemsListFiltered
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // A null result shows an empty list rather than restoring the full one.
                itemsListFiltered = if (filterResults.values != null) {
                    filterResults.values as MutableList<ItemsBean>
                } else {
                    ArrayList()
                }
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Receives the list as shown when tapped, so a filtered index resolves within it.
     */
    interface ItemsClickListener{
        fun onItemOption(data: List<ItemsBean>, position: Int)
    }

}
