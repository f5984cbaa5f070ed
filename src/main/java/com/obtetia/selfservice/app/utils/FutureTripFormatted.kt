/*
 * Holds display-ready fields for one upcoming trip row, built by formatFutureTrip.
 */
package com.obtetia.selfservice.app.utils

data class FutureTripFormatted(
    var databaseId: Long,
    var tripID: String,
    var pickupDateTimeIso8601: String?,
    var pickupTimeInterval: String,
    var destination: String,
    var isWillcallTrip: Boolean,
)
