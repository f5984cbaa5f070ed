/*
 * Holds signals for the canceled-trips screen, each a nullable Event: error text, an Int refresh
 * result and a Boolean fetch-more result.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import com.obtetia.selfservice.app.utils.Event

data class CanceledTripsUiModel (
    val showError: Event<String>?,
    val refreshSuccess: Event<Int>?,
    val fetchMoreSuccess: Event<Boolean>?
)
