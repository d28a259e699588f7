/*
 * Callers fill the fields through the set methods, then call generatePDF once; anything left unset
 * prints as empty text, with no logo and a dark gray accent. Layout runs on one vertical cursor,
 * y, on the current page. Each draw method writes at y and moves it down. fits checks whether a
 * block still clears the bottom margin; if not, newPage closes the page and resets y. The single
 * PdfDocument is closed at the end of generatePDF, so one instance produces one file.
 */
package com.dalrotra.invoice.billView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.pdf.PdfDocument
import android.net.Uri
import com.dalrotra.invoice.billView.data.ModelInvoiceFooter
import com.dalrotra.invoice.billView.data.ModelInvoiceHeader
import com.dalrotra.invoice.billView.data.ModelInvoiceInfo
import com.dalrotra.invoice.billView.data.ModelInvoiceItem
import com.dalrotra.invoice.billView.data.ModelInvoicePriceInfo
import com.dalrotra.invoice.billView.data.ModelInvoiceTitle
import com.dalrotra.invoice.billView.data.ModelTableHeader
import com.dalrotra.invoice.commons.Utility
import java.io.File
import java.io.IOException

/**
 * Draws an invoice on A4 pages (in points) with PdfDocument: the business header, the invoice
 * details, the items table, the totals and the notes. Rows that don't fit go on to a new page,
 * which repeats the table header.
 */
class InvoiceGenerator(private val context: Context) {

    private var logo: Bitmap? = null
    private var currency = ""
    private var color = Color.DKGRAY
    private var titles = ModelInvoiceTitle()
    private var header = ModelInvoiceHeader()
    private var info = ModelInvoiceInfo()
    private var tableHeader = ModelTableHeader()
    private var rows: List<ModelInvoiceItem> = emptyList()
    private var prices = ModelInvoicePriceInfo()
    private var footer = ModelInvoiceFooter()

    private val document = PdfDocument()
    private var page: PdfDocument.Page? = null
    /**
     * Valid only after the first newPage; before that, page is null and the !! throws.
     */
    private val canvas: Canvas get() = page!!.canvas
    /**
     * Cursor in points from the top of the page, read and advanced by every draw method.
     */
    private var y = 0f
    /**
     * Pre-incremented in newPage, so page numbers start at 1.
     */
    private var pageCount = 0

    fun setInvoiceBaseLogo(bitmap: Bitmap?) { logo = bitmap }
    fun setCurrency(currency: String) { this.currency = currency }
    /**
     * Takes any string Color.parseColor accepts, such as "#1E88E5"; any other string throws
     * IllegalArgumentException here.
     */
    fun setInvoiceColor(color: String) { this.color = Color.parseColor(color) }
    fun setInvoiceTitleData(titles: ModelInvoiceTitle) { this.titles = titles }
    fun setInvoiceHeaderData(header: ModelInvoiceHeader) { this.header = header }
    fun setInvoiceInfo(info: ModelInvoiceInfo) { this.info = info }
    fun setInvoiceTableHeaderDataSource(tableHeader: ModelTableHeader) { this.tableHeader = tableHeader }
    fun setInvoiceTableData(rows: MutableList<ModelInvoiceItem>) { this.rows = rows }
    fun setPriceInfoData(prices: ModelInvoicePriceInfo) { this.prices = prices }
    fun setInvoiceFooterData(footer: ModelInvoiceFooter) { this.footer = footer }

    /**
     * Writes the PDF to the app's files under fileName and returns its content Uri, or null when
     * the file can't be written.
     */
    fun generatePDF(fileName: String): Uri? {
        newPage()
        drawHeader()
        drawTableHeader()
        for (row in rows) {
            // A row with a description needs room for a second, smaller line, drawn at y + 26.
            val height = if (row.itemDescription.isBlank()) 20f else 32f
            // The row moves whole to a new page, and the table header is drawn again there; after
            // newPage, y is 36, so the header always fits.
            if (!fits(height)) {
                newPage()
                drawTableHeader()
            }
            drawRow(row, height)
        }
        drawTotals()
        drawNotes(titles.notes, footer.note)
        drawNotes(titles.termsConditions, footer.tnc)
        // PdfDocument only writes once every page is finished, so the open last page is closed
        // first.
        document.finishPage(page)
        return try {
            File(context.filesDir, fileName).outputStream().use { document.writeTo(it) }
            Utility.getPdfUri(context, fileName)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            document.close()
        }
    }

    private fun newPage() {
        // PdfDocument allows one open page at a time, so the previous page is finished before the
        // next starts.
        page?.let { document.finishPage(it) }
        page = document.startPage(PdfDocument.PageInfo.Builder(WIDTH, HEIGHT, ++pageCount).create())
        y = MARGIN
    }

    /**
     * Example: y = 790 and a 20 pt row gives 810, past the limit of 842 - 36 = 806, so a new page
     * is needed.
     */
    private fun fits(height: Float) = y + height <= HEIGHT - MARGIN

    private fun paint(size: Float, textColor: Int = Color.BLACK, bold: Boolean = false, align: Paint.Align = Paint.Align.LEFT) =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = size
            color = textColor
            textAlign = align
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

    /**
     * An empty title leaves just the value; "Due" and "5 May" give "Due: 5 May".
     */
    private fun label(title: String, value: String) = if (title.isEmpty()) value else "$title: $value"

    private fun drawHeader() {
        var left = MARGIN
        logo?.let {
            // Scales the longer side to 64 pt; a 200 by 100 logo draws at 64 by 32. The 76 pt
            // shift leaves a 12 pt gap before the text.
            val scale = 64f / maxOf(it.width, it.height)
            canvas.drawBitmap(it, null, RectF(MARGIN, y, MARGIN + it.width * scale, y + it.height * scale), null)
            left += 76f
        }
        var leftY = y + 18f
        canvas.drawText(header.title, left, leftY, paint(18f, color, true))
        val address = header.address
        // Blank lines are skipped, so the following lines close up without gaps.
        for (line in listOf(header.helpText, header.helpEmail, header.website, address.address, address.city, address.region)) {
            if (line.isBlank()) continue
            leftY += 14f
            canvas.drawText(line, left, leftY, paint(10f, Color.GRAY))
        }
        var rightY = y + 18f
        val right = paint(10f, align = Paint.Align.RIGHT)
        // All four lines are drawn even when empty, so this block always ends 74 pt below its top.
        for (line in listOf(
            label(titles.invoiceNo, info.invoiceNo), label(titles.dateOfIssue, info.issuingDate),
            label(titles.dueDate, info.footer), label(titles.paymentStatus, info.status)
        )) {
            canvas.drawText(line, WIDTH - MARGIN, rightY, right)
            rightY += 14f
        }
        // Starts the divider 14 pt below the tallest of the text, the details and the logo.
        // Example: top 36 with a logo and three left lines gives max(96, 110, 100) + 14 = 124.
        y = maxOf(leftY, rightY, if (logo == null) 0f else y + 64f) + 14f
        canvas.drawLine(MARGIN, y, WIDTH - MARGIN, y, paint(1f, color))
        y += 20f
        canvas.drawText(titles.billedTo, MARGIN, y, paint(10f, color, true))
        y += 16f
        canvas.drawText(info.customerInfo.customerName, MARGIN, y, paint(12f, bold = true))
        // The customer address wraps at half the page width, measured at the same 10 pt size it is
        // drawn in.
        for (line in wrap(info.customerInfo.address, paint(10f), WIDTH / 2f)) {
            y += 14f
            canvas.drawText(line, MARGIN, y, paint(10f, Color.GRAY))
        }
        y += 24f
    }

    private fun drawTableHeader() {
        // The Paint fills by default, so this is a solid 22 pt bar in the invoice colour, with
        // white text on it.
        canvas.drawRect(MARGIN, y, WIDTH - MARGIN, y + 22f, paint(1f, color))
        drawColumns(
            listOf(tableHeader.itemName, tableHeader.itemQuantity, tableHeader.unitPrice, tableHeader.tax, tableHeader.amount),
            y + 15f, paint(10f, Color.WHITE, true), paint(10f, Color.WHITE, true, Paint.Align.RIGHT)
        )
        y += 22f
    }

    private fun drawRow(row: ModelInvoiceItem, height: Float) {
        drawColumns(
            listOf(row.itemName, row.quantity, row.unitPrice, row.tax, "$currency ${row.amount}"),
            y + 14f, paint(10f), paint(10f, align = Paint.Align.RIGHT)
        )
        if (row.itemDescription.isNotBlank()) {
            canvas.drawText(row.itemDescription, MARGIN + 6f, y + 26f, paint(8f, Color.GRAY))
        }
        // The divider sits at the bottom edge of the row, after the cursor has moved past it.
        y += height
        canvas.drawLine(MARGIN, y, WIDTH - MARGIN, y, paint(1f, Color.LTGRAY))
    }

    /** The first column is left-aligned, the others are right-aligned at COLUMNS. */
    private fun drawColumns(texts: List<String>, baseline: Float, first: Paint, others: Paint) {
        // texts needs one item more than COLUMNS (five); a longer list would index past COLUMNS.
        canvas.drawText(texts[0], MARGIN + 6f, baseline, first)
        for (i in 1 until texts.size) {
            canvas.drawText(texts[i], COLUMNS[i - 1], baseline, others)
        }
    }

    private fun drawTotals() {
        val lines = listOf(
            titles.subTotalCap to prices.subTotal, titles.discountTitle to prices.discount,
            titles.taxTotal to prices.taxTotal, titles.total to prices.invoiceTotal
        )
        // Keeps the block together: 12 + 16 × 4 = 76 pt must fit, or it starts a new page.
        if (!fits(16f * lines.size + 12f)) newPage()
        y += 12f
        lines.forEachIndexed { i, (title, value) ->
            val last = i == lines.size - 1
            y += 16f
            // Only the last line, the grand total, is bold, and its value is drawn larger.
            canvas.drawText(title, WIDTH - 200f, y, paint(10f, color, last))
            canvas.drawText("$currency $value", WIDTH - MARGIN - 6f, y, paint(if (last) 12f else 10f, bold = last, align = Paint.Align.RIGHT))
        }
        y += 12f
    }

    private fun drawNotes(title: String, text: String) {
        // Blank text drops the whole section, title included.
        if (text.isBlank()) return
        // 30 pt covers the title (18) and one text line (12), so a title is never stranded at the
        // bottom of a page.
        if (!fits(30f)) newPage()
        y += 18f
        canvas.drawText(title, MARGIN, y, paint(10f, color, true))
        val textPaint = paint(9f, Color.GRAY)
        for (line in wrap(text, textPaint, WIDTH - 2 * MARGIN)) {
            // Long text keeps flowing onto new pages; lines continued on a new page start at the
            // top margin with no repeated title.
            if (!fits(12f)) newPage()
            y += 12f
            canvas.drawText(line, MARGIN, y, textPaint)
        }
    }

    /** Splits text into lines no wider than width, breaking between words and at new lines. */
    private fun wrap(text: String, paint: Paint, width: Float): List<String> {
        val lines = mutableListOf<String>()
        for (paragraph in text.split("\n")) {
            var line = ""
            // Splitting on single spaces turns doubled spaces into empty words, so those spaces
            // are kept in the line.
            for (word in paragraph.split(" ")) {
                val candidate = if (line.isEmpty()) word else "$line $word"
                // The non-empty check means a word wider than width is put on a line of its own
                // rather than broken.
                if (line.isNotEmpty() && paint.measureText(candidate) > width) {
                    lines.add(line)
                    line = word
                } else {
                    line = candidate
                }
            }
            // An empty paragraph still adds an empty line, so blank lines in the text become
            // vertical space.
            lines.add(line)
        }
        return lines
    }

    companion object {
        /**
         * A4 measured in points at 72 per inch; the 36 pt margin is half an inch.
         */
        private const val WIDTH = 595
        private const val HEIGHT = 842
        private const val MARGIN = 36f
        /** Right edges of the quantity, rate, tax and amount columns. */
        private val COLUMNS = floatArrayOf(330f, 410f, 480f, WIDTH - MARGIN - 6f)
    }
}
