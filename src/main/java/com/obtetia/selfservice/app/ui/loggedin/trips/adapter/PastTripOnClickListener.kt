package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import com.obtetia.selfservice.app.utils.PastTripFormatted

/**
 * Called by the row binding with the tapped row's trip; hands its trip id on.
 */
class PastTripOnClickListener(val clickListener: (tripId: String) -> Unit) {
    fun onClick(trip: PastTripFormatted) = clickListener(trip.tripID)
}
