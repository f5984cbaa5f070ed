/*
 * Builds the NavDirections objects the email screen passes to navigate. Each factory pairs a
 * navigation action id with the Bundle of arguments its destination reads. The private constructor
 * leaves the companion factories as the only entry point. The address action carries whichTask and
 * isPopBackFromState; the mobility aid and login name actions carry only whichTask. The pop back
 * to the review carries no arguments, and the global exit delegates to LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class SignupEmailFragmentDirections private constructor() {
  /**
   * As data classes, two directions with the same arguments compare equal.
   */
  private data class ActionSignupEmailToAddress(
    val whichTask: Int,
    val isPopBackFromState: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_email_to_address

    /**
     * Bundle keys must match the names the destination reads; for example, the fragment's call
     * yields whichTask = TASK_SIGN_UP and isPopBackFromState = false.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        result.putBoolean("isPopBackFromState", this.isPopBackFromState)
        return result
      }
  }

  private data class ActionSignupEmailToMobilityAid(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_email_to_mobility_aid

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionSignupEmailToLoginName(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_email_to_login_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    /**
     * isPopBackFromState defaults to false, which is what the fragment's call with only whichTask
     * produces.
     */
    fun actionSignupEmailToAddress(whichTask: Int, isPopBackFromState: Boolean = false): NavDirections = ActionSignupEmailToAddress(whichTask, isPopBackFromState)

    fun actionSignupEmailToMobilityAid(whichTask: Int): NavDirections = ActionSignupEmailToMobilityAid(whichTask)

    fun actionSignupEmailToLoginName(whichTask: Int): NavDirections = ActionSignupEmailToLoginName(whichTask)

    /**
     * ActionOnlyNavDirections wraps just the action id and supplies an empty arguments Bundle.
     */
    fun actionSignupEmailPopBackToReview(): NavDirections = ActionOnlyNavDirections(R.id.action_signup_email_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
