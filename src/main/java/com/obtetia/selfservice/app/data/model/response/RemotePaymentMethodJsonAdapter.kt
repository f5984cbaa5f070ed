/*
 * Converts between JSON objects and RemotePaymentMethod values, using one Moshi adapter per field
 * type that is obtained once in the constructor and reused in both directions. fromJson matches
 * each key against options by index and gathers the values in local variables, so keys may arrive
 * in any order. id and name are required: a JSON null fails at once, and an absent key fails after
 * the object ends. valid and provider stay null when absent, and toJson writes all four keys in a
 * fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RemotePaymentMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePaymentMethod>() {
  /**
   * The order of these names sets the indexes that selectName returns and that the when branches
   * in fromJson match, so reordering them means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "valid", "name",
      "provider")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "valid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "provider")

  /**
   * Capacity 41 is the exact length of the result: 21 characters of prefix, 19 of type name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RemotePaymentMethod").append(')') }

  override fun fromJson(reader: JsonReader): RemotePaymentMethod {
    var id: Int? = null
    var valid: Boolean? = null
    var name: String? = null
    var provider: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> valid = nullableBooleanAdapter.fromJson(reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "name", reader)
        3 -> provider = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RemotePaymentMethod(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        valid = valid,
        name = name ?: throw Util.missingProperty("name", "name", reader),
        provider = provider
    )
  }

  /**
   * Every key is written even when its value is null; whether a null is actually emitted depends
   * on the writer's own serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: RemotePaymentMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("valid")
    nullableBooleanAdapter.toJson(writer, value.valid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("provider")
    nullableStringAdapter.toJson(writer, value.provider)
    writer.endObject()
  }
}
