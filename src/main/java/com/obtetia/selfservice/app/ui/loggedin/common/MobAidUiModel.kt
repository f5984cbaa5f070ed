/*
 * Groups nullable Event wrappers for an error message, an Int change result and a trip validation
 * response.
 */
package com.obtetia.selfservice.app.ui.loggedin.common

import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import com.obtetia.selfservice.app.utils.Event

data class MobAidUiModel(
    val showError: Event<String>?,
    val changeMobilityAidSuccess: Event<Int>?,
    val validateTripSuccess: Event<TripValidationResponse>?
)
