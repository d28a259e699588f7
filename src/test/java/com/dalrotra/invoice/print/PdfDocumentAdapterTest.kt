/*
 * Drives PdfDocumentAdapter through the calls a print job makes, using anonymous callbacks that
 * record their results in local variables. A layout is checked for the reported name, a write is
 * checked for a byte-exact copy and the pages it reports, a layout is run with an
 * already-cancelled signal, and a write is run from a file that does not exist. The steps run in
 * that order inside one test and share the spool file in the cache directory.
 */
package com.dalrotra.invoice.print

import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * What the print framework does with the adapter that Printer.printPdf hands it: a layout, then a
 * write into the spool file.
 */
@RunWith(RobolectricTestRunner::class)
class PdfDocumentAdapterTest {

    @Test
    fun printFrameworkGetsTheWholeFile() {
        val app = RuntimeEnvironment.getApplication()
        // The filler bytes count 0, 1, … 127, -128 … and repeat every 256, so any dropped,
        // repeated or shifted chunk changes the bytes compared below.
        val pdf = File(app.filesDir, "INV-1.pdf").apply { writeBytes("%PDF-1.4 invoice".toByteArray() + ByteArray(4096) { it.toByte() }) }
        val adapter = PdfDocumentAdapter(app, pdf)

        var info: PrintDocumentInfo? = null
        var cancelled = false
        val layout = object : PrintDocumentAdapter.LayoutResultCallback() {
            override fun onLayoutFinished(result: PrintDocumentInfo?, changed: Boolean) { info = result }
            override fun onLayoutCancelled() { cancelled = true }
        }
        // Old attributes and extras are null. The reported document name must be the PDF's own
        // file name.
        adapter.onLayout(null, PrintAttributes.Builder().build(), CancellationSignal(), layout, null)
        assertEquals("INV-1.pdf", info!!.name)

        val spool = File(app.cacheDir, "spool.pdf")
        var written: Array<out PageRange>? = null
        ParcelFileDescriptor.open(spool, ParcelFileDescriptor.MODE_CREATE or ParcelFileDescriptor.MODE_READ_WRITE).use {
            // Only page 0 is requested, yet the check below expects the single range ALL_PAGES.
            // The adapter must report the whole document, whatever was asked for.
            adapter.onWrite(arrayOf(PageRange(0, 0)), it, CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                override fun onWriteFinished(pages: Array<out PageRange>?) { written = pages }
            })
        }
        assertArrayEquals(pdf.readBytes(), spool.readBytes())
        assertEquals(PageRange.ALL_PAGES, written!!.single())

        // The signal is cancelled before the call. The same layout callback is reused, so the
        // cancelled flag can only come from this call.
        val cancel = CancellationSignal().apply { cancel() }
        adapter.onLayout(null, PrintAttributes.Builder().build(), cancel, layout, null)
        assertTrue(cancelled)

        // A file that can't be read fails the print job instead of leaving it waiting.
        var failed = false
        // The spool file is opened without MODE_CREATE, which relies on it having been created by
        // the write above. gone.pdf is never created.
        ParcelFileDescriptor.open(spool, ParcelFileDescriptor.MODE_READ_WRITE).use {
            PdfDocumentAdapter(app, File(app.filesDir, "gone.pdf")).onWrite(arrayOf(PageRange.ALL_PAGES), it, CancellationSignal(),
                object : PrintDocumentAdapter.WriteResultCallback() {
                    override fun onWriteFailed(error: CharSequence?) { failed = true }
                })
        }
        assertTrue(failed)
    }
}
