/*
 * Holds a trip's rating, comment and timestamp, all nullable and null by default.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTripRating(
    val rating: Int? = null,
    val comment: String? = null,
    val timestamp: String? = null
)
