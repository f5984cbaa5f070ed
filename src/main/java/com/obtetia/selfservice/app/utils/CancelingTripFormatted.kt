package com.obtetia.selfservice.app.utils

/**
 * A trip row of the cancel screen: the booked pickup and drop-off windows with their addresses.
 */
data class CancelingTripFormatted(
    var tripID: String,
    var pickupTimeInterval: String,
    var pickupLocation: String,
    var dropoffTimeInterval: String,
    var dropoffLocation: String,
)
