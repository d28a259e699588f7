/*
 * Starts a system print job for a PDF file from an activity, passing the file to
 * PdfDocumentAdapter with default print attributes and a job name built from the file name.
 */
package com.dalrotra.invoice.print

import android.app.Activity
import android.content.Context
import android.print.PrintAttributes
import android.print.PrintManager
import java.io.File

object Printer {
    fun printPdf(activity: Activity, pdfFile: File) {
        val printManager = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        val jobName = "Printing: ${pdfFile.name}"
        val printAdapter = PdfDocumentAdapter(activity, pdfFile)
        printManager.print(jobName, printAdapter, PrintAttributes.Builder().build())
    }
}
