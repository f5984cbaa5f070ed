/*
 * Result of one registration-fields load, with the error or success wrapped in Event.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.utils.Event

data class UiModel(
    val showError: Event<String>?,
    val showSuccess: Event<RequiredRegistrationFields>?
)
