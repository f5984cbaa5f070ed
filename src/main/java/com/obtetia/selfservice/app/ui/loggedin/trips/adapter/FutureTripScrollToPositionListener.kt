package com.obtetia.selfservice.app.ui.loggedin.trips.adapter

/**
 * Called by FutureTripAdapter with the adapter position of a newly booked row it has bound.
 */
class FutureTripScrollToPositionListener(val listener: (position: Int) -> Unit) {
    fun onScroll(position: Int) = listener(position)
}
