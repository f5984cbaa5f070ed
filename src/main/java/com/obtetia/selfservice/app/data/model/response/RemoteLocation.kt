package com.obtetia.selfservice.app.data.model.response

/**
 * A place as the server sends it (home, points of interest, favorites, trip pickup and dropoff,
 * address search results); toAddress makes it an Address.
 */
data class RemoteLocation(
    val id: Int? = null,
    val name: String? = null,
    val label: String? = null,
    val note: String? = null,
    val code: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val number: String? = null,
    val street: String? = null,
    val city: String? = null,
    val postalCode: String? = null,
    val county: String? = null,
    val state: String? = null,
    val country: String? = null,
)
