/*
 * Moshi-mapped cancellation details: an optional return trip and an optional list of other booked
 * trips.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancellationInfoResponse(
    val returnTrip: RemoteBookedTrip?,
    val otherTrips: List<BookedTrip>?
)
