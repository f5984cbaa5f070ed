package com.obtetia.selfservice.app.ui.loggedin.account

import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.utils.Event

/**
 * Each emission from AccountViewModel.fetchUser sets exactly one of these.
 */
data class AccountUiModel(
    val showError: Event<String>?,
    val fetchUserSuccess: Event<User>?
)
