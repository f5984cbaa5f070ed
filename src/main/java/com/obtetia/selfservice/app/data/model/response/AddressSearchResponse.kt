package com.obtetia.selfservice.app.data.model.response

/**
 * The agency's answer to an address search, by kind of place.
 */
data class AddressSearchResponse(
    val addresses: List<RemoteLocation>? = null,
    val pointsOfInterest: List<RemoteLocation>? = null,
    val recent: List<RemoteLocation>? = null,
)
