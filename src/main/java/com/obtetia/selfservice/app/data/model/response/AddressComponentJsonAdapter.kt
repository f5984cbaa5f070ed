/*
 * Converts AddressComponent to and from a JSON object with optional long_name and short_name
 * strings and a required list of type strings. One nullable String adapter serves both name
 * fields, and a parameterized List<String> adapter handles types. fromJson accepts null or absent
 * names as null but throws if types is null or absent. toJson writes all three keys in a fixed
 * order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi reflection-free generated adapter for [AddressComponent].
 *
 * `long_name` and `short_name` may be null or absent; `types` is required.
 */
class AddressComponentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressComponent>() {
    private val options: JsonReader.Options = JsonReader.Options.of("long_name", "short_name", "types")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "long_name")
    /**
     * Types.newParameterizedType builds the List<String> type at runtime, because a generic type
     * cannot be given as a plain class literal.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "types",
        )

    override fun toString(): String = "GeneratedJsonAdapter(AddressComponent)"

    override fun fromJson(reader: JsonReader): AddressComponent {
        var long_name: String? = null
        var short_name: String? = null
        var types_: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit "long_name": null and a missing
                // long_name both leave the value null.
                0 -> long_name = nullableStringAdapter.fromJson(reader)
                1 -> short_name = nullableStringAdapter.fromJson(reader)
                2 -> types_ = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_", "types", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddressComponent(
            long_name = long_name,
            short_name = short_name,
            types = types_ ?: throw Util.missingProperty("types_", "types", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressComponent?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("long_name")
        // With the writer's default of serializeNulls off, a null name value drops both the key
        // and the value from the output.
        nullableStringAdapter.toJson(writer, value_.long_name)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value_.short_name)
        writer.name("types")
        listOfStringAdapter.toJson(writer, value_.types)
        writer.endObject()
    }
}
