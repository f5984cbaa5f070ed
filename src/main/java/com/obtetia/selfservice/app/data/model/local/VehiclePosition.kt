/*
 * Holds a vehicle's coordinates and the timestamp of that location, any of which may be null.
 */
package com.obtetia.selfservice.app.data.model.local

data class VehiclePosition(
    val latitude: Double?,
    val longitude: Double?,
    val locationTimestamp: String?

)
