package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteSystemConfig(
    val vehicleStatusCutoffMinutes: Int?,
    val orderTimeBufferMinutes: Int?,
    val orderLimitDays: Int?,
    val operationalHistoryDays: Int?,
    val cancelDenyMinutes: Int?,
    val agencyPhoneNumber: String?,
    val agencyName: String?,
    val pickupRequiresValidation: Boolean?,
    val dropoffRequiresValidation: Boolean?,
    val enabledPaymentProviders: List<String>?,
    val braintreeEnvironment: String?,
    val braintreePublicKey: String?,
    val braintreeTokenizationKey: String?,
    val mobilityDevices: List<RemoteDeviceSupported>?,
    val maxCompanions: Int?,
    val maxChildren: Int?,
    val maxOtherPassengers: Int?,
    val maxPersonalAssistants: Int?,
    val externalGeocodingAllowed: Boolean?,
    val googlePlacesSessionToken: String?,
    val googlePlacesSearchStringOffset: Int?,
    val googlePlacesRadius: Int?,
    val googlePlacesCenter: GooglePlacesCenter?,
    val googlePlacesAPIKey: String?,
    val extendedWindowMessageVersion: String?,
    val tripRatingEnabled: Boolean?,
    val tripRatingMinValue: Int?,
    val tripRatingMaxValue: Int?,
    val showDriverName: Boolean?,
    val bookNowEnabled: Boolean?
)
