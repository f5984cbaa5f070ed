/*
 * Pairs the change-password screen's optional error-message and success events.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import com.obtetia.selfservice.app.utils.Event

data class ChangePswUiModel(
    val showError: Event<String>?,
    val showSuccess: Event<Int>?
)
