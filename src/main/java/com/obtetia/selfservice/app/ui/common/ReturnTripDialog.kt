/*
 * Asks a yes-or-no question about a return trip, using a message passed through arguments and
 * rendered as HTML. Each button forwards to its own listener method, and outside taps cannot close
 * the dialog.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class ReturnTripDialog : DialogFragment() {
    internal lateinit var listener: Listener

    interface Listener {
        fun onClickYesForReturnTripDialog()
        fun onClickNoForReturnTripDialog()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        fun newInstance(message: String): ReturnTripDialog {
            val dialog = ReturnTripDialog()

            val args = Bundle()
            args.putString(MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        arguments?.let {
            // HTML parsing collapses plain newlines, so each one becomes <br />; for example,
            // "Trip booked\nReturn?" shows on two lines. Any tags already in the message are also
            // interpreted, and !! throws if the MESSAGE entry is missing.
            val message = it.getString(MESSAGE)!!.replace("\n", "<br />")
            builder.setMessage(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.yes) { _, _ ->
                    listener.onClickYesForReturnTripDialog()
                }.setNegativeButton(R.string.no) { _, _ ->
                    listener.onClickNoForReturnTripDialog()
                }
        }
        val dialog = builder.create()
        // Taps outside the dialog no longer dismiss it, so the user answers with a button; this
        // call leaves back-key cancelling unchanged.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
