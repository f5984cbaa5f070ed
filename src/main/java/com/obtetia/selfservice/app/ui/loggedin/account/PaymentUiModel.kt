/*
 * Holds one payment-screen update: an error message or the returned payment method list, each
 * wrapped in Event.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.utils.Event

data class PaymentUiModel(
    val showError: Event<String>?,
    val addCardSuccess: Event<List<PaymentMethod>>?
)
