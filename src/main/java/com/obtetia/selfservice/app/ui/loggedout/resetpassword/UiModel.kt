/*
 * One-shot events for the reset screen; a null field means no such event.
 */
package com.obtetia.selfservice.app.ui.loggedout.resetpassword

import com.obtetia.selfservice.app.utils.Event

data class UiModel(
    val showError: Event<String>?,
    val showSuccess: Event<Int>?,
    val changeAgency: Event<Boolean>?
)
