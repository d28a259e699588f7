/*
 * Holds an invoice's four price figures as plain strings, each defaulting to empty.
 */
package com.dalrotra.invoice.billView.data

data class ModelInvoicePriceInfo(
    val subTotal: String = "",
    val taxTotal: String = "",
    val invoiceTotal: String = "",
    val discount: String = ""
)
