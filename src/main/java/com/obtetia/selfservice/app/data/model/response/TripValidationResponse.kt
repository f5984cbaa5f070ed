package com.obtetia.selfservice.app.data.model.response

/**
 * Whether the trip request can be booked, and its price (amounts in minor units).
 */
data class TripValidationResponse(
    val valid: Boolean? = null,
    val currency: String? = null,
    val copayAmount: Int? = null,
    val additionalPassengerAmount: Int? = null,
)
