package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps RemoteJwt to and from a JSON object whose only field is the jwt string. Any other names are
 * skipped. The jwt field must be present and not null, otherwise fromJson throws.
 */
class RemoteJwtJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteJwt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jwt")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jwt")

    override fun toString(): String =
            buildString(31) {
                append("GeneratedJsonAdapter(").append("RemoteJwt").append(')')
            }

    override fun fromJson(reader: JsonReader): RemoteJwt {
        reader.beginObject()
        var jwt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If jwt appears twice, the last value is kept. A null value throws
                    // immediately.
                    jwt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jwt", "jwt",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value are both skipped, so unknown entries do not
                    // desynchronise the reader.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {} or an object without jwt throws here, after the whole object has been read.
        return RemoteJwt(
                jwt = jwt ?: throw Util.missingProperty("jwt", "jwt", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteJwt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jwt")
        stringAdapter.toJson(writer, value_.jwt)
        writer.endObject()
    }
}
