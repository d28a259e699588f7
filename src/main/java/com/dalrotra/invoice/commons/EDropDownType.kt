/*
 * Two drop-down kinds, each with a fixed integer code that does not depend on declaration order.
 */
package com.dalrotra.invoice.commons

enum class EDropDownType(val typeCode: Int) {
    COUNTRY(1),
    DATE_FORMAT(2),
}
