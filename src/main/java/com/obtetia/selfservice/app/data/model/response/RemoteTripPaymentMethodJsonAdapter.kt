/*
 * Converts between JSON objects and RemoteTripPaymentMethod values with Moshi, reading the four
 * keys by index and skipping any others. Every property is nullable and has no default, so an
 * absent key and an explicit JSON null both yield null. No mask or reflective constructor is
 * needed, and fromJson never reports a missing property.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RemoteTripPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTripPaymentMethod>() {
    /**
     * List order gives the indices 0 to 3 that the when branches in fromJson match.
     */
    private val options = JsonReader.Options.of("name", "provider", "id", "paymentTarget")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableIntAdapter = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "id")

    override fun fromJson(reader: JsonReader): RemoteTripPaymentMethod {
        var name: String? = null
        var provider: String? = null
        var id: Int? = null
        var paymentTarget: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> provider = nullableStringAdapter.fromJson(reader)
                2 -> id = nullableIntAdapter.fromJson(reader)
                3 -> paymentTarget = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // Positional arguments follow the data class order: name, provider, id, paymentTarget.
        return RemoteTripPaymentMethod(name, provider, id, paymentTarget)
    }

    override fun toJson(writer: JsonWriter, value: RemoteTripPaymentMethod?) {
        // A null value is rejected rather than emitted as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name"); nullableStringAdapter.toJson(writer, value.name)
        writer.name("provider"); nullableStringAdapter.toJson(writer, value.provider)
        writer.name("id"); nullableIntAdapter.toJson(writer, value.id)
        writer.name("paymentTarget"); nullableStringAdapter.toJson(writer, value.paymentTarget)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTripPaymentMethod)"
}
