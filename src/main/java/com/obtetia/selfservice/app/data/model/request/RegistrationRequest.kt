package com.obtetia.selfservice.app.data.model.request

import java.util.Calendar

/**
 * The new account, filled step by step by the sign-up screens. dateOfBirth is ISO 8601;
 * birthdayCalendar only keeps the picked date for the screens and is not sent.
 */
data class RegistrationRequest(
    var firstName: String = "",
    var lastName: String = "",
    var email: String = "",
    var username: String = "",
    var password: String = "",
    var phone: String? = null,
    var dateOfBirth: String? = null,
    var mobilityDeviceCode: String? = null,
    var mobilityDeviceLabel: String? = null,
    var homeStreetNumber: String? = null,
    var homeStreet: String? = null,
    var homePostcode: String? = null,
    var homeCity: String? = null,
    var homeState: String? = null,
    var homeApartment: String? = null,
) {
    @Transient
    var birthdayCalendar: Calendar? = null
}
