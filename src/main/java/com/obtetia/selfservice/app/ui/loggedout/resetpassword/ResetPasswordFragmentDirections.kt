/*
 * Builds the navigation actions for the reset password screen. The change-agency action carries
 * whichTask in a Bundle, while the global exit is delegated to LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.resetpassword

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

class ResetPasswordFragmentDirections private constructor() {
  private data class ActionChangeAgency(
    public val whichTask: Int
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_change_agency

    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name the destination reads.
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  public companion object {
    public fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()

    public fun actionChangeAgency(whichTask: Int): NavDirections = ActionChangeAgency(whichTask)
  }
}
