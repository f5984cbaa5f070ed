package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import com.obtetia.selfservice.app.utils.CanceledTripFormatted

/**
 * Called by the row binding with the tapped row's trip; hands its trip id on.
 */
class CanceledTripOnClickListener(val clickListener: (tripId: String) -> Unit) {
    fun onClick(trip: CanceledTripFormatted) = clickListener(trip.tripID)
}
