/*
 * Holds agency-wide settings as an ObjectBox entity, with most values nullable so that an unset
 * setting stays distinct from false or zero. The list of enabled payment providers is stored
 * through StringListConverter in one String column. A derived flag combines the geocoding
 * permission with the presence of a Places API key.
 */
package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * An id of 0 marks a new object, and ObjectBox assigns the real id when it is put. Google address
 * search is worked out once, at construction. For example, a null externalGeocodingAllowed with a
 * key set gives false, because only an explicit true passes.
 */
@Entity
data class SystemConfig(
    @Id
    var id: Long = 0,
    val supportMobilityAids: Boolean = true,
    val vehicleStatusCutoffMinutes: Int? = null,
    val braintreeEnvironment: String? = null,
    val braintreePublicKey: String? = null,
    val braintreeTokenizationKey: String? = null,
    val agencyPhoneNumber: String? = null,
    val agencyName: String? = null,
    val orderTimeBufferMinutes: Int? = null,
    val orderLimitDays: Int? = null,
    val operationalHistoryDays: Int? = null,
    val cancelDenyMinutes: Int? = null,
    val pickupRequiresValidation: Boolean? = null,
    val dropoffRequiresValidation: Boolean? = null,
    @Convert(converter = StringListConverter::class, dbType = String::class)
    val enabledPaymentProviders: List<String>? = emptyList(),
    val maxCompanions: Int? = null,
    val maxChildren: Int? = null,
    val maxOtherPassengers: Int? = null,
    val maxPersonalAssistants: Int? = null,
    val externalGeocodingAllowed: Boolean? = null,
    val bookNowEnabled: Boolean? = null,
    val extendedWindowMessageVersion: String? = null,
    val tripRatingEnabled: Boolean? = null,
    val tripRatingMinValue: Int? = null,
    val tripRatingMaxValue: Int? = null,
    val googlePlacesSessionToken: String? = null,
    val googlePlacesSearchStringOffset: Int? = null,
    val googlePlacesRadius: Int? = null,
    val googlePlacesApiKey: String? = null,
    val googlePlacesCenterLatitude: Double? = null,
    val googlePlacesCenterLongitude: Double? = null,
    val showDriverName: Boolean? = null,
) {
    /**
     * Determines if Google Address Search is enabled.
     * Requires both external geocoding to be allowed AND a valid API key.
     */
    val isGoogleAddressSearchEnabled: Boolean =
        externalGeocodingAllowed == true && googlePlacesApiKey != null
}
