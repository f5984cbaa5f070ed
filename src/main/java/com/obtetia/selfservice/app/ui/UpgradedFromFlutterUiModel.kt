/*
 * Pairs an optional Event-wrapped error string with an optional Event-wrapped integer result from
 * a data fetch.
 */
package com.obtetia.selfservice.app.ui

import com.obtetia.selfservice.app.utils.Event

data class UpgradedFromFlutterUiModel(
    val fetchDataError: Event<String>?,
    val fetchDataSuccess: Event<Int>?
)
