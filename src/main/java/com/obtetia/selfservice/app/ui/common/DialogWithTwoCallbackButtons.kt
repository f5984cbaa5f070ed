/*
 * Shows a message with two buttons and reports the tapped button to a listener the caller sets.
 * The button texts are string resource ids. newInstance stores the texts and message in the
 * fragment arguments, which survive re-creation, and onCreateDialog reads them back to build an
 * AlertDialog. The listener lives only in a field, so after re-creation it has to be set again
 * before a tap.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class DialogWithTwoCallbackButtons : DialogFragment() {

    /**
     * Must be set before a button is tapped, or this lateinit field throws.
     */
    lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireArguments throws when the dialog was not built through newInstance.
        val arguments = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setMessage(arguments.getString(MESSAGE))
            .setPositiveButton(arguments.getInt(POSITIVE_TEXT)) { _, _ ->
                listener.onPositiveButtonClick()
            }
            .setNegativeButton(arguments.getInt(NEGATIVE_TEXT)) { _, _ ->
                listener.onNegativeButtonClick()
            }
            .create()
    }

    companion object {
        private const val POSITIVE_TEXT = "POSITIVE_TEXT"
        private const val NEGATIVE_TEXT = "NEGATIVE_TEXT"
        private const val MESSAGE = "MESSAGE"

        fun newInstance(
            @StringRes positiveText: Int,
            @StringRes negativeText: Int,
            message: String
        ) = DialogWithTwoCallbackButtons().apply {
            arguments = Bundle().apply {
                putInt(POSITIVE_TEXT, positiveText)
                putInt(NEGATIVE_TEXT, negativeText)
                putString(MESSAGE, message)
            }
        }
    }

    interface Listener {
        fun onPositiveButtonClick()
        fun onNegativeButtonClick()
    }
}
