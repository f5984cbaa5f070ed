/*
 * Converts RegistrationField to and from JSON objects for Moshi. It gets one String, one Boolean
 * and one nullable String adapter from Moshi when it is built, and both directions hand each value
 * to them. fromJson matches keys against a fixed option list and gathers the values in nullable
 * locals, then builds the object once the JSON object is consumed; toJson writes the five keys
 * back in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RegistrationFieldJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegistrationField>() {
  /**
   * selectName returns indices 0 to 4 in this order, so the when branches in fromJson must stay in
   * step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "required", "display",
      "displayName", "helpText")

  /**
   * Shared by name and displayName; booleanAdapter below likewise serves both required and
   * display.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "required")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "helpText")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RegistrationField").append(')') }

  /**
   * An explicit JSON null for a non-null field fails at once, while an absent field fails only
   * after endObject; helpText stays null whether absent or null, and a repeated key overwrites the
   * earlier value.
   */
  public override fun fromJson(reader: JsonReader): RegistrationField {
    var name: String? = null
    var required: Boolean? = null
    var display: Boolean? = null
    var displayName: String? = null
    var helpText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          required = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("required",
              "required", reader)
        }
        2 -> {
          display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
              "display", reader)
        }
        3 -> {
          displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        4 -> {
          helpText = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"name":"email","required":true,"display":true} reaches here with displayName still
    // null, so missingProperty throws for displayName.
    return RegistrationField(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        required = required ?: throw Util.missingProperty("required", "required", reader),
        display = display ?: throw Util.missingProperty("display", "display", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        helpText = helpText,
    )
  }

  /**
   * All five keys are written in declaration order, helpText included even when null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: RegistrationField?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("required")
    booleanAdapter.toJson(writer, `value_`.required)
    writer.name("display")
    booleanAdapter.toJson(writer, `value_`.display)
    writer.name("displayName")
    stringAdapter.toJson(writer, `value_`.displayName)
    writer.name("helpText")
    nullableStringAdapter.toJson(writer, `value_`.helpText)
    writer.endObject()
  }
}
