package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.Json

/**
 * A Google place's details (the "result" of a details answer).
 */
data class PlaceDetails(
    val address_components: List<AddressComponent>? = null,
    val geometry: Geometry? = null,
    @Json(name = "formatted_address")
    val fullAddress: String? = null,
    val name: String? = null,
    val types: List<String>? = null,
)

/**
 * A Google place details answer.
 */
data class PlaceDetailsResponse(
    val result: PlaceDetails? = null,
    val status: String? = null,
)
