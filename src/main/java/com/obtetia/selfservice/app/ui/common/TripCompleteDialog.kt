/*
 * Confirms that a trip is complete, using a message passed through arguments. OK and Cancel each
 * call their own listener method, so the host handles both outcomes. Taps outside the dialog do
 * not close it.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class TripCompleteDialog : DialogFragment() {
    internal lateinit var listener: Listener

    interface Listener {
        fun onClickTripCompleteOk()
        fun onClickTripCompleteCancel()
    }

    companion object {
        private const val MESSAGE = "MESSAGE"
        fun newInstance(message: String): TripCompleteDialog {
            val dialog = TripCompleteDialog()

            val args = Bundle()
            args.putString(MESSAGE, message)
            dialog.arguments = args
            return dialog
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        // If arguments are missing, the builder gets no message or buttons, yet a dialog is still
        // created and returned below.
        arguments?.let {
            builder.setMessage(it.getString(MESSAGE))
                .setPositiveButton(R.string.ok) { _, _ ->
                    listener.onClickTripCompleteOk()
                }.setNegativeButton(R.string.cancel) { _, _ ->
                    listener.onClickTripCompleteCancel()
                }
        }
        val dialog = builder.create()
        // Outside taps are ignored, so the dialog ends through a button, which also dismisses it,
        // or through the back key.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
