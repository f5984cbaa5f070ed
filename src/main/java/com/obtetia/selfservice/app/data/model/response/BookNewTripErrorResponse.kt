/*
 * Parsed error body of a booking attempt: a code and a message, both nullable.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookNewTripErrorResponse(
    val errorCode: String?,
    val errorMessage: String?,
)
