/*
 * Builds an AlertDialog around a custom layout whose message is a formatted string with the app
 * name inserted. The single OK button dismisses this DialogFragment.
 */
package com.obtetia.selfservice.app.ui.loggedin.intro

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class UpgradeGreetingsDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Before the fragment is attached the context is null, and the dialog then throws
        // IllegalStateException.
        return context?.let { context ->
            val builder = AlertDialog.Builder(context)

            val inflater = requireActivity().layoutInflater
            // Inflated with no parent because the AlertDialog supplies the container through
            // setView.
            val dialogView: View = inflater.inflate(R.layout.dialog_greetings, null)
            val appName = context.getString(R.string.app_name)

            dialogView.findViewById<TextView>(R.id.greetingsMessage).text =
                context.getString(R.string.upgrade_greeting_dialog_app_message, appName)

            builder
                .setView(dialogView)
                .setPositiveButton(R.string.ok) { _, _ ->
                    dismiss()
                }
            // Create the AlertDialog object and return it
            builder.create()
        } ?: throw IllegalStateException("Context cannot be null")
    }

    companion object {
        /**
         * Takes no arguments; the message depends only on string resources.
         */
        fun newInstance(): UpgradeGreetingsDialog {
            return UpgradeGreetingsDialog()
        }
    }
}
