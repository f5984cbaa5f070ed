package com.obtetia.selfservice.app.ui.loggedin.booking.adapter

import androidx.recyclerview.widget.DiffUtil
import com.obtetia.selfservice.app.data.model.local.PaymentMethod

/**
 * Cards are the same item when the server knows them by the same id.
 */
class CreditCardDiffCallback : DiffUtil.ItemCallback<PaymentMethod>() {
    override fun areItemsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean =
        oldItem.idFromServer == newItem.idFromServer

    override fun areContentsTheSame(oldItem: PaymentMethod, newItem: PaymentMethod): Boolean = oldItem == newItem
}
