package com.obtetia.selfservice.app.data.trips

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.toBookedTrip

/**
 * Copies onto the stored next trip what the server changes while the trip runs (status, times,
 * vehicle and driver, rating). Id, type and the next-trip flag stay as they are.
 */
fun updateNextTripFields(nextTrip: BookedTrip, trip: RemoteBookedTrip) {
    val polled = trip.toBookedTrip()
    nextTrip.status = polled.status
    nextTrip.vehicleStatus = polled.vehicleStatus
    nextTrip.willcallStatus = polled.willcallStatus
    nextTrip.earliestPickupTimeIso8601 = polled.earliestPickupTimeIso8601
    nextTrip.latestPickupTimeIso8601 = polled.latestPickupTimeIso8601
    nextTrip.earliestDropoffTimeIso8601 = polled.earliestDropoffTimeIso8601
    nextTrip.latestDropoffTimeIso8601 = polled.latestDropoffTimeIso8601
    nextTrip.pickupTime = polled.pickupTime
    nextTrip.dropoffTime = polled.dropoffTime
    nextTrip.pickupRequested = polled.pickupRequested
    nextTrip.cancellable = polled.cancellable
    nextTrip.extendedWindow = polled.extendedWindow
    nextTrip.costAmount = polled.costAmount
    nextTrip.rating = polled.rating
    nextTrip.transportationProvider = polled.transportationProvider
    nextTrip.vehiclePublicId = polled.vehiclePublicId
    nextTrip.driverName = polled.driverName
}
