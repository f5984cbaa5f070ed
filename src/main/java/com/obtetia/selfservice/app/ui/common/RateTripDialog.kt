/*
 * Asks the user whether to rate a trip, using a message from the arguments bundle. OK and Cancel
 * are each reported to the optional listener. Tapping outside does not close it.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class RateTripDialog: DialogFragment() {

    /**
     * Nullable rather than lateinit, so with no listener set, both buttons just close the dialog
     * without a callback.
     */
    var listener: Listener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        if (arguments != null) {
            builder.setMessage(requireArguments().getString(MESSAGE))
            builder.setPositiveButton(R.string.ok) { _, _ ->
                listener?.onClickRateTripOk()
            }
            // Unlike InfoDialogWithCancelOk, Cancel is reported here as well.
            builder.setNegativeButton(R.string.cancel) { _, _ ->
                listener?.onClickRateTripCancel()
            }
        }
        // The back button can still dismiss the dialog, and in that case neither listener method
        // runs.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun newInstance(message: String) =
            RateTripDialog().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    interface Listener {
        fun onClickRateTripOk()
        fun onClickRateTripCancel()
    }
}
