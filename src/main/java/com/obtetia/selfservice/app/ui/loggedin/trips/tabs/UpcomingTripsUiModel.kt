package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import com.obtetia.selfservice.app.utils.Event

/**
 * Same shape as the past and canceled models; fetchAllTripsSuccess carries the number of trips.
 */
data class UpcomingTripsUiModel(
    val showError: Event<String>?,
    val refreshSuccess: Event<Int>?,
    val fetchAllTripsSuccess: Event<Int>?
)
