package com.obtetia.selfservice.app.utils

import android.text.SpannableString

/**
 * The next trip as its card, its details and the live map show it. The vehicle status text keeps
 * its spans (the vehicle id is coloured); the stops text is null until a polled status gives a count.
 */
data class NextTripFormatted(
    var tripID: String,
    var destination: String,
    var pickupTimeInterval: String,
    var dropoffTimeInterval: String,
    var pickupLocation: String,
    var dropoffLocation: String,
    var nextTripVehicleStatus: SpannableString,
    var stopsBeforeDropoffText: String?,
    var showLocationLinks: Boolean,
    var isWillcallTrip: Boolean,
    var showEstimatedPickupDropoffTime: Boolean,
)
