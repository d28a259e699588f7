package com.dalrotra.invoice.billView.data

/**
 * One row of the items table; amounts arrive already formatted as text.
 */
data class ModelInvoiceItem(
    val itemName: String = "",
    val itemDescription: String = "",
    val quantity: String = "",
    val unitPrice: String = "",
    val tax: String = "",
    val amount: String = ""
)
