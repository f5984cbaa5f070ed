package com.obtetia.selfservice.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The global action of the logged-out graph (logged_out_graph). The private constructor leaves the
 * companion factory as the only entry point.
 */
class LoggedOutGraphDirections private constructor() {
  companion object {
    fun actionGlobalExitSignUp(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_exit_signUp)
  }
}
