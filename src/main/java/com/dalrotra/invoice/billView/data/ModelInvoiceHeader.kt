package com.dalrotra.invoice.billView.data

/**
 * The business block at the top of the invoice: name, phone, email, website and a three-line address.
 */
data class ModelInvoiceHeader(
    val title: String = "",
    val helpText: String = "",
    val helpEmail: String = "",
    val website: String = "",
    val address: ModelAddress = ModelAddress()
) {
    data class ModelAddress(
        val address: String = "",
        val city: String = "",
        val region: String = ""
    )
}
