/*
 * Converts MobilityAid to and from a JSON object with the keys "id", "code" and "label". fromJson
 * reads each known key through a long or nullable String adapter and clears one mask bit per key
 * seen. If all three keys are present, it calls the ordinary constructor. If any is absent, it
 * calls the Kotlin default-argument constructor, which it looks up by reflection and caches in
 * constructorRef, so that missing properties get their declared defaults. toJson always writes all
 * three keys in order.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * This class is adapted automatically from what is being generating during compile by Moshi Adapter and
 * is utilized to manage Mobility aids (transformed also to JsonString) to
 * the [MobilityAid]
 */
class MobilityAidJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MobilityAid>() {
    @Volatile
    private var constructorRef: Constructor<MobilityAid>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "code",
            "label",
        )

    /**
     * This adapter is for a primitive long, so a JSON null cannot be stored in id, and fromJson
     * turns a null result into an error.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "code",
        )

    override fun toString(): String = "GeneratedJsonAdapter(MobilityAid)"

    @Suppress("ThrowsCount")
    override fun fromJson(reader: JsonReader): MobilityAid {
        // 0L is only a placeholder. If "id" is absent, bit 0 stays set and the constructor's own
        // default replaces it.
        var id: Long = 0L
        var code: String? = null
        var label: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit "id": null throws a JsonDataException naming the field, while an
                    // absent "id" key falls back to the default.
                    id =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "id",
                                "id",
                                reader,
                            )
                    mask = mask and 1.inv()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0, 1 and 2 of -1 gives -8. Example: {"id":5,"code":"WC"} leaves mask at -4
        // with bit 2 set, so label takes its constructor default through the reflective path.
        if (mask == -8) {
            return MobilityAid(
                id = id,
                code = code,
                label = label,
            )
        }
        // Missing fields fall back to the constructor's default values
        val constructor =
            constructorRef
                ?: MobilityAid::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // The argument order id, code, label, mask, marker must match the parameter types passed
        // to getDeclaredConstructor above.
        return constructor.newInstance(id, code, label, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MobilityAid?,
    ) {
        // Writing a null MobilityAid requires wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
