package com.dalrotra.invoice.view.model

import java.util.Locale

/**
 * One row of a Settings drop-down. A country row (dropDownType 1) has the country's name, its
 * currency code and locale; a date format row (dropDownType 2) has the pattern as its symbol.
 */
class DropDownModel(
    var name: String? = null,
    var code: String? = null,
    var locale: Locale? = null,
    var symbol: String = "",
    var dropDownType: Int = 0
)
