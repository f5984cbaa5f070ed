/*
 * Builds the navigation actions that leave the mobility-aid screen. The forward action to the
 * login-name screen carries whichTask in its arguments. The action back to review carries no
 * arguments. The sign-up exit is delegated to the logged-out graph's global action. The private
 * constructor means only the companion functions are used.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupMobilityAidFragmentDirections private constructor() {
  private data class ActionSignupMobilityAidToLoginName(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_mobility_aid_to_login_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Uses the same "whichTask" key that SignupMobilityAidFragmentArgs reads.
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    fun actionSignupMobilityAidToLoginName(whichTask: Int):
        NavDirections = ActionSignupMobilityAidToLoginName(whichTask)

    /**
     * No arguments are needed, so the plain ActionOnlyNavDirections wrapper is enough.
     */
    fun actionSignupMobilityAidPopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_mobility_aid_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
