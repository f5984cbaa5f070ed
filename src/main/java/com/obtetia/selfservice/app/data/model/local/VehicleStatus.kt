/*
 * Combines a vehicle's location with its trip status, pickup and dropoff estimates, remaining stop
 * counts and dropoff coordinates.
 */
package com.obtetia.selfservice.app.data.model.local

/**
 * Only latitude and longitude are var, and status is the one field that cannot be null.
 */
data class VehicleStatus(
    var latitude: Double?,
    var longitude: Double?,
    val locationTimestamp: String?,
    val status: VehicleStatusEnum,
    val estimatedPickup: String?,
    val estimatedDropoff: String?,
    val stopsBeforePickup: Int?,
    val stopsBeforeDropoff: Int?,
    val dropoffCoordinates: Coordinates?,
    val vehicleId: Int?,
    val vehiclePublicId: String?
)
