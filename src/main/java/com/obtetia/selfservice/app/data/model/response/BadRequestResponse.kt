/*
 * Holds an error body's password-change flag and message; both may be null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BadRequestResponse(
    val passwordChangeRequired: Boolean?,
    val message: String?,
)
