package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import android.view.View
import com.obtetia.selfservice.app.data.model.local.PaymentMethod

/**
 * Receives the card tapped in a card list, with the tapped view.
 */
class CardListener(val clickListener: (card: PaymentMethod, view: View) -> Unit) {
    fun onClick(card: PaymentMethod, view: View) = clickListener(card, view)
}
