package com.dalrotra.invoice.billView.data

/**
 * Who is billed and the invoice's number, date and amount. footer holds the due date and status the
 * payment status; both may be left out.
 */
data class ModelInvoiceInfo(
    val customerInfo: ModelCustomerInfo = ModelCustomerInfo(),
    val invoiceNo: String = "",
    val issuingDate: String = "",
    val amount: String = "",
    val footer: String = "",
    val status: String = ""
) {
    data class ModelCustomerInfo(
        val customerName: String = "",
        val address: String = ""
    )
}
