package com.dalrotra.invoice.billView.data

/**
 * Column titles of the items table.
 */
data class ModelTableHeader(
    val itemName: String = "",
    val itemQuantity: String = "",
    val unitPrice: String = "",
    val tax: String = "",
    val amount: String = ""
)
