/*
 * Latitude and longitude pair parsed from JSON, both required.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteCoordinates(
    val latitude: Double,
    val longitude: Double,
)
