package com.obtetia.selfservice.app.ui.loggedin.common

import androidx.fragment.app.activityViewModels
import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.ui.SharedViewModelForLoggedin
import com.obtetia.selfservice.app.ui.common.BaseFragment
import timber.log.Timber

/**
 * Subclasses supply addPaymentMethod and showErrorDialog; this class turns a Drop-in result into a
 * request and reports failures.
 */
abstract class BrainTreeFragment : BaseFragment(), DropInListener {
    protected val sharedViewModel: SharedViewModelForLoggedin by activityViewModels()

    protected var braintreeKey: String? = null

    /**
     * Get Braintree key from the system configuration.
     * If it's null, show error dialog.
     */
    protected fun loadBraintreeKey() {
        val key = sharedViewModel.systemConfig?.braintreeTokenizationKey
        if (key == null) {
            val errMessage = getString(R.string.error_braintree_key_missing)
            showErrorDialog(errMessage)
        }

        // A missing key leaves braintreeKey unchanged, so a key loaded earlier is kept.
        key?.let {
            braintreeKey = it
        }
    }

    /**
     * Braintree callback on successfully adding new payment method.
     * */
    override fun onDropInSuccess(dropInResult: DropInResult) {
        Timber.d("Got result from Braintree")
        val nonce = dropInResult.paymentMethodNonce?.string.toString()
        val cardType = dropInResult.paymentMethodType?.name.toString()
        // Both nulls reach the string as "null". Type name X with a description ending in "34"
        // gives "X ****34".
        val lastTwo = dropInResult.paymentDescription?.takeLast(2)
        val cardName = "$cardType ****$lastTwo"

        val addPaymentMethodRequest = AddPaymentMethodRequest(cardName, nonce)

        addPaymentMethod(addPaymentMethodRequest)
    }

    abstract fun addPaymentMethod(braintreeResult: AddPaymentMethodRequest)

    /**
     * Braintree callback on failure adding new payment method.
     * */
    override fun onDropInFailure(error: Exception) {
        // A user cancel is not treated as a failure, so no dialog is shown.
        if (error is UserCanceledException) {
            Timber.i("User cancelled Braintree add payment method process")
            // the user cancelled the add payment method process
        } else {
            Timber.e("ERROR during Braintree add payment method process: ${error.message.toString()}")
            // there was an error during the add payment method process
            val errMessage = getString(R.string.error_braintree_result) + " " + error.message.toString()
            showErrorDialog(errMessage)
        }
    }

    abstract fun showErrorDialog(msg: String)
}
