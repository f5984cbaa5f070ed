/*
 * A Moshi-mapped result holding two required integer lists: cancelled and failed trips.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelListOfTripsResponse(
    val cancelledTrips: List<Int>,
    val failedTrips: List<Int>
)
