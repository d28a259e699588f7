/*
 * Groups fixed strings into nested objects by use: Room table and database names, fragment tags,
 * and Intent extra keys. Each constant is internal const, so its value is inlined where it is used
 * and is visible only inside the module.
 */
package com.dalrotra.invoice.commons

object CommonVariable {

    object Database {
        internal const val BUSINESS_TABLE: String = "business_table"
        internal const val CUSTOMERS_TABLE: String = "customers_table"
        internal const val ITEMS_TABLE: String = "items_table"
        internal const val INVOICE_TABLE: String = "invoice_table"
        internal const val INVOICE_DATABASE: String = "invoice_database"
    }

    object FragmentTag {
        internal const val NEW_INVOICE_FRAGMENT: String = "new_invoice_fragment"
        internal const val INVOICE_FRAGMENT: String = "invoice_fragment"
        internal const val MORE_FRAGMENT: String = "more_fragment"

    }

    /**
     * Extras are matched by the string value, not the constant name, so the sender and the
     * receiver must use the same constant.
     */
    object IntentExtras {
        internal const val ITEMS_DATA: String = "items_data"
        internal const val CUSTOMERS_DATA: String = "customers_data"
        internal const val IS_UPDATE: String = "is_update"
        internal const val INVOICE_DATA: String = "invoice_data"
        internal const val STOCK_DETAILS_DATA: String = "stocksDetailsData"
        /**
         * The key stored in the Intent is the value on the right, whatever the constant is called.
         */
        internal const val IS_FROM_DASHBOARD = "is_from_database"
        internal const val IS_FROM_NOTI = "isFromNotification"
        internal const val IS_FROM_BUSINESS = "isFromBusiness"
        internal const val IS_FROM_SETTINGS = "fromSettings"
        internal const val INVOICE_FILE_URI = "invoiceFileUri"
        internal const val INVOICE_FILE_NAME = "invoiceFileName"
        internal const val IS_INVOICE_UPDATE = "isInvoiceUpdate"
        internal const val ITEMS_DATA_POS = "items_data_pos"
    }
}
