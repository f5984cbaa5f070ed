/*
 * Converts BadRequestResponse to and from a JSON object with an optional passwordChangeRequired
 * boolean and an optional message string. Because the data class carries
 * @JsonClass(generateAdapter = true), Moshi finds this class by its name and its Moshi
 * constructor. Neither field is required, so an empty object reads as a response with both values
 * null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BadRequestResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BadRequestResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "passwordChangeRequired",
        "message"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "passwordChangeRequired")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(BadRequestResponse)"

    override fun fromJson(reader: JsonReader): BadRequestResponse {
        var passwordChangeRequired: Boolean? = null
        var message: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> passwordChangeRequired = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The values are passed by position, so the arguments must follow the constructor's order:
        // passwordChangeRequired, then message.
        return BadRequestResponse(passwordChangeRequired, message)
    }

    override fun toJson(writer: JsonWriter, value_: BadRequestResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("passwordChangeRequired")
        nullableBooleanAdapter.toJson(writer, value_.passwordChangeRequired)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
