/*
 * Holds one screen state: an optional one-shot error message and an optional cancellation result
 * made of two lists of IDs.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips

import com.obtetia.selfservice.app.utils.Event
import kotlin.Pair

data class CancelingTripsUiModel(
  val showError: Event<String>?,
  val cancelTripsSuccess: Event<Pair<List<String>, List<String>>>?
)
