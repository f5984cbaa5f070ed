package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps RemoteKeyValue to and from a JSON object with optional id and value strings. Unlike the
 * other adapters, it accepts a null or absent field and leaves it null instead of throwing.
 * RemoteTripFunding's sources come through this type, and toTripFunding then wraps each one in a
 * local KeyValue.
 */
class RemoteKeyValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteKeyValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")
    /**
     * One nullable adapter is shared by both fields, since both are plain optional strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String =
            buildString(36) {
                append("GeneratedJsonAdapter(").append("RemoteKeyValue").append(')')
            }

    override fun fromJson(reader: JsonReader): RemoteKeyValue {
        reader.beginObject()
        var id: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null and an absent id both leave id null, so the two cases look
                    // the same afterwards.
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped along with their values.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No field is required, so {} decodes to RemoteKeyValue(null, null).
        return RemoteKeyValue(
                id = id,
                value = value
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteKeyValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // Null fields are handed to the nullable adapter rather than skipped here.
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
