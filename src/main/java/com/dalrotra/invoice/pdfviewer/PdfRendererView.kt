/*
 * A PdfRenderer opened by initWithUri is the state everything shares: it is kept in renderer for
 * the page counter and handed to a new PageAdapter, which draws a page only when its row is bound.
 * Styled attributes are read once, in init, for background, divider, page margins, quality and
 * screenshot blocking. The renderer is closed when another Uri is opened and when the view leaves
 * its window.
 */
package com.dalrotra.invoice.pdfviewer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalrotra.invoice.R
import com.dalrotra.invoice.commons.visible
import com.dalrotra.invoice.databinding.PdfRendererviewBinding

/**
 * Shows the pages of a PDF one under another, each drawn on a bitmap by PdfRenderer, with a
 * "page of pages" counter that follows the scrolling. Set up with the PdfRendererView attributes.
 */
class PdfRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the layout, attached to this FrameLayout, already exists when init
     * sets up its RecyclerView; Kotlin runs property initializers and init blocks in source order.
     */
    private val binding = PdfRendererviewBinding.inflate(LayoutInflater.from(context), this, true)
    private var renderer: PdfRenderer? = null
    /** Bitmap pixels per PDF point: 1 fast, 2 normal, 3 enhanced. */
    private var quality = 2
    /**
     * Page margins in pixels, in setMargins order: left, top, right, bottom.
     */
    private val margins = IntArray(4)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PdfRendererView, defStyleAttr, 0)
        binding.recyclerView.setBackgroundColor(a.getColor(R.styleable.PdfRendererView_pdfView_backgroundColor, Color.WHITE))
        // FLAG_SECURE is added only when the view's context is itself an Activity; with any other
        // context the safe cast gives null and no flag is set.
        if (a.getBoolean(R.styleable.PdfRendererView_pdfView_disableScreenshots, false)) {
            (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        if (a.getBoolean(R.styleable.PdfRendererView_pdfView_showDivider, true)) {
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            (a.getDrawable(R.styleable.PdfRendererView_pdfView_divider)
                ?: ContextCompat.getDrawable(context, R.drawable.pdf_viewer_divider))?.let { divider.setDrawable(it) }
            binding.recyclerView.addItemDecoration(divider)
        }
        // Each side falls back to pdfView_page_margin, then to 0; e.g. page_margin 8px with
        // marginTop 16px gives [8, 16, 8, 8].
        val margin = a.getDimensionPixelSize(R.styleable.PdfRendererView_pdfView_page_margin, 0)
        listOf(
            R.styleable.PdfRendererView_pdfView_page_marginLeft, R.styleable.PdfRendererView_pdfView_page_marginTop,
            R.styleable.PdfRendererView_pdfView_page_marginRight, R.styleable.PdfRendererView_pdfView_page_marginBottom
        ).forEachIndexed { i, attr -> margins[i] = a.getDimensionPixelSize(attr, margin) }
        // Without the attribute, quality keeps 2; it multiplies both bitmap sides, so memory grows
        // with its square.
        quality = a.getInt(R.styleable.PdfRendererView_pdfView_quality, quality)
        a.recycle()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val first = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition returns -1 when no row is shown, which leaves the
                // counter as it is; row 0 is shown as page 1.
                if (first >= 0) showPageNo(first + 1)
            }
        })
    }

    /** Opens the PDF behind uri (a file or content Uri) and shows its pages from the first. */
    fun initWithUri(uri: Uri) {
        renderer?.close()
        val pdfRenderer = PdfRenderer(context.contentResolver.openFileDescriptor(uri, "r")!!)
        renderer = pdfRenderer
        binding.recyclerView.adapter = PageAdapter(pdfRenderer)
        showPageNo(1)
    }

    private fun showPageNo(page: Int) {
        val count = renderer?.pageCount ?: 0
        binding.pageNumber.pageNo.text = context.getString(R.string.pdfView_page_no, page.toString(), count.toString())
        binding.pageNumber.pageNo.visible()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // PdfRenderer.close throws if called on a closed renderer, so renderer is nulled so that a
        // later initWithUri does not close it again.
        renderer?.close()
        renderer = null
    }

    private inner class PageAdapter(private val pdfRenderer: PdfRenderer) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflating with the parent gives RecyclerView layout params, which are
            // MarginLayoutParams, so the cast below holds.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_pdf_page, parent, false)
            (view.layoutParams as MarginLayoutParams).setMargins(margins[0], margins[1], margins[2], margins[3])
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount() = pdfRenderer.pageCount

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // PdfRenderer allows one open page at a time; use closes this page, even if rendering
            // throws, before the next bind opens another.
            pdfRenderer.openPage(position).use { page ->
                val bitmap = Bitmap.createBitmap(page.width * quality, page.height * quality, Bitmap.Config.ARGB_8888)
                // Page sizes are in PDF points: an A4 page of 595 by 842 points at quality 2 gives
                // a 1190 by 1684 bitmap, about 8 MB in ARGB_8888. The white fill shows through
                // where the page draws nothing, since a new bitmap is transparent.
                bitmap.eraseColor(Color.WHITE)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                holder.itemView.findViewById<ImageView>(R.id.pageView).setImageBitmap(bitmap)
            }
            holder.itemView.findViewById<View>(R.id.pageLoadingLayout).visibility = View.GONE
        }
    }
}
