/*
 * Shows an invoice's line items, each row giving the name, rate times quantity, the rounded amount
 * and, when taxed, a tax block. itemsList is the caller's list by reference, and the delete button
 * changes it in place before the listener is told. Row taps and deletions both report to the
 * listener with the list and a row position.
 */
package com.dalrotra.invoice.view.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvInvoiceItemsBinding
import com.dalrotra.invoice.room.bean.ItemsBean

class InvoiceItemsAdapter(
    private var mContext: Context,
    private var itemsList: MutableList<ItemsBean>,
    private var itemsClickListener: InvoiceItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val TAG = InvoiceItemsAdapter::class.java.name

    interface InvoiceItemClickListener {
        fun onDeleteOption(data: MutableList<ItemsBean>, position: Int)
        fun onItemOption(data: MutableList<ItemsBean>, position: Int)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = RvInvoiceItemsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return InvoiceItemHolder(binding)
    }

    override fun getItemCount(): Int {
        Log.e(TAG, "size : " + itemsList.size)
        return itemsList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder: InvoiceItemHolder = holder as InvoiceItemHolder
        val itemsBean = itemsList[position]
        if (itemsBean != null) {
            Log.e(TAG, "name : " + itemsBean.itemName)
            // The tax views are filled only when tax is above zero. Otherwise they are hidden, so a
            // recycled row shows no tax of another item.
            if (itemsBean.tax > 0) {
                // Tax type 1 is split into SGST/CGST halves plus cess; other types show a single tax line
                if (itemsBean.taxType == 1) {
                    visible(myViewHolder.viewBinding.idllGst)
                    gone(myViewHolder.viewBinding.idRlVat)
                    // SGST and CGST are each labelled with half the rate, so a tax of 18 shows 9
                    // on both. The amounts themselves come from the bean's sgst, cgst and cess.
                    myViewHolder.viewBinding.idTvSgst.text = "Sgst (" + itemsBean.tax / 2 + "%)"
                    myViewHolder.viewBinding.idTvSgstValue.text = itemsBean.sgst.toString()
                    myViewHolder.viewBinding.idTvCgst.text = "Cgst (" + itemsBean.tax / 2 + "%)"
                    myViewHolder.viewBinding.idTvCgstValue.text = itemsBean.cgst.toString()
                    myViewHolder.viewBinding.idTvCESS.text = "Cess (" + itemsBean.cessTax + "%)"
                    myViewHolder.viewBinding.idTvCessValue.text = itemsBean.cess.toString()
                } else {
                    gone(myViewHolder.viewBinding.idllGst)
                    visible(myViewHolder.viewBinding.idRlVat)
                    // Here the full rate is shown with the tax's own name, and the value is the
                    // bean's totalTaxValue.
                    myViewHolder.viewBinding.idTvVat.text = itemsBean.taxName + " (" + itemsBean.tax + "%)"
                    myViewHolder.viewBinding.idTvVatValue.text = itemsBean.totalTaxValue.toString()
                }
            } else {
                gone(myViewHolder.viewBinding.idllGst)
                gone(myViewHolder.viewBinding.idRlVat)
            }

            val rate = itemsBean.rate
            val quantity = itemsBean.quantity
            // A missing name shows as empty.
            if (itemsBean.itemName != null && itemsBean.itemName!!.length > 0) {
                myViewHolder.viewBinding.idTvItemName.text = itemsBean.itemName
            } else {
                myViewHolder.viewBinding.idTvItemName.text = ""
            }
            // The amount is worked out here from rate * quantity, without tax, then rounded: rate
            // 2.5 and quantity 4 give roundOffDecimal of 10.
            myViewHolder.viewBinding.idTvQuantity.text = "(" + rate + " * " + quantity + ")"
            myViewHolder.viewBinding.idTvAmount.text = Utility.roundOffDecimal((rate * quantity)).toString()
        }
        myViewHolder.viewBinding.idIvDelete.setOnClickListener {
            // Removal happens first and the rows are redrawn before the listener runs. As a
            // result, onDeleteOption receives the already shortened list with the position the row
            // had at bind time.
            itemsList.removeAt(position)
            notifyDataSetChanged()
            itemsClickListener.onDeleteOption(itemsList, position)

        }



        myViewHolder.viewBinding.idRlInvoiceItem.setOnClickListener {
            // position is fixed at bind time, while the listener gets the live list.
            itemsClickListener.onItemOption(itemsList, position)
        }

    }

    class InvoiceItemHolder(viewBinding: RvInvoiceItemsBinding) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Set once in init from the constructor argument, giving direct access to the row's views.
         */
        var viewBinding : RvInvoiceItemsBinding

        init {
            this.viewBinding = viewBinding
        }

    }


}
