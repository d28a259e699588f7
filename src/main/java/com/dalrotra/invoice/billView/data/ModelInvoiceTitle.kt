/*
 * Groups eleven text fields for an invoice's header, totals section, notes and terms; each
 * defaults to an empty string, so any can be left out when constructing.
 */
package com.dalrotra.invoice.billView.data

data class ModelInvoiceTitle(
    val billedTo: String = "",
    val invoiceNo: String = "",
    val dateOfIssue: String = "",
    val paymentStatus: String = "",
    val dueDate: String = "",
    val subTotalCap : String = "",
    val discountTitle : String = "",
    val taxTotal : String = "",
    val total : String = "",
    val notes : String = "",
    val termsConditions : String = ""
)
