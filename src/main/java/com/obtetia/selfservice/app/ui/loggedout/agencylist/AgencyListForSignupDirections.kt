/*
 * Builds the NavDirections that AgencyListForSignup passes to navigate: one action that carries
 * whichTask to the enter-name screen, and argument-free actions for the cannot-signup screen, the
 * pop back to signup review, the popup action and a global exit from signup.
 */
package com.obtetia.selfservice.app.ui.loggedout.agencylist

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

public class AgencyListForSignupDirections private constructor() {
  /**
   * Private so callers can only get it through actionAgencyListToSignupName.
   */
  private data class ActionAgencyListToSignupName(
    public val whichTask: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_agencyList_to_signup_name

    /**
     * The key matches the one AgencyListForSignupArgs reads, so the target screen receives
     * whichTask under the same name.
     */
    public override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  public companion object {
    public fun actionAgencyListToSignupName(whichTask: Int): NavDirections =
        ActionAgencyListToSignupName(whichTask)

    public fun actionAgencyListPopBackToSignupReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agencyList_popBack_to_signup_review)

    public fun actionAgencyListToCannotSignup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agencyList_to_cannot_signup)

    public fun popup(): NavDirections = ActionOnlyNavDirections(R.id.popup)

    /**
     * Delegates to LoggedOutGraphDirections, so this graph-wide action can also be reached from
     * this screen's directions.
     */
    public fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
