package com.obtetia.selfservice.app.utils

/**
 * The number without a leading North American country code, for display and dialing:
 * "+15555550101" gives "5555550101", "1-555-555-0101" and "1555-555-0101" give "555-555-0101";
 * a number without one ("555-555-0106") is returned as it is.
 */
fun String.removeCountryCode(): String {
    val number = trim().removePrefix("+")
    val digits = number.count { it.isDigit() }
    return if (digits > 10 && number.startsWith("1")) number.drop(1).removePrefix("-") else number
}
