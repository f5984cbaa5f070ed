package com.obtetia.selfservice.app.utils

/**
 * A cancelled trip row; the raw pickup time may be null.
 */
data class CanceledTripFormatted(
    var databaseId: Long,
    var tripID: String,
    var pickupDateTimeIso8601: String?,
    var pickupTimeInterval: String,
    var destination: String,
)
