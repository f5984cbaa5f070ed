package com.obtetia.selfservice.app.ui.loggedin.trips

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.utils.Event

/**
 * TripRatingViewModel sets exactly one field per emission.
 */
data class TripRatingUiModel(
  val showError: Event<String>?,
  val ratingSuccess: Event<Int>?,
  val fetchTripSuccess: Event<BookedTrip>?
)
