/*
 * Shows a booking confirmation whose text is stored in the arguments bundle by newInstance and
 * rendered as HTML. The OK tap is reported to listener, which the host assigns after creation.
 * Tapping outside does not close it.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class BookingSuccessDialog : DialogFragment() {

    /**
     * This is lateinit, so it has to be assigned before OK is tapped, or the access throws.
     */
    internal lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // Without arguments, the dialog is built with no message and no buttons.
        if (arguments != null) {
            // Newlines become "<br />" because HTML parsing would fold them into spaces. For
            // example, "Pickup 10:00\nSeat 4" shows as two lines.
            builder.setMessage(
                HtmlCompat.fromHtml(
                    requireArguments().getString(MESSAGE)!!.replace("\n", "<br />"),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            )
            builder.setPositiveButton(R.string.ok) { _, _ ->
                listener.onClickOkForBookingSuccessDialog()
            }
        }
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        /**
         * Keeping the message in arguments lets it survive recreation by the fragment manager.
         */
        fun newInstance(message: String) =
            BookingSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    interface Listener {
        fun onClickOkForBookingSuccessDialog()
    }

}
