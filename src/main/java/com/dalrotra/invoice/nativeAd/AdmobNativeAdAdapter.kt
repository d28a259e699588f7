package com.dalrotra.invoice.nativeAd

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.commons.gone
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.NativeSmallTemplateViewBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

/**
 * Wraps a list adapter and puts a native-ad slot (native_small_template_view) after every
 * adItemInterval rows. Content rows are created and bound by the wrapped adapter with their own
 * positions, so its clicks and filters work as without the wrapper. A slot stays collapsed until an
 * ad loads.
 */
class AdmobNativeAdAdapter private constructor(
    private val adUnitId: String,
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val adItemInterval: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Every change of the wrapped list (e.g. a search's notifyDataSetChanged) is passed on.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyDataSetChanged()
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    class Builder private constructor(private val adUnitId: String, private val adapter: RecyclerView.Adapter<*>) {
        private var adItemInterval = 0

        fun adItemInterval(interval: Int): Builder {
            adItemInterval = interval
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun build() = AdmobNativeAdAdapter(adUnitId, adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>, adItemInterval)

        companion object {
            /**
             * layout names the ad template; "small" (native_small_template_view) is the one used.
             */
            fun with(adUnitId: String, adapter: RecyclerView.Adapter<*>, layout: String) = Builder(adUnitId, adapter)
        }
    }

    private class AdHolder(val container: FrameLayout) : RecyclerView.ViewHolder(container) {
        val binding = NativeSmallTemplateViewBinding.inflate(LayoutInflater.from(container.context), container)
    }

    // An interval below 1 shows no ads.
    private fun isAdPosition(position: Int) = adItemInterval > 0 && (position + 1) % (adItemInterval + 1) == 0

    private fun contentPosition(position: Int) =
        if (adItemInterval > 0) position - (position + 1) / (adItemInterval + 1) else position

    override fun getItemCount(): Int {
        val count = adapter.itemCount
        return if (adItemInterval > 0) count + count / adItemInterval else count
    }

    override fun getItemViewType(position: Int): Int =
        if (isAdPosition(position)) AD_VIEW_TYPE else adapter.getItemViewType(contentPosition(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType != AD_VIEW_TYPE) return adapter.onCreateViewHolder(parent, viewType)
        val holder = AdHolder(FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        })
        showSlot(holder, false)
        AdLoader.Builder(parent.context, adUnitId)
            .forNativeAd { nativeAd ->
                holder.binding.primary.text = nativeAd.headline
                showSlot(holder, true)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    showSlot(holder, false)
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
        return holder
    }

    // A slot without an ad takes no room in the list.
    private fun showSlot(holder: AdHolder, show: Boolean) {
        holder.container.layoutParams.height = if (show) ViewGroup.LayoutParams.WRAP_CONTENT else 0
        if (show) holder.container.visible() else holder.container.gone()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is AdHolder) adapter.onBindViewHolder(holder, contentPosition(position))
    }

    companion object {
        private const val AD_VIEW_TYPE = 9000
    }
}
