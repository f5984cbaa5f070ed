/*
 * Defines the locally stored user record as an ObjectBox entity, holding contact details, three
 * permission flags, a balance with its currency name, and an optional mobility aid.
 */
package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox treats an id of 0 as a new object and assigns one on first put; the permission flags
 * are val and default to true, and mobilityAid is stored as a String through MobilityAidConverter.
 */
@Entity
data class User(
    @Id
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
    @Convert(converter = MobilityAidConverter::class, dbType = String::class)
    var mobilityAid: MobilityAid? = null
)
