/*
 * Builds the navigation requests that lead away from the signup review screen. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections. That class
 * pairs a fixed action id from R with a Bundle built when asked for. A navigation controller reads
 * getActionId to pick the destination and getArguments for its inputs. Every destination here gets
 * an Int under "whichTask". The address destination also gets a Boolean, and the exit action is
 * delegated to LoggedOutGraphDirections.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R

/**
 * The private constructor means this class is never instantiated, and callers use only its
 * companion factories.
 */
class SignupReviewInfoFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same whichTask are equal, so repeated requests for
   * the same task compare the same.
   */
  private data class ActionChangeAgency(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_agency

    override fun getArguments(): Bundle {
        // A new Bundle is built on every call, so a caller that changes the returned Bundle does
        // not affect later calls.
        val result = Bundle()
        // Every direction in this class stores the task under this same key, so the destinations
        // can read it the same way.
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangeName(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangePhone(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_phone

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangeEmail(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_email

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  /**
   * With the default, actionChangeAddress(3) gives a Bundle holding whichTask=3 and
   * isPopBackFromState=false.
   */
  private data class ActionChangeAddress(
    val whichTask: Int,
    val isPopBackFromState: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_address

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        // The Boolean is written even when it is the default false, so this Bundle always holds
        // both keys.
        result.putBoolean("isPopBackFromState", this.isPopBackFromState)
        return result
      }
  }

  private data class ActionChangeMobilityAid(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_mobility_aid

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangeLoginName(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_login_name

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangePassword(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_password

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionChangeBirthday(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_change_birthday

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  private data class ActionReviewTerms(
    val whichTask: Int
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_review_terms

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("whichTask", this.whichTask)
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so the private classes are never visible
   * outside. Every factory except the exit one passes whichTask through unchanged.
   */
  companion object {
    fun actionChangeAgency(whichTask: Int): NavDirections = ActionChangeAgency(whichTask)

    fun actionChangeName(whichTask: Int): NavDirections = ActionChangeName(whichTask)

    fun actionChangePhone(whichTask: Int): NavDirections = ActionChangePhone(whichTask)

    fun actionChangeEmail(whichTask: Int): NavDirections = ActionChangeEmail(whichTask)

    fun actionChangeAddress(whichTask: Int, isPopBackFromState: Boolean = false): NavDirections =
        ActionChangeAddress(whichTask, isPopBackFromState)

    fun actionChangeMobilityAid(whichTask: Int): NavDirections = ActionChangeMobilityAid(whichTask)

    fun actionChangeLoginName(whichTask: Int): NavDirections = ActionChangeLoginName(whichTask)

    fun actionChangePassword(whichTask: Int): NavDirections = ActionChangePassword(whichTask)

    fun actionChangeBirthday(whichTask: Int): NavDirections = ActionChangeBirthday(whichTask)

    fun actionReviewTerms(whichTask: Int): NavDirections = ActionReviewTerms(whichTask)

    /**
     * Takes no arguments, and its action id and Bundle come entirely from LoggedOutGraphDirections
     * rather than from a class here.
     */
    fun actionGlobalExitSignUp(): NavDirections = LoggedOutGraphDirections.actionGlobalExitSignUp()
  }
}
