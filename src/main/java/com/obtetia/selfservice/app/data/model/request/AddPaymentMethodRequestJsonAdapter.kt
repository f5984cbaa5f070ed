/*
 * Converts AddPaymentMethodRequest to and from a JSON object with two required string fields, name
 * and nonce. fromJson matches each key against the options table by index and passes its value to
 * one shared String adapter. It builds the object only once both values were seen. toJson writes
 * the same two keys in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddPaymentMethodRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddPaymentMethodRequest>() {
  /**
   * Order matters: selectName returns 0 for "name" and 1 for "nonce", and the when branches below
   * rely on those indexes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "nonce")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = "GeneratedJsonAdapter(AddPaymentMethodRequest)"

  override fun fromJson(reader: JsonReader): AddPaymentMethodRequest {
    var name: String? = null
    var nonce: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once. A repeated key overwrites the earlier value.
        0 ->
            name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                reader)
        1 ->
            nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nonce", "nonce",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so construction fails with a
    // missing-property error.
    return AddPaymentMethodRequest(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddPaymentMethodRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nonce")
    stringAdapter.toJson(writer, value_.nonce)
    writer.endObject()
  }
}
