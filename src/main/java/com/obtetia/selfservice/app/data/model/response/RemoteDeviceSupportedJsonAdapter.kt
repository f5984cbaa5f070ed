/*
 * Maps RemoteDeviceSupported to and from a JSON object with a string code and a string label.
 * fromJson matches each name against options, rejects explicit nulls at once, and skips unknown
 * names. It reports a missing field only after reading the whole object. toJson writes code and
 * then label.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteDeviceSupportedJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteDeviceSupported>() {
    /**
     * The selectName results 0 and 1 follow this order of names.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "code")

    override fun toString(): String =
            buildString(43) {
                append("GeneratedJsonAdapter(").append("RemoteDeviceSupported").append(')')
            }

    override fun fromJson(reader: JsonReader): RemoteDeviceSupported {
        reader.beginObject()
        var code: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for code fails here, while an absent code fails later as a
                    // missing property.
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                }
                1 -> {
                    label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label",
                            "label", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next entry.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties must be present, so an object such as {"code":"x"} throws for label.
        return RemoteDeviceSupported(
                code = code ?: throw Util.missingProperty("code", "code", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteDeviceSupported?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
