/*
 * Converts RemoteSystemConfig to and from a JSON object with Moshi's streaming reader and writer.
 * Six delegate adapters are built once from the Moshi instance when the adapter is constructed,
 * and several fields of the same type share each one. On reading, fromJson matches each key
 * against a fixed table of thirty names, decodes the value into a local variable, and builds the
 * config only after the whole object has been consumed. On writing, toJson emits those same thirty
 * keys in the same order. No key is required, so any key missing from the input leaves its
 * property null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * The Moshi instance is used only to look up the delegate adapters below and is not kept
 * afterwards.
 */
class RemoteSystemConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteSystemConfig>() {
  /**
   * selectName returns a key's position in this list, so this order must match the numbered
   * branches in fromJson exactly. Inserting or reordering a name without renumbering those
   * branches would send values into the wrong properties. Keys are matched on their exact text, so
   * one that differs only in case counts as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicleStatusCutoffMinutes",
      "orderTimeBufferMinutes", "orderLimitDays", "operationalHistoryDays", "cancelDenyMinutes",
      "agencyPhoneNumber", "agencyName", "pickupRequiresValidation", "dropoffRequiresValidation",
      "enabledPaymentProviders", "braintreeEnvironment", "braintreePublicKey",
      "braintreeTokenizationKey", "mobilityDevices", "maxCompanions", "maxChildren",
      "maxOtherPassengers", "maxPersonalAssistants", "externalGeocodingAllowed",
      "googlePlacesSessionToken", "googlePlacesSearchStringOffset", "googlePlacesRadius",
      "googlePlacesCenter", "googlePlacesAPIKey", "extendedWindowMessageVersion",
      "tripRatingEnabled", "tripRatingMinValue", "tripRatingMaxValue", "showDriverName",
      "bookNowEnabled")

  /**
   * Requests the boxed Integer type, so Moshi supplies its null-tolerant integer adapter and a
   * JSON null decodes to null instead of failing. This one instance serves every Int? field, not
   * only the field named here.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "vehicleStatusCutoffMinutes")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "agencyPhoneNumber")

  /**
   * Boxed Boolean for the same reason as the Int adapter: a JSON null becomes null. It is shared
   * by all the Boolean? fields.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "pickupRequiresValidation")

  /**
   * The element type is String?, so a null inside the array is kept as a null entry, and a null in
   * place of the whole array yields a null list.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "enabledPaymentProviders")

  /**
   * Each array element is decoded by whatever adapter Moshi resolves for RemoteDeviceSupported.
   */
  private val nullableListOfRemoteDeviceSupportedAdapter:
      JsonAdapter<List<RemoteDeviceSupported>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RemoteDeviceSupported::class.java),
      emptySet(), "mobilityDevices")

  private val nullableGooglePlacesCenterAdapter: JsonAdapter<GooglePlacesCenter?> =
      moshi.adapter(GooglePlacesCenter::class.java, emptySet(), "googlePlacesCenter")

  /**
   * Returns a fixed label naming the target type; it does not depend on any state.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RemoteSystemConfig").append(')') }

  /**
   * Expects the reader to be positioned at the start of a JSON object, because beginObject throws
   * otherwise. Every local starts null, so a key that never appears becomes a null property. If a
   * key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): RemoteSystemConfig {
    var vehicleStatusCutoffMinutes: Int? = null
    var orderTimeBufferMinutes: Int? = null
    var orderLimitDays: Int? = null
    var operationalHistoryDays: Int? = null
    var cancelDenyMinutes: Int? = null
    var agencyPhoneNumber: String? = null
    var agencyName: String? = null
    var pickupRequiresValidation: Boolean? = null
    var dropoffRequiresValidation: Boolean? = null
    var enabledPaymentProviders: List<String?>? = null
    var braintreeEnvironment: String? = null
    var braintreePublicKey: String? = null
    var braintreeTokenizationKey: String? = null
    var mobilityDevices: List<RemoteDeviceSupported>? = null
    var maxCompanions: Int? = null
    var maxChildren: Int? = null
    var maxOtherPassengers: Int? = null
    var maxPersonalAssistants: Int? = null
    var externalGeocodingAllowed: Boolean? = null
    var googlePlacesSessionToken: String? = null
    var googlePlacesSearchStringOffset: Int? = null
    var googlePlacesRadius: Int? = null
    var googlePlacesCenter: GooglePlacesCenter? = null
    var googlePlacesAPIKey: String? = null
    var extendedWindowMessageVersion: String? = null
    var tripRatingEnabled: Boolean? = null
    var tripRatingMinValue: Int? = null
    var tripRatingMaxValue: Int? = null
    var showDriverName: Boolean? = null
    var bookNowEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, the key "maxChildren" is at index 15 in options, so selectName returns 15 and
      // its value goes to maxChildren; a key not in the list returns -1.
      when (reader.selectName(options)) {
        0 -> vehicleStatusCutoffMinutes = nullableIntAdapter.fromJson(reader)
        1 -> orderTimeBufferMinutes = nullableIntAdapter.fromJson(reader)
        2 -> orderLimitDays = nullableIntAdapter.fromJson(reader)
        3 -> operationalHistoryDays = nullableIntAdapter.fromJson(reader)
        4 -> cancelDenyMinutes = nullableIntAdapter.fromJson(reader)
        5 -> agencyPhoneNumber = nullableStringAdapter.fromJson(reader)
        6 -> agencyName = nullableStringAdapter.fromJson(reader)
        7 -> pickupRequiresValidation = nullableBooleanAdapter.fromJson(reader)
        8 -> dropoffRequiresValidation = nullableBooleanAdapter.fromJson(reader)
        9 -> enabledPaymentProviders = nullableListOfNullableStringAdapter.fromJson(reader)
        10 -> braintreeEnvironment = nullableStringAdapter.fromJson(reader)
        11 -> braintreePublicKey = nullableStringAdapter.fromJson(reader)
        12 -> braintreeTokenizationKey = nullableStringAdapter.fromJson(reader)
        13 -> mobilityDevices = nullableListOfRemoteDeviceSupportedAdapter.fromJson(reader)
        14 -> maxCompanions = nullableIntAdapter.fromJson(reader)
        15 -> maxChildren = nullableIntAdapter.fromJson(reader)
        16 -> maxOtherPassengers = nullableIntAdapter.fromJson(reader)
        17 -> maxPersonalAssistants = nullableIntAdapter.fromJson(reader)
        18 -> externalGeocodingAllowed = nullableBooleanAdapter.fromJson(reader)
        19 -> googlePlacesSessionToken = nullableStringAdapter.fromJson(reader)
        20 -> googlePlacesSearchStringOffset = nullableIntAdapter.fromJson(reader)
        21 -> googlePlacesRadius = nullableIntAdapter.fromJson(reader)
        22 -> googlePlacesCenter = nullableGooglePlacesCenterAdapter.fromJson(reader)
        23 -> googlePlacesAPIKey = nullableStringAdapter.fromJson(reader)
        24 -> extendedWindowMessageVersion = nullableStringAdapter.fromJson(reader)
        25 -> tripRatingEnabled = nullableBooleanAdapter.fromJson(reader)
        26 -> tripRatingMinValue = nullableIntAdapter.fromJson(reader)
        27 -> tripRatingMaxValue = nullableIntAdapter.fromJson(reader)
        28 -> showDriverName = nullableBooleanAdapter.fromJson(reader)
        29 -> bookNowEnabled = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the unmatched key, and skipValue discards its
          // entire value, including any nested object or array, so the loop resumes at the next
          // key. Such keys are dropped and do not reappear in toJson output.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so that the reader ends up just past this object, which matters
    // when the config sits inside a larger document.
    reader.endObject()
    // Every argument may be null here, including both lists and googlePlacesCenter.
    return RemoteSystemConfig(
        vehicleStatusCutoffMinutes = vehicleStatusCutoffMinutes,
        orderTimeBufferMinutes = orderTimeBufferMinutes,
        orderLimitDays = orderLimitDays,
        operationalHistoryDays = operationalHistoryDays,
        cancelDenyMinutes = cancelDenyMinutes,
        agencyPhoneNumber = agencyPhoneNumber,
        agencyName = agencyName,
        pickupRequiresValidation = pickupRequiresValidation,
        dropoffRequiresValidation = dropoffRequiresValidation,
        enabledPaymentProviders = enabledPaymentProviders,
        braintreeEnvironment = braintreeEnvironment,
        braintreePublicKey = braintreePublicKey,
        braintreeTokenizationKey = braintreeTokenizationKey,
        mobilityDevices = mobilityDevices,
        maxCompanions = maxCompanions,
        maxChildren = maxChildren,
        maxOtherPassengers = maxOtherPassengers,
        maxPersonalAssistants = maxPersonalAssistants,
        externalGeocodingAllowed = externalGeocodingAllowed,
        googlePlacesSessionToken = googlePlacesSessionToken,
        googlePlacesSearchStringOffset = googlePlacesSearchStringOffset,
        googlePlacesRadius = googlePlacesRadius,
        googlePlacesCenter = googlePlacesCenter,
        googlePlacesAPIKey = googlePlacesAPIKey,
        extendedWindowMessageVersion = extendedWindowMessageVersion,
        tripRatingEnabled = tripRatingEnabled,
        tripRatingMinValue = tripRatingMinValue,
        tripRatingMaxValue = tripRatingMaxValue,
        showDriverName = showDriverName,
        bookNowEnabled = bookNowEnabled
    )
  }

  /**
   * A null config is rejected outright; to write a JSON null, callers must use the nullSafe()
   * wrapper that the message names.
   */
  override fun toJson(writer: JsonWriter, value_: RemoteSystemConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All thirty names are written even when their values are null. With Moshi's JsonWriter, a
    // name followed by a null value is left out of the output unless serializeNulls is on, so the
    // set of keys produced depends on that writer setting.
    writer.beginObject()
    writer.name("vehicleStatusCutoffMinutes")
    nullableIntAdapter.toJson(writer, value_.vehicleStatusCutoffMinutes)
    writer.name("orderTimeBufferMinutes")
    nullableIntAdapter.toJson(writer, value_.orderTimeBufferMinutes)
    writer.name("orderLimitDays")
    nullableIntAdapter.toJson(writer, value_.orderLimitDays)
    writer.name("operationalHistoryDays")
    nullableIntAdapter.toJson(writer, value_.operationalHistoryDays)
    writer.name("cancelDenyMinutes")
    nullableIntAdapter.toJson(writer, value_.cancelDenyMinutes)
    writer.name("agencyPhoneNumber")
    nullableStringAdapter.toJson(writer, value_.agencyPhoneNumber)
    writer.name("agencyName")
    nullableStringAdapter.toJson(writer, value_.agencyName)
    writer.name("pickupRequiresValidation")
    nullableBooleanAdapter.toJson(writer, value_.pickupRequiresValidation)
    writer.name("dropoffRequiresValidation")
    nullableBooleanAdapter.toJson(writer, value_.dropoffRequiresValidation)
    writer.name("enabledPaymentProviders")
    nullableListOfNullableStringAdapter.toJson(writer, value_.enabledPaymentProviders)
    writer.name("braintreeEnvironment")
    nullableStringAdapter.toJson(writer, value_.braintreeEnvironment)
    writer.name("braintreePublicKey")
    nullableStringAdapter.toJson(writer, value_.braintreePublicKey)
    writer.name("braintreeTokenizationKey")
    nullableStringAdapter.toJson(writer, value_.braintreeTokenizationKey)
    writer.name("mobilityDevices")
    // Writes a JSON array, with each device serialized by the RemoteDeviceSupported adapter, or a
    // null when the list is absent.
    nullableListOfRemoteDeviceSupportedAdapter.toJson(writer, value_.mobilityDevices)
    writer.name("maxCompanions")
    nullableIntAdapter.toJson(writer, value_.maxCompanions)
    writer.name("maxChildren")
    nullableIntAdapter.toJson(writer, value_.maxChildren)
    writer.name("maxOtherPassengers")
    nullableIntAdapter.toJson(writer, value_.maxOtherPassengers)
    writer.name("maxPersonalAssistants")
    nullableIntAdapter.toJson(writer, value_.maxPersonalAssistants)
    writer.name("externalGeocodingAllowed")
    nullableBooleanAdapter.toJson(writer, value_.externalGeocodingAllowed)
    writer.name("googlePlacesSessionToken")
    nullableStringAdapter.toJson(writer, value_.googlePlacesSessionToken)
    writer.name("googlePlacesSearchStringOffset")
    nullableIntAdapter.toJson(writer, value_.googlePlacesSearchStringOffset)
    writer.name("googlePlacesRadius")
    nullableIntAdapter.toJson(writer, value_.googlePlacesRadius)
    writer.name("googlePlacesCenter")
    nullableGooglePlacesCenterAdapter.toJson(writer, value_.googlePlacesCenter)
    writer.name("googlePlacesAPIKey")
    nullableStringAdapter.toJson(writer, value_.googlePlacesAPIKey)
    writer.name("extendedWindowMessageVersion")
    nullableStringAdapter.toJson(writer, value_.extendedWindowMessageVersion)
    writer.name("tripRatingEnabled")
    nullableBooleanAdapter.toJson(writer, value_.tripRatingEnabled)
    writer.name("tripRatingMinValue")
    nullableIntAdapter.toJson(writer, value_.tripRatingMinValue)
    writer.name("tripRatingMaxValue")
    nullableIntAdapter.toJson(writer, value_.tripRatingMaxValue)
    writer.name("showDriverName")
    nullableBooleanAdapter.toJson(writer, value_.showDriverName)
    writer.name("bookNowEnabled")
    nullableBooleanAdapter.toJson(writer, value_.bookNowEnabled)
    // Must close the object opened by beginObject; otherwise the writer stays inside it and later
    // writes fail or produce malformed JSON.
    writer.endObject()
  }
}
