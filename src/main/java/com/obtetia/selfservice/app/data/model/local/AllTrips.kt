/*
 * Groups booked trips into upcoming, past and canceled lists, each empty by default.
 */
package com.obtetia.selfservice.app.data.model.local

data class AllTrips(
    var upcoming: List<BookedTrip> = listOf(),
    var past: List<BookedTrip> = listOf(),
    var canceled: List<BookedTrip> = listOf()
)
