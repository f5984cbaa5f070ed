/*
 * Holds an optional trip rating, comment and timestamp, each null by default.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TripRating(
    val rating: Int? = null,
    val comment: String? = null,
    val timestamp: String? = null,
)
