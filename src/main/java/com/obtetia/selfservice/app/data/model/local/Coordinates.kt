/*
 * Latitude and longitude pair, either of which may be null.
 */
package com.obtetia.selfservice.app.data.model.local

data class Coordinates(
    val latitude: Double?,
    val longitude: Double?,
)
