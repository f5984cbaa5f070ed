/*
 * Groups the trip-details screen's outputs (history trips, an error message, a validation response
 * and future trips), each wrapped in Event and null when absent.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.details

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.utils.Event

data class TripDetailsUiModel(
    val fetchHistoryTrips: Event<List<BookedTrip>>?,
    val showError: Event<String>?,
    val validateTripSuccess: Event<TripValidationResponse>?,
    val fetchFutureTrips: Event<List<BookedTrip>>?
    )
