package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

import android.view.View
import com.obtetia.selfservice.app.utils.CancelingTripFormatted

/**
 * Called by CancelingTripAdapter with the tapped row's trip and the row's view (for the spoken
 * announcement) after the row has toggled its check mark.
 */
class CancelingTripOnClickListener(val clickListener: (trip: CancelingTripFormatted, clickedView: View) -> Unit) {
    fun onClick(trip: CancelingTripFormatted, clickedView: View) = clickListener(trip, clickedView)
}
