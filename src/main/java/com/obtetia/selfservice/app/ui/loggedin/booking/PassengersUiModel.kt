package com.obtetia.selfservice.app.ui.loggedin.booking

import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.utils.Event

/**
 * What a trip validation (ValidateTripViewModel) ends in: an error text, or the trip's fare.
 */
data class PassengersUiModel(
    val showError: Event<String>?,
    val validateTripSuccess: Event<TripValidationResponse>?
)
