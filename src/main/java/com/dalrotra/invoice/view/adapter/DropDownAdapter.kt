/*
 * Lists DropDownModel entries as tappable rows and shows a check image on one chosen row.
 * selectedItem holds that row's position, is set through selectedItem(), and each bind compares
 * against it. Rows of the date-format type show their pattern with today's date rendered in it
 * instead of the plain name.
 */
package com.dalrotra.invoice.view.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.commons.EDropDownType
import com.dalrotra.invoice.commons.Utility
import com.dalrotra.invoice.databinding.DialogItemListBinding
import com.dalrotra.invoice.view.model.DropDownModel

class DropDownAdapter(private val mDropDownList: List<DropDownModel>,
                      private val dropDownListener: DropDownClickInterface?) :
    RecyclerView.Adapter<DropDownAdapter.ViewHolder>() {

    /**
     * -1 matches no position, so no row is marked until selectedItem() is called.
     */
    private var selectedItem = -1

    fun selectedItem(position: Int) {
        selectedItem = position
        // Only the new position is rebound. Any row marked before keeps its image until it is
        // bound again.
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        Log.e("DropDownAdapter : ", "mDropDownList.size : "+mDropDownList.size)
        return mDropDownList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DialogItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val view: View = binding.root
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mDropDownList[position]
        holder.binding.idTvName.text = model.name
        Log.e("DropDownAdapter : ", "currencyCode : "+model.code)

        // The name set above is replaced by symbol followed by today's date in square brackets,
        // converted from "dd.MM.yyyy" using symbol.
        if (model.dropDownType == EDropDownType.DATE_FORMAT.typeCode) {
            val todayDate = Utility.convertDateFormat(Utility.getTodayDate(), "dd.MM.yyyy", model.symbol)
            holder.binding.idTvName.text = model.symbol + " [ "+ todayDate  + " ]"
        }

        if (position == selectedItem) {
            holder.binding.idIvSelect.visibility = View.VISIBLE
        } else {
            holder.binding.idIvSelect.visibility = View.GONE
        }

        holder.binding.idRlRelation.setOnClickListener {
            // A tap needs a listener: if the constructor was given null, !! throws here.
            dropDownListener!!.onDropDownClick(mDropDownList[position], position)
        }

    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding:DialogItemListBinding = DialogItemListBinding.bind(view)
    }

    interface DropDownClickInterface {
        fun onDropDownClick(dropDownModel: DropDownModel, position: Int)
    }
}
