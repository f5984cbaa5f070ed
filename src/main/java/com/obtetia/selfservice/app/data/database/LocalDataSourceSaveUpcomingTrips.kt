/*
 * Syncs locally stored upcoming trips with the server list, matched by tripId: local trips that
 * are no longer listed are deleted, and listed ones are replaced.
 */
package com.obtetia.selfservice.app.data.database

import com.obtetia.selfservice.app.data.model.local.BookedTrip

fun LocalDataSource.syncSaveUpcomingTrips(trips: List<BookedTrip>) {

    // Trips of any other type are ignored, so they are neither saved nor used to delete anything.
    val upcomingTrips = trips.filter { it.type == 1 }
    val upcomingTripsExistingIds = upcomingTrips.map { it.tripId }
    // This is computed from the incoming list before any box changes are made.
    val nextTripId = markNextTrip(upcomingTrips)
    val localUpcomingTrips = findUpcomingTripsAscending()
    localUpcomingTrips.forEach { localTrip ->
        if (!upcomingTripsExistingIds.contains(localTrip.tripId)) {
            tripBox.remove(localTrip.id)
        }
    }

    upcomingTrips.forEach { upcomingTrip ->
        localUpcomingTrips.find {
            it.tripId == upcomingTrip.tripId
        }?.let {
            tripBox.remove(it.id)
        }
        tripBox.put(upcomingTrip)
    }

    nextTripId?.run {
        clearOldIsNextFlag(this)
    }
}
