/*
 * Moshi JSON model of six nullable strings. A key that is absent or null gives a null value.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeeplinkTripDetails(
    val puLat: String?,
    val puLon: String?,
    val doLat: String?,
    val doLon: String?,
    val puTime: String?,
    val doTime: String?,
)
