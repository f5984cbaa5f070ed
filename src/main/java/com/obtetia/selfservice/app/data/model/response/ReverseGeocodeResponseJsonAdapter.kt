/*
 * Converts ReverseGeocodeResponse to and from a JSON object whose only recognised key is
 * "results", and hands the list to a list adapter built from the supplied Moshi instance. Other
 * keys are skipped, so extra fields in a response do not break parsing.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST") // Suppresses Android Studio warnings
class ReverseGeocodeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReverseGeocodeResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "results"
    )

    private val listOfReverseGeocodeResultAdapter: JsonAdapter<List<ReverseGeocodeResult>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ReverseGeocodeResult::class.java), emptySet(), "results")

    override fun toString(): String = "GeneratedJsonAdapter(ReverseGeocodeResponse)"

    override fun fromJson(reader: JsonReader): ReverseGeocodeResponse {
        var results: List<ReverseGeocodeResult>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "results" and -1 for any other key without consuming it.
            // That is why the -1 branch skips the name before skipping the value.
            when (reader.selectName(options)) {
                0 ->
                    results = listOfReverseGeocodeResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results", "results", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "results" key throws here, whereas an explicit null has already thrown inside
        // the loop. An empty array is accepted and gives an empty list.
        return ReverseGeocodeResponse(
            results = results ?: throw Util.missingProperty("results", "results", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReverseGeocodeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfReverseGeocodeResultAdapter.toJson(writer, value_.results)
        writer.endObject()
    }
}
