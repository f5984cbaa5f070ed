package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

/**
 * A server id with its display value (funding sources, trip purpose).
 */
@JsonClass(generateAdapter = true)
data class KeyValue(
    val idOnServer: String? = null,
    val value: String? = null,
)
