package com.obtetia.selfservice.app.ui.loggedin.account

import com.obtetia.selfservice.app.utils.Event

/**
 * Outcome of signing out; each emission sets exactly one of these.
 */
data class PersonalUiModel(
    val logoutError: Event<String>?,
    val logoutSuccess: Event<Boolean>?
)

/**
 * Outcome of removing the account; each emission sets exactly one of these.
 */
data class RemoveAccountUiModel(
    val removeAccountError: Event<String>?,
    val removeAccountSuccess: Event<Boolean>?
)
