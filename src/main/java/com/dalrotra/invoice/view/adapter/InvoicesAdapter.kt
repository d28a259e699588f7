/*
 * Shows invoices as RecyclerView rows and narrows them by customer name. The constructor keeps the
 * full list and points the displayed list at the same list. It also reads the currency symbol once
 * from preferences. Row count and binding read only the displayed list. The filter's
 * performFiltering builds a matching subset from the full list, and publishResults swaps that
 * subset in and redraws, so rows change only after a filter result is published. Tapping a row
 * hands the displayed list and the row's position to the click listener.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvInvoicesBinding
import com.dalrotra.invoice.manager.InvoicePrefManager
import com.dalrotra.invoice.room.bean.InvoiceBean

import java.util.ArrayList
import java.util.Locale

class InvoicesAdapter(
    private var mContext: Context,
    private var invoiceList: List<InvoiceBean>,
    private var invoicesClickListener: InvoicesClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    private val TAG = InvoicesAdapter::class.java.name
    /**
     * "INR" is only a default: init replaces it with the stored preference, and the result is
     * printed before every amount.
     */
    private var selectedCurrency = "INR"
    /**
     * Rows are drawn from this list. It starts as the same list as invoiceList and is replaced as
     * a whole by each published filter result, never edited in place.
     */
    var invoiceListFiltered: List<InvoiceBean> = ArrayList()

    init {
        invoiceListFiltered = invoiceList
        // This is read only here, so a later currency change in preferences shows only in a newly
        // built adapter.
        selectedCurrency = InvoicePrefManager.getInstance(mContext)
            .getStringPref("currency_symbol")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return InvoicesHolder(
            RvInvoicesBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return invoiceListFiltered.size
    }

    /**
     * Each optional text field is shown when it is non-null and non-empty and hidden otherwise.
     * Both branches are needed because holders are recycled and would keep the previous row's text
     * or visibility.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val invoicesHolder = holder as InvoicesHolder
        val invoiceBean = invoiceListFiltered.get(position)
        if (invoiceBean.customerName != null && invoiceBean.customerName!!.isNotEmpty()) {
            invoicesHolder.viewBinding.idTvName.setText(
                Html.fromHtml(
                    invoiceBean.customerName,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            invoicesHolder.viewBinding.idTvName.visible()
            // The badge shows only the first character of the name, so a name "abc" gives "a".
            invoicesHolder.viewBinding.idTvSName.setText(
                Html.fromHtml(invoiceBean.customerName!!.get(0).toString(), Html.FROM_HTML_MODE_LEGACY)
            )
            invoicesHolder.viewBinding.idTvSName.visible()
        } else {
            invoicesHolder.viewBinding.idTvName.gone()
            invoicesHolder.viewBinding.idTvSName.gone()
        }

        if (invoiceBean.invoiceDate != null && invoiceBean.invoiceDate!!.isNotEmpty()) {
            invoicesHolder.viewBinding.idTvDate.setText(
                Html.fromHtml(
                    invoiceBean.invoiceDate,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            invoicesHolder.viewBinding.idTvDate.visible()
        } else {
            invoicesHolder.viewBinding.idTvDate.gone()
        }
        if (invoiceBean.invoiceNo != null && invoiceBean.invoiceNo!!.isNotEmpty()) {
            invoicesHolder.viewBinding.idTvInvoiceID.setText(
                Html.fromHtml(
                    invoiceBean.invoiceNo,
                    Html.FROM_HTML_MODE_LEGACY
                )
            )
            invoicesHolder.viewBinding.idTvInvoiceID.visible()
        } else {
            invoicesHolder.viewBinding.idTvInvoiceID.gone()
        }
        // The amount is always shown: the symbol, two spaces, then totalAmount as a string, so "$"
        // with 250 becomes "$  250".
        invoicesHolder.viewBinding.idTvAnount.setText(
            Html.fromHtml(
                "${selectedCurrency}  ${invoiceBean.totalAmount}",
                Html.FROM_HTML_MODE_LEGACY
            )
        )
        invoicesHolder.viewBinding.idTvAnount.visible()
        // Only the value 1 counts as paid; 0 or any other value gets the red unpaid label.
        if (invoiceBean.paid == 1) {
            invoicesHolder.viewBinding.idTvPaidOrNot.setTextColor(
                ColorStateList.valueOf(
                    mContext.getColor(
                        R.color.green
                    )
                )
            )

            invoicesHolder.viewBinding.idTvPaidOrNot.text = mContext.getString(R.string.paid)
        } else {
            invoicesHolder.viewBinding.idTvPaidOrNot.setTextColor(
                ColorStateList.valueOf(
                    mContext.getColor(
                        R.color.ios_red
                    )
                )
            )

            invoicesHolder.viewBinding.idTvPaidOrNot.text = mContext.getString(R.string.unpaid)
        }


        // The receiver gets the displayed, possibly filtered, list with the index, so it must look
        // up the invoice in that list, not the full one.
        invoicesHolder.viewBinding.idRlInvoice.setOnClickListener { view: View? ->
            invoicesClickListener.onInvoiceOption(invoiceListFiltered, position)
        }
    }

    /**
     * android.widget.Filter calls performFiltering off the main thread and publishResults on it,
     * and each call here returns a new Filter.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val strSearch = charSequence.toString()
                // A local: only publishResults, on the main thread, swaps the list that binding reads.
                val invoiceListFiltered = if (strSearch.isEmpty()) {
                    // An empty query restores the full list rather than clearing it.
                    invoiceList
                } else {
                    val filterList: MutableList<InvoiceBean> = ArrayList()
                    // Matching is a case-insensitive substring test in the default locale, so the
                    // query "sea" matches "Blue Sea Stores".
                    for (invoice in invoiceList) {
                        // Invoices without a customer name never match a search
                        if (invoice.customerName?.lowercase(Locale.getDefault())
                                ?.contains(strSearch.lowercase(Locale.getDefault())) == true
                        ) {
                            filterList.add(invoice)
                        }
                    }
                    filterList
                }
                val filterResults = Filter.FilterResults()
                filterResults.values = invoiceListFiltered
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence,
                filterResults: Filter.FilterResults
            ) {
                // A result without values falls back to an empty list, which shows no rows.
                invoiceListFiltered =
                    if (filterResults.values != null) filterResults.values as MutableList<InvoiceBean> else mutableListOf()
                notifyDataSetChanged()
            }
        }
    }

    class InvoicesHolder(var viewBinding: RvInvoicesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * The receiver is given the list the rows came from plus the tapped index.
     */
    interface InvoicesClickListener {
        fun onInvoiceOption(data: List<InvoiceBean>, position: Int)
    }
}
