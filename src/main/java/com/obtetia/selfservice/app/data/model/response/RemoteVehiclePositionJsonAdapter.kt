/*
 * Converts vehicle position JSON to and from RemoteVehiclePosition. fromJson matches each key
 * against a fixed name table and reads the value through a boxed Double or String adapter, so a
 * JSON null decodes to null and an absent key also stays null. toJson writes the same three keys
 * in the same order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteVehiclePositionJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteVehiclePosition>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude", "longitude", "locationTimestamp"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationTimestamp")

    override fun fromJson(reader: JsonReader): RemoteVehiclePosition {
        var latitude: Double? = null
        var longitude: Double? = null
        var locationTimestamp: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed, which is
            // then skipped by name and value; e.g. {"latitude":1.5,"speed":3} yields latitude 1.5,
            // with longitude and locationTimestamp null.
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                2 -> locationTimestamp = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoteVehiclePosition(latitude, longitude, locationTimestamp)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteVehiclePosition?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are still passed to the writer; whether they appear in the output depends on
        // the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("locationTimestamp")
        nullableStringAdapter.toJson(writer, value_.locationTimestamp)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteVehiclePosition)"
}
