/*
 * Reads and writes RemoteCoordinates as a JSON object with latitude and longitude numbers.
 * fromJson walks the object's names and matches each one against options. It keeps the value of
 * each known name, skips unknown names, and then checks that both values were seen. toJson always
 * writes both fields in the same fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteCoordinatesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteCoordinates>() {
    /**
     * Indexes 0 and 1 returned by selectName follow this order, so reordering the names here would
     * swap the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    /**
     * This is a primitive double adapter, so a JSON null reaches the unexpectedNull check instead
     * of being stored.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    override fun toString(): String =
            buildString(39) {
                append("GeneratedJsonAdapter(").append("RemoteCoordinates").append(')')
            }

    override fun fromJson(reader: JsonReader): RemoteCoordinates {
        reader.beginObject()
        var latitude: Double? = null
        var longitude: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If a name appears more than once, the last value wins.
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "latitude", "latitude", reader
                    )
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "longitude", "longitude", reader
                    )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped too, so that the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. A missing one throws only after the whole object has been
        // consumed.
        return RemoteCoordinates(
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteCoordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
