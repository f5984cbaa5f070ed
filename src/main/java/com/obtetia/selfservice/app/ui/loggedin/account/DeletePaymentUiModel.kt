/*
 * Holds one-shot events for the payment deletion screen: an error text or the refreshed
 * payment-method list.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.utils.Event

data class DeletePaymentUiModel(
        val showError: Event<String?>?,
        val deleteCardSuccess: Event<List<PaymentMethod>?>?
)
