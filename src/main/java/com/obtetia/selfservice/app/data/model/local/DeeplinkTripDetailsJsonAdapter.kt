/*
 * Converts DeeplinkTripDetails to and from a JSON object with six string keys, using Moshi's
 * streaming reader and writer. fromJson reads the object once, matches each key against options
 * and passes the value to one shared nullable String adapter. toJson writes the same six keys in
 * the same order. A key that never appears leaves its property null, so no default-value
 * constructor is needed.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This class is adapted automatically from what is being generating during compile by Moshi Adapter and
 * is utilized to manage deeplinks version of the DeeplinkTripDetails (transformed also to JsonString) to
 * the [DeeplinkTripDetails]
 */
class DeeplinkTripDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeeplinkTripDetails>() {
    /**
     * The order of these names sets the index that selectName returns, so it must match the branch
     * numbers in fromJson: "puLat" is 0 and "doTime" is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "puLat",
            "puLon",
            "doLat",
            "doLon",
            "puTime",
            "doTime",
        )

    /**
     * A single adapter handles all six fields, since every property is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "puLat",
        )

    override fun toString(): String = "GeneratedJsonAdapter(DeeplinkTripDetails)"

    @Suppress("ThrowsCount")
    override fun fromJson(reader: JsonReader): DeeplinkTripDetails {
        var puLat: String? = null
        var puLon: String? = null
        var doLat: String? = null
        var doLon: String? = null
        var puTime: String? = null
        var doTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the name, so
            // skipName must run before skipValue; unknown keys are dropped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> puLat = nullableStringAdapter.fromJson(reader)
                1 -> puLon = nullableStringAdapter.fromJson(reader)
                2 -> doLat = nullableStringAdapter.fromJson(reader)
                3 -> doLon = nullableStringAdapter.fromJson(reader)
                4 -> puTime = nullableStringAdapter.fromJson(reader)
                5 -> doTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing key and an explicit JSON null both give a null property here.
        return DeeplinkTripDetails(
            puLat = puLat,
            puLon = puLon,
            doLat = doLat,
            doLon = doLon,
            puTime = puTime,
            doTime = doTime,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeeplinkTripDetails?,
    ) {
        // A null trip cannot be written directly, so callers must wrap this adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("puLat")
        nullableStringAdapter.toJson(writer, value_.puLat)
        writer.name("puLon")
        nullableStringAdapter.toJson(writer, value_.puLon)
        writer.name("doLat")
        nullableStringAdapter.toJson(writer, value_.doLat)
        writer.name("doLon")
        nullableStringAdapter.toJson(writer, value_.doLon)
        writer.name("puTime")
        nullableStringAdapter.toJson(writer, value_.puTime)
        writer.name("doTime")
        nullableStringAdapter.toJson(writer, value_.doTime)
        writer.endObject()
    }
}
