/*
 * Shows an account-removal confirmation whose message text comes from the arguments Bundle filled
 * by newInstance. The positive button only closes the dialog, and only the negative button reports
 * to the listener. The host must set the listener before the user taps that button.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class RemoveAccountDialog : DialogFragment() {
    /**
     * Assigned by the host after newInstance; because it is lateinit, tapping the remove button
     * before assignment throws.
     */
    internal lateinit var listener: Listener

    interface Listener {
        fun onRemoveAccountButtonClick()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        fun newInstance(message: String): RemoveAccountDialog {
            val dialog = RemoveAccountDialog()
            val args = Bundle()
            args.putString(MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // When arguments are absent, no title, message or buttons are set, and the fallback create
        // below yields a bare dialog.
        arguments?.let {
            builder.setMessage(it.getString(MESSAGE))
                .setTitle(R.string.remove_account_dialog_title)
                .setPositiveButton(R.string.cancel) { _, _ ->
                    dismiss()
                }.setNegativeButton(R.string.remove_my_account) { _, _ ->
                    listener.onRemoveAccountButtonClick()
                }
            return builder.create()
        }
        return builder.create()
    }
}
