package com.obtetia.selfservice.app.data.model.local

/**
 * Permission flags default to true, so leaving them out allows everything; currency defaults to
 * USD.
 */
data class User(
    var id: Long = 0,
    var idOnServer: Int? = null,
    var fullName: String? = null,
    var loginName: String? = null,
    var email: String? = null,
    var phoneNumber: String? = null,
    var phoneNumberFormatted: String? = null,
    val addressesAllowed: Boolean = true,
    val cancelsAllowed: Boolean = true,
    val bookingsAllowed: Boolean = true,
    var currencyName: String? = "USD",
    var balance: Double? = null,
    var mobilityAid: MobilityAid? = null
)
