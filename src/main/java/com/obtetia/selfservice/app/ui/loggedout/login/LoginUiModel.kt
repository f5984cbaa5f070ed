/*
 * Login screen state with separate nullable Event slots for the login and initialization outcomes.
 */
package com.obtetia.selfservice.app.ui.loggedout.login

import com.obtetia.selfservice.app.utils.Event

data class LoginUiModel (
    val loginError: Event<String>?,
    val loginSuccess: Event<Int>?,
    val initializeError: Event<String>?,
    val initializeSuccess: Event<Boolean>?
)
