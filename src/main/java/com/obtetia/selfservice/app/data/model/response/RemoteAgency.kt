/*
 * Describes a remote agency: supported API version numbers, an endpoint, a display label and host.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteAgency(
    val api_versions: List<Int>,
    val endpoint: String,
    val label: String,
    val host: String,
)
