/*
 * Converts RemoveAccountRequest to and from a JSON object whose only known key is platform,
 * handing the string itself to the String adapter Moshi supplies. fromJson reads the whole object
 * and builds the request only after endObject, so every key, including unknown ones, is consumed
 * first. toJson writes the single key back.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi reflection-free generated adapter for [RemoveAccountRequest].
 *
 * `platform` is written as a plain `String`.
 */
class RemoveAccountRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoveAccountRequest>() {
    /**
     * selectName checks each key against this list, so index 0 means platform and -1 means any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("platform")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

    override fun toString(): String = "GeneratedJsonAdapter(RemoveAccountRequest)"

    override fun fromJson(reader: JsonReader): RemoveAccountRequest {
        var platform: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform", "platform", reader)
                -1 -> {
                    // selectName does not consume a name it fails to match, so the name must be
                    // skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RemoveAccountRequest(
            platform = platform ?: throw Util.missingProperty("platform", "platform", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RemoveAccountRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("platform")
        stringAdapter.toJson(writer, value_.platform)
        writer.endObject()
    }
}
