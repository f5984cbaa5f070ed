/*
 * Builds the navigation actions that lead away from the login screen, each as a NavDirections that
 * pairs an R.id action with its arguments. Only the change-agency action carries an argument:
 * whichTask, put into the Bundle as an Int. The other actions use ActionOnlyNavDirections, and the
 * global exit action is taken from LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor means this class is never instantiated; callers use only the companion
 * functions.
 */
class LoginFragmentDirections private constructor() {
    /**
     * Private, so callers see it only as NavDirections; as a data class, two instances are equal
     * when their whichTask matches.
     */
    private data class ActionChangeAgency(
        val whichTask: Int
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_change_agency

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putInt("whichTask", this.whichTask)
                return result
            }
    }

    companion object {
        fun actionLoginToResetPassword(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_to_resetPassword)

        fun actionChangeAgency(whichTask: Int): NavDirections = ActionChangeAgency(whichTask)

        fun actionLoginSuccess(): NavDirections = ActionOnlyNavDirections(R.id.action_login_success)

        fun actionLoginSuccessSuggestBooking(): NavDirections =
                ActionOnlyNavDirections(R.id.action_login_success_suggest_booking)

        fun actionLoginFailed(): NavDirections = ActionOnlyNavDirections(R.id.action_login_failed)

        @Suppress("INACCESSIBLE_TYPE")
        fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
    }
}
