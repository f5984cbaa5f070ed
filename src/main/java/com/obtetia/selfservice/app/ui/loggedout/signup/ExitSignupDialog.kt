/*
 * Asks the user to confirm leaving signup in an AlertDialog and reports a "Yes" answer to the
 * Listener set through setListener. "Cancel" only dismisses the dialog.
 */
package com.obtetia.selfservice.app.ui.loggedout.signup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class ExitSignupDialog : DialogFragment() {

    /**
     * Must be assigned through setListener before the user presses "Yes". Otherwise the positive
     * click throws UninitializedPropertyAccessException.
     */
    internal lateinit var listener: Listener

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    interface Listener {
        fun onClickYesExitSignup()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Fails fast with IllegalStateException when the fragment is not attached, before
        // requireContext is called.
        context ?: throw IllegalStateException("Context cannot be null")

        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage(R.string.do_you_want_to_exit_signup)

        builder.setPositiveButton(R.string.yes) { _, _ ->
            listener.onClickYesExitSignup()
        }
        builder.setNegativeButton(R.string.cancel) { _, _ ->
            dismiss()
        }
        return builder.create()
    }

    companion object {
        fun newInstance(): ExitSignupDialog {
            return ExitSignupDialog()
        }
    }
}
