package com.obtetia.selfservice.app.ui.loggedout.signup

import android.animation.ObjectAnimator
import android.app.Activity
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.obtetia.selfservice.app.LoggedOutGraphDirections
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedout
import com.obtetia.selfservice.app.ui.common.BaseFragment
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.hideKeyboard
import timber.log.Timber

/**
 * Base for the signup step screens: it provides the exit menu item, the exit confirmation dialog
 * and the step progress animation.
 */
abstract class SignupFragment : BaseFragment(), ExitSignupDialog.Listener {

    val sharedViewModel: SharedViewModelForLoggedout by activityViewModels()

    // Tag under which the exit dialog is registered with the dialogs manager, so a shown
    // dialog can be found again when this fragment resumes.
    private var exitSignupDialogTag: String = "ExitSignupDialog"
    private var exitSignupDialog: ExitSignupDialog? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)
        // The exit item only appears if the subclass calls setHasOptionsMenu(true).
        inflater.inflate(R.menu.signup_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == R.id.exit_signup) {
            Timber.d("OptionsItem exit_signUp clicked!")
            showExitSignupDialog()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()

        if (dialogsManager.isDialogCurrentlyShown(exitSignupDialogTag)) {

            // Get back the currently shown dialog, which may have been recreated, and point
            // its callback interface at this fragment again.
            exitSignupDialog =
                dialogsManager.getCurrentlyShownDialog() as ExitSignupDialog
            // Without this, choosing yes in a dialog that survived recreation would reach no live
            // fragment.
            exitSignupDialog!!.setListener(this)
        }
    }

    /**
     * Animates the progress bar from the pre-calculated progress of the previous step
     * to the pre-calculated progress of the given step.
     * */
    fun initProgressBar(progressBar: ProgressBar, step: AppConstants.SignupStep) {

        val progressTo: Int? = sharedViewModel.progress[step]

        if (progressTo != null) {

            // lowerEntry needs progress to be a sorted map keyed by step; it takes the nearest
            // earlier step, and the first step has none, so it starts at 0. With 20 stored for the
            // previous step and 40 for this one, the bar animates 20 to 40.
            val progressFrom: Int = sharedViewModel.progress.lowerEntry(step)?.value ?: 0

            // "progress" names the ProgressBar setProgress property, looked up by name at run
            // time.
            ObjectAnimator.ofInt(progressBar, "progress", progressFrom, progressTo)
                .apply {

                    duration = 450
                    interpolator = AccelerateInterpolator()
                    start()
                }
        } else {
            // A step with no stored value leaves the bar where it is.
            Timber.e("Error! Can not find pre-calculated progress for $step")
        }
    }

    private fun showExitSignupDialog() {

        exitSignupDialog = ExitSignupDialog.newInstance()
        exitSignupDialog!!.setListener(this)

        dialogsManager.showDialog(exitSignupDialog!!, exitSignupDialogTag)
    }

    fun exitSignup() {

        // Only valid while attached to an activity; otherwise this cast throws.
        val containerActivity = activity as Activity

        hideKeyboard(containerActivity)

        // All signup registration related data should be cleared.
        sharedViewModel.clearAll()

        // Navigate from any current destination screen. This is because an global action defined.
        findNavController().navigate(
            LoggedOutGraphDirections.actionGlobalExitSignUp()
        )
    }

    /**
     * Confirming in the dialog takes the same path as any other exit.
     */
    override fun onClickYesExitSignup() = exitSignup()
}
