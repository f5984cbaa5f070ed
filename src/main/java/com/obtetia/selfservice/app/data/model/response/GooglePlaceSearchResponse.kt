/*
 * Autocomplete reply with a status and its predictions, an empty list by default.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlaceSearchResponse(
    val status: String? = null,
    val predictions: List<Prediction> = emptyList(),
)
