/*
 * Shows a message from the arguments bundle and forwards the OK tap to listener. The listener can
 * be set either through the property or through setListener. Tapping outside does not close it.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class InfoDialogWithCallback : DialogFragment() {

    /**
     * This is lateinit, so it has to be assigned before OK is tapped, or the access throws.
     */
    internal lateinit var listener: Listener

    /**
     * Has the same effect as assigning the property directly, as BaseFragment does inside apply.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        if (arguments != null) {
            builder.setMessage(requireArguments().getString(MESSAGE))
            builder.setPositiveButton(R.string.ok) { _, _ ->
                listener.onDialogPositiveClick()
            }
        }
        // Only touches outside are blocked. The back button can still cancel, and no callback is
        // made in that case.
        return builder.create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    companion object {
        private const val MESSAGE = "MESSAGE"

        fun newInstance(message: String) =
            InfoDialogWithCallback().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE, message)
                }
            }
    }

    interface Listener {
        fun onDialogPositiveClick()
    }
}
