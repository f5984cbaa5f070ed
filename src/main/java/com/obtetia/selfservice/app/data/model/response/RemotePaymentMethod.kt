package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * A card of the user as the server lists it.
 */
@JsonClass(generateAdapter = true)
data class RemotePaymentMethod(
    val id: Int,
    val valid: Boolean?,
    val name: String,
    val provider: String?,
)
