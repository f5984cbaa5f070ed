/*
 * Converts ChangePasswordRequest to and from a JSON object with two required strings, oldPassword
 * and newPassword. Both keys are read through one shared String adapter and matched by their index
 * in the options table. Unknown keys are skipped, and values stay in locals until the closing
 * brace. Construction happens only after endObject, so a missing key is reported after the whole
 * object is consumed.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ChangePasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ChangePasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("oldPassword", "newPassword")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "oldPassword")

  override fun toString(): String = "GeneratedJsonAdapter(ChangePasswordRequest)"

  override fun fromJson(reader: JsonReader): ChangePasswordRequest {
    var oldPassword: String? = null
    var newPassword: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            oldPassword = stringAdapter.fromJson(reader) ?: throw
                // A JSON null is rejected here rather than being treated as absent.
                Util.unexpectedNull("oldPassword", "oldPassword", reader)
        1 ->
            newPassword = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("newPassword", "newPassword", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If only one key was sent, for example oldPassword, the null newPassword local triggers a
    // missing-property error here.
    return ChangePasswordRequest(
        oldPassword = oldPassword ?: throw Util.missingProperty("oldPassword", "oldPassword",
            reader),
        newPassword = newPassword ?: throw Util.missingProperty("newPassword", "newPassword",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ChangePasswordRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are written unconditionally, in the same order as the options table.
    writer.beginObject()
    writer.name("oldPassword")
    stringAdapter.toJson(writer, value_.oldPassword)
    writer.name("newPassword")
    stringAdapter.toJson(writer, value_.newPassword)
    writer.endObject()
  }
}
