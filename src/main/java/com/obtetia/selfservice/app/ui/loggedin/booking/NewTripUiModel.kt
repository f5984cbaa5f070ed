/*
 * Holds the new-trip screen's outcomes, each a nullable Event; a null field means no outcome of
 * that kind in this state.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.utils.Event

data class NewTripUiModel(
  val showError: Event<String>?,
  val bookTripSuccess: Event<RemoteBookedTrip>?,
  val cancelTripSuccess: Event<Int>?,
  val fetchAllTripsSuccess: Event<Int>?,
  val informExtendedWindow: Event<RemoteBookedTrip>?
)
