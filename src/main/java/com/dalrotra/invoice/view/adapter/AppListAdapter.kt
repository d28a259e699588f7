/*
 * Adapter for a RecyclerView list of apps, where each row shows either an app (icon, title and
 * optional description) or a "view all apps" entry, depending on the row's app id. Icons are
 * loaded with Picasso from the constructor's base URL joined to each item's icon path. A tap on
 * either part of a row hands the whole list and the row's position to the caller's
 * AppClickListener, which decides what the tap means.
 */
package com.dalrotra.invoice.view.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.RvAppListBinding
import com.dalrotra.invoice.view.model.AboutUsModel.AppsInfoModel
import com.squareup.picasso.Picasso

class AppListAdapter(
    private var appList: List<AppsInfoModel>,
    private var baseUrl:String,
    private var appClickListener: AppClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    private val TAG: String = AppListAdapter::class.java.name

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val mItemBinding = RvAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AppHolder(mItemBinding)
    }

    override fun getItemCount(): Int {
        return appList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder returns an AppHolder for every view type.
        val holder = holder as AppHolder
        val mDataModel = appList[position]


        // An app id of "-100" marks the "view all apps" entry
        if(mDataModel.appId == "-100") {
            gone(holder.viewBinding.llApp)
            visible(holder.viewBinding.idllViewAllApps)
        } else {
            visible(holder.viewBinding.llApp)
            gone(holder.viewBinding.idllViewAllApps)
        }

        // Listeners are set again on every bind, so a recycled row drops the listener for its old
        // position and captures the current one.
        holder.viewBinding.idllViewAllApps.setOnClickListener {
            appClickListener.onAppOption(appList, position)
        }

        // Text is parsed as HTML in legacy mode, and a null or empty description collapses the
        // view so it takes no space in the row.
        if(mDataModel.appDesc != null && mDataModel.appDesc!!.isNotEmpty()){
            holder.viewBinding.idTvAppDesc.text = Html.fromHtml(mDataModel.appDesc, Html.FROM_HTML_MODE_LEGACY)
            holder.viewBinding.idTvAppDesc.visibility = View.VISIBLE
        } else {
            holder.viewBinding.idTvAppDesc.visibility = View.GONE
        }

        if(mDataModel.appName != null && mDataModel.appName!!.isNotEmpty()) {
            holder.viewBinding.idTvAppTitle.text = Html.fromHtml(mDataModel.appName, Html.FROM_HTML_MODE_LEGACY)
        } else {
            // A null or empty name still shows a title, the literal "App Name", so the row is
            // never left blank or holding a recycled title.
            holder.viewBinding.idTvAppTitle.text = Html.fromHtml("App Name", Html.FROM_HTML_MODE_LEGACY)
        }

        if(mDataModel.icon != null && mDataModel.icon!!.isNotEmpty()) {
            // Plain concatenation with no separator added: a base of "b/" and an icon of "i.png"
            // load "b/i.png".
            val iconUrl: String = baseUrl + mDataModel.icon
            Picasso.get().load(iconUrl).into(holder.viewBinding.ivAppIcon)

        } else {
            // The layout's own icon, not the one of the app this row showed before.
            holder.viewBinding.ivAppIcon.setImageResource(R.mipmap.ic_launcher)
        }

        holder.viewBinding.llApp.setOnClickListener {
            appClickListener.onAppOption(appList, position)
        }

    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches the row's views without looking them
     * up.
     */
    class AppHolder(itemBinding: RvAppListBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        var viewBinding: RvAppListBinding = itemBinding
    }

    /**
     * Gets the adapter's list and the tapped index rather than the item, so the receiver reads the
     * item itself.
     */
    interface AppClickListener {
        fun onAppOption(data: List<AppsInfoModel>, position: Int)
    }

}
