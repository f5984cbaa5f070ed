package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

/**
 * A mobility device the agency supports.
 */
@JsonClass(generateAdapter = true)
data class RemoteDeviceSupported(
    val code: String,
    val label: String,
)
