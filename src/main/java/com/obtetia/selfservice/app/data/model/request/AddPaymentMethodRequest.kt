package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonClass

/**
 * A card to add: its display name and the payment provider's nonce.
 */
@JsonClass(generateAdapter = true)
data class AddPaymentMethodRequest(
    val name: String,
    val nonce: String,
)
