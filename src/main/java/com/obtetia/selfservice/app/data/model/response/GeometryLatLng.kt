/*
 * Holds a latitude and longitude pair, and either value may be null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeometryLatLng(
    val lat: Double?,
    val lng: Double?
)
