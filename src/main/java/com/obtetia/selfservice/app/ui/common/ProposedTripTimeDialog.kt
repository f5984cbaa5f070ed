/*
 * Poses a yes/no question whose arguments text is rendered as HTML, with newlines kept as line
 * breaks. Each answer is passed to its own listener method. Unlike the sibling dialogs, touching
 * outside is left enabled, so that or the back button closes it without calling either method.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class ProposedTripTimeDialog : DialogFragment() {

    /**
     * This is lateinit, so it has to be assigned before Yes or No is tapped, or the access throws.
     */
    internal lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        if (arguments != null) {
            // For example, "Proposed 14:30\nAccept?" becomes "Proposed 14:30<br />Accept?" before
            // HtmlCompat parses it, so the two lines stay separate.
            builder.setMessage(
                HtmlCompat.fromHtml(
                    requireArguments().getString(MESSAGE)!!.replace("\n", "<br />"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            builder.setPositiveButton(R.string.yes) { _, _ ->
                listener.onClickYesForProposedTripTimeDialog()
            }
            builder.setNegativeButton(R.string.no) { _, _ ->
                listener.onClickNoForProposedTripTimeDialog()
            }
        }
        // The default cancel-on-outside-touch is left in place here.
        return builder.create()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun newInstance(message: String) =
            ProposedTripTimeDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    interface Listener {
        fun onClickYesForProposedTripTimeDialog()
        fun onClickNoForProposedTripTimeDialog()
    }

}
