/*
 * Holds a vehicle status reply: a required status string plus optional position, pickup and
 * dropoff estimates, stop counts, dropoff coordinates and vehicle ids.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteVehicleStatus(
    val latitude: Double?,
    val longitude: Double?,
    val locationTimestamp: String?,
    val status: String,
    val estimatedPickup: String?,
    val estimatedDropoff: String?,
    val stopsBeforePickup: Int?,
    val stopsBeforeDropoff: Int?,
    val dropoffCoordinates: RemoteCoordinates?,
    val vehicleId: Int?,
    val vehiclePublicId: String?,
)
