/*
 * Lets the user choose between leaving at a time and arriving by one. The title and body come from
 * string resources, not arguments, so newInstance needs no parameters. The positive button maps to
 * leave-at and the negative button to arrive-by, and each is forwarded to the listener.
 */
package com.obtetia.selfservice.app.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.Spanned
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.obtetia.selfservice.app.R

class SelectArriveLeaveDialog : DialogFragment() {
    companion object {
        fun newInstance() = SelectArriveLeaveDialog()
    }

    interface Listener {
        fun onLeaveAtButtonClick()
        fun onArriveByButtonClick()
    }

    /**
     * Must be assigned by the host before either button is tapped; otherwise the lateinit access
     * throws.
     */
    internal lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(requireContext().getString(R.string.arrive_leave_select_dialog_title))
            .setMessage(getMessage())
            .setPositiveButton(R.string.button_leave_at) { _, _ ->
                listener.onLeaveAtButtonClick()
            }.setNegativeButton(R.string.button_arrive_by) { _, _ ->
                listener.onArriveByButtonClick()
            }
        return builder.create()
    }

    /**
     * Builds the body by replacing every newline in the resource with <br /> and parsing the
     * result in legacy HTML mode. Line breaks therefore survive the parse, and any inline tags in
     * the resource take effect.
     */
    private fun getMessage(): Spanned {
        val formatter = requireContext().getString(R.string.arrive_leave_select_dialog_content)
        val message = formatter.replace("\n", "<br />")
        return HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
