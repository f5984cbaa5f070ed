/*
 * Provides the navigation actions that can leave the signup address screen. The two forward
 * actions carry whichTask in their bundle under the same key that SignupAddressFragmentArgs reads.
 * The state picker and pop-back-to-review actions take no arguments. The global exit action comes
 * from LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor means callers use only the companion factories.
 */
class SignupAddressFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same whichTask compare equal.
   */
  private data class ActionSignupAddressToMobilityAid(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_address_to_mobility_aid

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionSignupAddressToLoginName(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_address_to_login_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    fun actionSignupAddressToMobilityAid(whichTask: Int): NavDirections =
        ActionSignupAddressToMobilityAid(whichTask)

    fun actionSignupAddressToLoginName(whichTask: Int): NavDirections =
        ActionSignupAddressToLoginName(whichTask)

    /**
     * ActionOnlyNavDirections supplies an empty argument bundle, so no arguments reach the
     * destination.
     */
    fun actionSelectState(): NavDirections = ActionOnlyNavDirections(R.id.action_select_state)

    fun actionSignupAddressPopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_address_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections =
        LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
