/*
 * JSON reply carrying a required JWT string.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteJwt(
    val jwt: String,
)
