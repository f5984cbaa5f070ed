/*
 * Converts KeyValue to and from a JSON object with the string keys "idOnServer" and "value".
 * fromJson records which keys it saw in a bit mask. When both were present, it calls the ordinary
 * constructor. Otherwise it calls KeyValue's Kotlin default-argument constructor, found once by
 * reflection and cached, so absent properties take their declared defaults instead of null. toJson
 * always writes both keys.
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
 * is utilized to manage KeyValue option selector (transformed to JsonString) to
 * the [KeyValue]
 */
class KeyValueJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeyValue>() {
    /**
     * Volatile, so a constructor looked up on one thread is seen by other threads; a race only
     * repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<KeyValue>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "idOnServer",
            "value",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "idOnServer",
        )

    override fun toString(): String = "GeneratedJsonAdapter(KeyValue)"

    @Suppress("ThrowsCount")
    override fun fromJson(reader: JsonReader): KeyValue {
        var idOnServer: String? = null
        var value: String? = null
        // Each cleared bit marks a field that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName left the unknown name unconsumed, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    idOnServer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 of -1 gives -4, meaning both keys were present. Example:
        // {"idOnServer":"7"} leaves mask at -2 with bit 1 still set, so the reflective path below
        // runs and value takes its default.
        if (mask == -4) {
            return KeyValue(
                idOnServer = idOnServer,
                value = value,
            )
        }
        // Missing fields fall back to the constructor's default values
        val constructor =
            constructorRef
                ?: KeyValue::class.java
                    .getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
        // In the synthetic constructor, a set bit in mask means "use the default for this
        // argument". The trailing null fills the DefaultConstructorMarker slot.
        return constructor.newInstance(idOnServer, value, mask, null)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: KeyValue?,
    ) {
        // Writing a null KeyValue requires wrapping the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idOnServer")
        nullableStringAdapter.toJson(writer, value_.idOnServer)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
