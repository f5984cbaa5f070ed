/*
 * Reads and writes RequiredRegistrationFields as a JSON object with the keys "fields" and
 * "devices", and hands each list to an element-list adapter obtained from the Moshi instance
 * passed to the constructor. fromJson collects both values in a single pass over the object's keys
 * and builds the result only after the object is closed, so the keys may arrive in any order.
 * toJson always writes the two keys in the same order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.MobilityAid
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST") // Suppresses Android Studio warnings
class RequiredRegistrationFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RequiredRegistrationFields>() {

    /**
     * The position of each name here is the index that selectName returns: 0 for fields and 1 for
     * devices. If you reorder these names, the when branches in fromJson must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "fields",
        "devices"
    )

    private val listOfRegistrationFieldAdapter: JsonAdapter<List<RegistrationField>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RegistrationField::class.java), emptySet(), "fields")

    private val listOfMobilityAidAdapter: JsonAdapter<List<MobilityAid>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            MobilityAid::class.java), emptySet(), "devices")

    override fun toString(): String = "GeneratedJsonAdapter(RequiredRegistrationFields)"

    override fun fromJson(reader: JsonReader): RequiredRegistrationFields {
        var fields: List<RegistrationField>? = null
        var devices: List<MobilityAid>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for either key throws at once, while an absent key is caught
            // only after endObject. If a key appears twice, its last value wins.
            when (reader.selectName(options)) {
                0 ->
                    fields = listOfRegistrationFieldAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fields", "fields", reader)
                1 ->
                    devices = listOfMobilityAidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("devices", "devices", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RequiredRegistrationFields(
            fields = fields ?: throw Util.missingProperty("fields", "fields", reader),
            devices = devices ?: throw Util.missingProperty("devices", "devices", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequiredRegistrationFields?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        listOfRegistrationFieldAdapter.toJson(writer, value_.fields)
        writer.name("devices")
        listOfMobilityAidAdapter.toJson(writer, value_.devices)
        writer.endObject()
    }
}
