/*
 * Holds a trip payment method's name, provider, id and payment target, all nullable and without
 * defaults.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTripPaymentMethod(
    val name: String?,
    val provider: String?,
    val id: Int?,
    val paymentTarget: String?
)
