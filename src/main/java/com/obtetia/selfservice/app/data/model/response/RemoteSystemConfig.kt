/*
 * Maps the server's system configuration payload onto local models. Moshi decodes JSON into
 * RemoteSystemConfig. toSystemConfig then flattens it into a SystemConfig, and extractMobilityAid
 * converts its device list into MobilityAid entries. The two functions share no state and may be
 * called in any order; a caller who needs both the settings and the device list calls each one.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a JSON null is accepted for any of them. Apart from the device
 * list, the payment provider list and the places center, each value is passed into SystemConfig
 * unchanged.
 */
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
    val enabledPaymentProviders: List<String?>?,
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

/**
 * supportMobilityAids is true whenever at least one mobility device is listed, whatever its
 * code; a null or empty list gives false. A null googlePlacesCenter makes both coordinates null.
 * The device list itself is not carried over; extractMobilityAid supplies it.
 */
fun RemoteSystemConfig.toSystemConfig(): SystemConfig = SystemConfig(
  supportMobilityAids = !mobilityDevices.isNullOrEmpty(),
  vehicleStatusCutoffMinutes = vehicleStatusCutoffMinutes,
  braintreeEnvironment = braintreeEnvironment,
  braintreePublicKey = braintreePublicKey,
  braintreeTokenizationKey = braintreeTokenizationKey,
  agencyPhoneNumber = agencyPhoneNumber,
  agencyName = agencyName,
  orderTimeBufferMinutes = orderTimeBufferMinutes,
  orderLimitDays = orderLimitDays,
  operationalHistoryDays = operationalHistoryDays,
  cancelDenyMinutes = cancelDenyMinutes,
  pickupRequiresValidation = pickupRequiresValidation,
  dropoffRequiresValidation = dropoffRequiresValidation,
  enabledPaymentProviders = enabledPaymentProviders?.filterNotNull(),
  maxCompanions = maxCompanions,
  maxChildren = maxChildren,
  maxOtherPassengers = maxOtherPassengers,
  maxPersonalAssistants = maxPersonalAssistants,
  externalGeocodingAllowed = externalGeocodingAllowed,
  bookNowEnabled = bookNowEnabled,
  extendedWindowMessageVersion = extendedWindowMessageVersion,
  tripRatingEnabled = tripRatingEnabled,
  tripRatingMinValue = tripRatingMinValue,
  tripRatingMaxValue = tripRatingMaxValue,
  googlePlacesSessionToken = googlePlacesSessionToken,
  googlePlacesSearchStringOffset = googlePlacesSearchStringOffset,
  googlePlacesRadius = googlePlacesRadius,
  googlePlacesCenterLatitude = googlePlacesCenter?.latitude,
  googlePlacesCenterLongitude = googlePlacesCenter?.longitude,
  googlePlacesApiKey = googlePlacesAPIKey,
  showDriverName = showDriverName,
)

/**
 * Returns a new list with one MobilityAid per listed device, in the same order, carrying only its
 * code and label. A null or empty device list gives an empty list, never null.
 */
fun RemoteSystemConfig.extractMobilityAid(): List<MobilityAid> {
  val newList = mutableListOf<MobilityAid>()
  // takeUnless turns an empty list into null as well, so the safe call skips the loop for both
  // null and empty input. For example, devices [A, B] give two entries, A then B.
  this.mobilityDevices.takeUnless { it.isNullOrEmpty() }?.let {
    it.forEach { remoteMobilityAid ->
      val label = remoteMobilityAid.label
      val code = remoteMobilityAid.code
      // Devices with the same code are all kept, because nothing is filtered or merged.
      val mobilityAid = MobilityAid(code = code, label = label)
      newList.add(mobilityAid)
    }
  }
  // The mutable list is exposed only through the read-only List type.
  return newList
}
