/*
 * Builds the navigation actions that leave the birthday screen. These are a forward move to the
 * email step carrying whichTask, a pop back to the review with no arguments, and a global exit
 * taken from the graph-level directions.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor leaves the companion's factories as the only way to get these
 * directions.
 */
class SignupBirthdayFragmentDirections private constructor() {
  private data class ActionSignupBirthdayToEmail(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signup_birthday_to_email

    /**
     * Packs whichTask under "whichTask", the same key SignupBirthdayFragmentArgs reads.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  companion object {
    fun actionSignupBirthdayToEmail(whichTask: Int): NavDirections =
        ActionSignupBirthdayToEmail(whichTask)

    fun actionSignupBirthdayPopBackToReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signup_birthday_popBack_to_review)

    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
