/*
 * Holds a latitude and longitude pair as nullable Double values.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlacesCenter(
    val latitude: Double?,
    val longitude: Double?
)
