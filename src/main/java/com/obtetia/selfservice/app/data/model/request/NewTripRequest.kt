/*
 * Holds the pickup and drop-off details, payment, funding, passenger counts and mobility device of
 * a trip request, converted to and from JSON by NewTripRequestJsonAdapter.
 */
package com.obtetia.selfservice.app.data.model.request

import com.obtetia.selfservice.app.data.model.response.RemoteMobilityDevice
import com.obtetia.selfservice.app.data.model.response.RemoteTripFunding
import com.squareup.moshi.JsonClass

/**
 * Only funding and mobilityDevice default to new instances; the adapter keeps those defaults when
 * their keys are missing.
 */
@JsonClass(generateAdapter = true)
data class NewTripRequest(
    var pickupAddress: RemoteBookingAddress? = null,
    var dropoffAddress: RemoteBookingAddress? = null,
    var paymentMethodId: Int? = null,
    var pickupTime: String? = null,
    var dropoffTime: String? = null,
    var funding: RemoteTripFunding? = RemoteTripFunding(),
    var personalAssistant: Boolean? = null,
    var companions: Int? = null,
    var children: Int? = null,
    var otherPassengers: Int? = null,
    var pickupNote: String? = null,
    var dropoffNote: String? = null,
    var mobilityDevice: RemoteMobilityDevice? = RemoteMobilityDevice()
)
