package com.obtetia.selfservice.app.utils

/**
 * A trip as its details screens show it. The cost fields follow getCosts: formattedDollarCost is
 * the copay, formattedCents the additional-passenger cost and formattedPaidAmount the total.
 */
data class DetailedTripFormatted(
    var tripID: String,
    var pickupTimeInterval: String,
    var pickupLocation: String,
    var dropoffLocation: String,
    var dropoffTimeInterval: String,
    var bookedArriveBy: String?,
    var scheduledLeaveBy: String?,
    var paymentMethodName: String?,
    var paymentFundingName: String,
    var additionalPassengers: String,
    var carNotes: String,
    var dropoffNotes: String,
    var mobilityAid: String,
    var formattedDollarCost: String,
    var formattedCents: String?,
    var formattedPaidAmount: String,
    var selectedRating: Int?,
)
