/*
 * Asks the user to confirm leaving the booking flow. Yes reports back through the listener, which
 * the host must assign before the dialog is shown, and No just dismisses the dialog.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class ExitBookingDialog : DialogFragment() {

    companion object {
        fun newInstance(): ExitBookingDialog {
            return ExitBookingDialog()
        }
    }

    /**
     * If this is read before it is assigned, tapping Yes throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This check fails early with a clear message instead of letting requireContext throw
        // below.
        if (context == null) {
            throw IllegalStateException("Context cannot be null")
        }

        val builder = AlertDialog.Builder(requireContext())

        builder.setMessage(R.string.do_you_want_to_exit_booking)
        builder.setPositiveButton(R.string.yes) { _, _ ->
            listener.onClickYesExitBooking()
        }
        builder.setNegativeButton(R.string.no) { _, _ ->
            dismiss()
        }

        return builder.create()
    }

    interface Listener {
        fun onClickYesExitBooking()
    }

}
