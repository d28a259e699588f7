package com.dalrotra.invoice.billView.data

/**
 * Notes and terms printed below the totals.
 */
data class ModelInvoiceFooter(
    val note: String = "",
    val tnc: String = ""
)
