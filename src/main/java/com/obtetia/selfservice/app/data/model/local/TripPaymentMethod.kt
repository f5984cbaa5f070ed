/*
 * Holds a trip payment method's name, provider, server id and target; every field defaults to
 * null.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripPaymentMethod(
    val name: String? = null,
    val provider: String? = null,
    val idFromServer: Int? = null,
    val paymentTarget: String? = null,
)
