/*
 * Converts between JSON objects and RemoteTripFunding values with Moshi. All three keys are
 * optional and nullable, unknown keys are skipped, and a bitmask records which keys were read.
 * When all three appear the plain constructor builds the object. Otherwise the reflective defaults
 * constructor, cached in constructorRef, receives the mask. toJson writes the three keys in a
 * fixed order through one shared adapter.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteTripFundingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteTripFunding>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "majorFundingSource",
        "sponsorFundingSource",
        "purpose"
    )

    /**
     * This one nullable RemoteKeyValue adapter decodes and encodes all three fields.
     */
    private val nullableRemoteKeyValueAdapter: JsonAdapter<RemoteKeyValue?> = moshi.adapter(RemoteKeyValue::class.java, emptySet(), "majorFundingSource")

    @Volatile
    private var constructorRef: Constructor<RemoteTripFunding>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTripFunding)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RemoteTripFunding {
        var majorFundingSource: RemoteKeyValue? = null
        var sponsorFundingSource: RemoteKeyValue? = null
        var purpose: RemoteKeyValue? = null
        var mask: Int = -1 // A bit is cleared for each defaulted property that was read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    majorFundingSource = nullableRemoteKeyValueAdapter.fromJson(reader)
                    // Clearing bit 0 even for a JSON null keeps that null instead of the default.
                    mask = mask and 1.inv() // Clear bit 0
                }
                1 -> {
                    sponsorFundingSource = nullableRemoteKeyValueAdapter.fromJson(reader)
                    mask = mask and 2.inv() // Clear bit 1
                }
                2 -> {
                    purpose = nullableRemoteKeyValueAdapter.fromJson(reader)
                    mask = mask and 4.inv() // Clear bit 2
                }
            }
        }
        // With bits 0, 1 and 2 cleared, the mask is -1 minus 7, which is -8.
        reader.endObject()

        // Check if all properties with defaults were present
        if (mask == -8) { // Bits 0-2 cleared
            @Suppress("UNCHECKED_CAST")
            return RemoteTripFunding(
                majorFundingSource = majorFundingSource,
                sponsorFundingSource = sponsorFundingSource,
                purpose = purpose
            )
        } else {
            // Some properties with defaults are missing, use constructor with defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RemoteTripFunding> = this.constructorRef ?:
                com.obtetia.selfservice.app.data.model.response.RemoteTripFunding::class.java.getDeclaredConstructor(
                    RemoteKeyValue::class.java,
                    RemoteKeyValue::class.java,
                    RemoteKeyValue::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: JSON holding only majorFundingSource leaves mask at -2. The synthetic
            // constructor then fills sponsorFundingSource and purpose with their defaults, which
            // are null in RemoteTripFunding, so the result matches what the plain path would
            // build.
            return localConstructor.newInstance(
                majorFundingSource,
                sponsorFundingSource,
                purpose,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoteTripFunding?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("majorFundingSource")
        nullableRemoteKeyValueAdapter.toJson(writer, value.majorFundingSource)
        writer.name("sponsorFundingSource")
        nullableRemoteKeyValueAdapter.toJson(writer, value.sponsorFundingSource)
        writer.name("purpose")
        nullableRemoteKeyValueAdapter.toJson(writer, value.purpose)
        writer.endObject()
    }
}
