/*
 * Asks a question from the arguments bundle with OK and Cancel. Only OK reaches the listener,
 * while Cancel just closes the dialog. Tapping outside does not dismiss it.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class InfoDialogWithCancelOk : DialogFragment() {

    /**
     * This is lateinit, so the host has to set it before OK is tapped, or the access throws.
     */
    internal lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        if (arguments != null) {
            builder.setMessage(requireArguments().getString(MESSAGE))
            builder.setPositiveButton(R.string.ok) { _, _ ->
                listener.onDialogPositiveClick()
            }
            // The listener is not told about Cancel, so the host cannot tell it apart from a
            // back-button dismissal.
            builder.setNegativeButton(R.string.cancel) { _, _ ->
                this.dismiss()
            }
        }
        // The back button still cancels, since only outside touches are disabled.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun newInstance(message: String) =
            InfoDialogWithCancelOk().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    interface Listener {
        fun onDialogPositiveClick()
    }
}
