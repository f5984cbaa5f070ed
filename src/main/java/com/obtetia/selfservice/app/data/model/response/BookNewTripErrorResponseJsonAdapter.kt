/*
 * Converts BookNewTripErrorResponse to and from a JSON object with optional errorCode and
 * errorMessage strings. A single nullable String adapter reads and writes both fields; the
 * "errorCode" passed when creating it is only the field name Moshi uses in its messages. Unknown
 * keys are skipped, and an absent or null key leaves the matching field null, so an object with
 * neither key parses to two nulls.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookNewTripErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BookNewTripErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("errorCode", "errorMessage")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "errorCode")

    override fun toString(): String = "GeneratedJsonAdapter(BookNewTripErrorResponse)"

    override fun fromJson(reader: JsonReader): BookNewTripErrorResponse {
        var errorCode: String? = null
        var errorMessage: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is errorCode and 1 is errorMessage, following the order given to
                // JsonReader.Options.of.
                0 -> errorCode = nullableStringAdapter.fromJson(reader)
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BookNewTripErrorResponse(errorCode = errorCode, errorMessage = errorMessage)
    }

    override fun toJson(writer: JsonWriter, value_: BookNewTripErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when their values are null, but a writer with serializeNulls
        // off leaves out the null entries.
        writer.beginObject()
        writer.name("errorCode")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.endObject()
    }
}
