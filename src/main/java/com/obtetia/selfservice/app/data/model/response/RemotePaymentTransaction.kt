package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * amount is in minor units.
 */
@JsonClass(generateAdapter = true)
data class RemotePaymentTransaction(
    val referenceName: String?,
    val timestamp: String?,
    val status: String?,
    val currency: String?,
    val amount: Int? = null,
)
