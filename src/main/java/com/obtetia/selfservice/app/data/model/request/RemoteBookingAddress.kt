package com.obtetia.selfservice.app.data.model.request

/**
 * A pickup or dropoff place of a trip request, as the server reads it.
 */
data class RemoteBookingAddress(
    var latitude: Double? = null,
    var longitude: Double? = null,
    var name: String? = null,
    var streetNumber: String? = null,
    var addressString: String? = null,
    var city: String? = null,
    var postcode: String? = null,
    var county: String? = null,
    var state: String? = null,
    var country: String? = null,
)
