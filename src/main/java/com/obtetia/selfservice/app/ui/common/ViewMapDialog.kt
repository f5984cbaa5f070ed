/*
 * Shows a plain-text message from arguments with Okay and View map buttons. Only View map reaches
 * the listener, and Okay just dismisses. The action sits in the negative slot here, the reverse of
 * VehicleNearDialog.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class ViewMapDialog : DialogFragment() {
    internal lateinit var listener: Listener

    interface Listener {
        fun onViewMapButtonClick()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        fun newInstance(message: String): ViewMapDialog {
            val dialog = ViewMapDialog()
            val args = Bundle()
            args.putString(MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        arguments?.let {
            // The message is passed as a plain String, unlike ReturnTripDialog, so newlines
            // display as written and any tags appear literally.
            builder.setMessage(it.getString(MESSAGE))
                .setPositiveButton(R.string.okay) { _, _ ->
                    dismiss()
                }.setNegativeButton(R.string.view_map) { _, _ ->
                    listener.onViewMapButtonClick()
                }
            return builder.create()
        }
        // Reached only when arguments are null, and it returns a dialog with no message or
        // buttons.
        return builder.create()
    }
}
