package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import com.obtetia.selfservice.app.utils.FutureTripFormatted

/**
 * Called by the row binding with the tapped row's trip; hands its trip id on.
 */
class FutureTripOnClickListener(val clickListener: (tripId: String) -> Unit) {
    fun onClick(trip: FutureTripFormatted) = clickListener(trip.tripID)
}
