/*
 * Maps ReverseGeocodeResult to and from JSON with a required "address_components" array and an
 * optional "formatted_address" string. It uses a list adapter and a nullable string adapter, both
 * obtained from the supplied Moshi instance. fromJson reads the keys in any order and builds the
 * result after endObject, while toJson writes both keys in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST") // Suppresses Android Studio warnings
class ReverseGeocodeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReverseGeocodeResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_components",
        "formatted_address"
    )

    private val listOfAddressComponentAdapter: JsonAdapter<List<AddressComponent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponent::class.java), emptySet(), "address_components")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "formatted_address")

    override fun toString(): String = "GeneratedJsonAdapter(ReverseGeocodeResult)"

    override fun fromJson(reader: JsonReader): ReverseGeocodeResult {
        var addressComponents: List<AddressComponent>? = null
        var formattedAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    addressComponents = listOfAddressComponentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address_components", "address_components", reader)
                // Nulls are not rejected here, so either a JSON null or a missing
                // formatted_address leaves the property null. address_components is different: it
                // throws in both of those cases.
                1 ->
                    formattedAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReverseGeocodeResult(
            address_components = addressComponents ?: throw Util.missingProperty("address_components", "address_components", reader),
            formatted_address = formattedAddress
        )
    }

    /**
     * A null value throws, so a caller that needs to emit null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ReverseGeocodeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_components")
        listOfAddressComponentAdapter.toJson(writer, value_.address_components)
        writer.name("formatted_address")
        // For a null address this writes a JSON null. Whether the key is kept in the output
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.formatted_address)
        writer.endObject()
    }
}
