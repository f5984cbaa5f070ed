/*
 * Converts TripPaymentMethod to and from a JSON object keyed name, provider, idFromServer and
 * paymentTarget. Parsing stores each recognised value in a local variable and clears one mask bit
 * per key seen. If all four keys appeared, the primary constructor is called directly. Otherwise a
 * cached reflective handle to the Kotlin default-argument constructor lets the absent fields take
 * their declared defaults. Writing emits the four keys in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class TripPaymentMethodJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TripPaymentMethod>() {
    /**
     * The key order fixes the indexes that selectName returns: 0 name, 1 provider, 2 idFromServer,
     * 3 paymentTarget.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "provider", "idFromServer", "paymentTarget")

    /**
     * One String adapter serves name, provider and paymentTarget.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "name"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "idFromServer"
        )

    /**
     * The handle is looked up on the first parse that lacks a key, then reused. It is volatile so
     * that other threads see it, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TripPaymentMethod>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TripPaymentMethod").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TripPaymentMethod? {
        var name: String? = null
        var provider: String? = null
        var idFromServer: Int? = null
        var paymentTarget: String? = null
        // Starts with every bit set. Bits 0 to 3 are cleared as name, provider, idFromServer and
        // paymentTarget are read, so a bit that is still set marks a key missing from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    provider = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    idFromServer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    paymentTarget = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // The four low bits are all cleared only when every key was seen. Example: if only name
        // and idFromServer are read, the mask is -1 and ~1 and ~4 = 0xFFFFFFFA, so the else branch
        // runs and provider and paymentTarget fall back to their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return TripPaymentMethod(
                name,
                provider,
                idFromServer,
                paymentTarget
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: TripPaymentMethod::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // The mask tells the default-argument constructor which parameters to replace with
            // defaults, and the final null fills its marker parameter.
            val instance =
                localConstructor.newInstance(
                    name,
                    provider,
                    idFromServer,
                    paymentTarget,
                    mask0,
                    null
                )
            return instance
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TripPaymentMethod?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("provider")
        nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("idFromServer")
        nullableIntAdapter.toJson(writer, value_.idFromServer)
        writer.name("paymentTarget")
        nullableStringAdapter.toJson(writer, value_.paymentTarget)
        writer.endObject()
    }
}
