/*
 * Past-trips counterpart, with the same three nullable Event fields as CanceledTripsUiModel.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import com.obtetia.selfservice.app.utils.Event

data class PastTripsUiModel(
    val showError: Event<String>?,
    val refreshSuccess: Event<Int>?,
    val fetchMoreSuccess: Event<Boolean>?
)
