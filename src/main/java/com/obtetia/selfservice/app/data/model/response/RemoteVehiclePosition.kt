/*
 * Parsed by Moshi; latitude, longitude and timestamp may each be null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVehiclePosition(
    val latitude: Double?,
    val longitude: Double?,
    val locationTimestamp: String?,
)
