/*
 * Converts between JSON objects and RemoteRegistrationFieldSet values, and both keys are required.
 * A String adapter handles displayName. A List<RegistrationField> adapter, obtained through a
 * parameterized type, handles fields, so each element goes through whatever adapter Moshi has for
 * RegistrationField. fromJson fails with unexpectedNull when a key holds JSON null, fails with
 * missingProperty when the object ends without a key, and skips unknown keys.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RemoteRegistrationFieldSetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemoteRegistrationFieldSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "fields")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayName")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class token would lose.
   */
  private val listOfRegistrationFieldAdapter: JsonAdapter<List<RegistrationField>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RegistrationField::class.java),
      emptySet(), "fields")

  /**
   * Capacity 48 is 21 + 26 + 1: the prefix, the type name and the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RemoteRegistrationFieldSet").append(')') }

  /**
   * An empty JSON object reaches the end with both locals null and fails on displayName, because
   * it is checked first.
   */
  override fun fromJson(reader: JsonReader): RemoteRegistrationFieldSet {
    var displayName: String? = null
    var fields: List<RegistrationField>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> displayName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayName", "displayName", reader)
        1 -> fields = listOfRegistrationFieldAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("fields", "fields", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemoteRegistrationFieldSet(
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  /**
   * A null value fails at once rather than being written as JSON null; wrapping this adapter with
   * nullSafe is needed when null must be allowed.
   */
  override fun toJson(writer: JsonWriter, value: RemoteRegistrationFieldSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("fields")
    listOfRegistrationFieldAdapter.toJson(writer, value.fields)
    writer.endObject()
  }
}
