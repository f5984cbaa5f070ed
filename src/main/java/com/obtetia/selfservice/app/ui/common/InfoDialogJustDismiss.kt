/*
 * Shows a plain message taken from the arguments bundle. Its only button, OK, simply dismisses the
 * dialog, and no callback is made.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class InfoDialogJustDismiss : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Without arguments, the dialog has neither a message nor a button.
        if (arguments != null) {
            builder.setMessage(requireArguments().getString(INFO_DIALOG_MESSAGE))
            builder.setPositiveButton(R.string.ok) { _, _ ->
                dismiss()
            }
        }
        return builder.create()
    }

    companion object {
        private const val INFO_DIALOG_MESSAGE = "INFO_DIALOG_MESSAGE"

        /**
         * The message is stored in arguments so it survives fragment recreation.
         */
        fun newInstance(message: String) =
            InfoDialogJustDismiss().apply {
                arguments = Bundle().apply {
                    putString(INFO_DIALOG_MESSAGE, message)
                }
            }
    }

}
