/*
 * Provides the common base that screen fragments extend: two injected fields, a presentation
 * component built from the hosting activity, and small helpers for input errors, connectivity,
 * dialing, dialogs and phone-number extraction. All dialogs are routed through dialogsManager
 * under a caller-chosen tag. dialogsManager is lateinit, so injection through
 * presentationComponent has to run before any dialog helper or isNetworkAvailable is called.
 */
package com.obtetia.selfservice.app.ui.common

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import com.obtetia.selfservice.app.ObtetiaApplication
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationComponent
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationModule
import com.obtetia.selfservice.app.utils.checkIsNetworkAvailable
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import javax.inject.Inject
import timber.log.Timber

open class BaseFragment : Fragment() {

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var sharedPref: ObtetiaSharedPreferences

    /**
     * Has no backing field, so each read builds a new PresentationComponent. requireActivity
     * throws if the fragment is not attached.
     */
    protected val presentationComponent: PresentationComponent
        get() = (activity?.application as ObtetiaApplication)
            .applicationComponent
            .newPresentationComponent(PresentationModule(requireActivity()))

    /**
     * Null arguments make this a no-op. Each call adds one more watcher rather than replacing one.
     */
    protected fun setRemoveErrorWatcher(textInput: TextInputEditText?, wrapper: TextInputLayout?) {
        // Clears the wrapper's error as soon as the user edits the field
        textInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                wrapper?.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * When offline, shows the not-connected dialog under the tag "NetworkNotConnected" and returns
     * false, so callers can stop before sending a request.
     */
    protected fun isNetworkAvailable(): Boolean {
        if (!activity.checkIsNetworkAvailable()) {
            showInfoDialog(R.string.network_not_connected, "NetworkNotConnected")
            return false;
        }
        return true
    }

    /**
     * A null or empty number does nothing. ACTION_DIAL opens the dialer with the number filled in,
     * and the user still places the call.
     */
    protected fun callAgency(agencyPhoneNumber: String?) {
        Timber.d("Agency phone button clicked.")
        if (!agencyPhoneNumber.isNullOrEmpty()) {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", agencyPhoneNumber, null)))
        }
    }

    /**
     * The tag is handed to dialogsManager together with the dialog.
     */
    protected fun showInfoDialog(msg: String, tag: String) {
        InfoDialogJustDismiss.newInstance(msg).let { dialog ->
            dialogsManager.showDialog(dialog, tag)
        }
    }

    /**
     * The buttons are labelled call and cancel. The listener is attached before the dialog is
     * shown.
     */
    protected fun showLocationRestrictionDialog(
        msg: String, tag: String, listener: DialogWithTwoCallbackButtons.Listener
    ) {
        DialogWithTwoCallbackButtons.newInstance(R.string.call, R.string.cancel, msg)
            .apply { this.listener = listener }
            .also { dialog ->
                dialogsManager.showDialog(dialog, tag)
            }
    }

    protected fun showRemoveAccountInfoDialog(
        msg: String, tag: String, listener: InfoDialogWithCallback.Listener
    ) {
        InfoDialogWithCallback.newInstance(msg).apply { this.listener = listener }.let { dialog ->
            dialogsManager.showDialog(dialog, tag)
        }
    }

    /**
     * If the fragment is detached, activity is null and no dialog appears.
     */
    protected fun showInfoDialog(msgId: Int, tag: String) {
        activity?.getString(msgId)?.let {
            showInfoDialog(it, tag)
        }
    }

    protected fun extractPhoneNumber(text: String): List<String> {
        // Needs a '+' and four digit groups of 1 to 3 digits, each separated by at most one hyphen
        // or space. For example, "Ring +41 22 123 456" yields "+41 22 123 456", while "+41 22"
        // matches nothing.
        val pattern = "\\+\\d{1,3}[-\\s]?\\d{1,3}[-\\s]?\\d{1,3}[-\\s]?\\d{1,3}"
        val m = Pattern.compile(pattern).matcher(text);
        val listPhones = ArrayList<String>()
        // Each find resumes after the previous match, so matches never overlap. With no match the
        // list is empty.
        while (m.find()) {
            listPhones.add(m.group())
        }
        return listPhones
    }
}
