package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * One part of a Google place's address (street number, route, locality ...) named by its types.
 */
@JsonClass(generateAdapter = true)
data class AddressComponent(
    val long_name: String?,
    val short_name: String?,
    val types: List<String>,
)
