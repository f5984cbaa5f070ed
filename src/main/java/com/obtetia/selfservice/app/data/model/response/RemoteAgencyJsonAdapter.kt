/*
 * Converts RemoteAgency to and from JSON objects with four keys. The constructor gets a List<Int>
 * adapter and a String adapter once. fromJson gathers values in nullable locals while it scans
 * keys and then requires all four, and toJson writes them back in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RemoteAgencyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RemoteAgency>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("api_versions", "endpoint", "label", "host")

  /**
   * Int::class.javaObjectType gives the boxed Integer type, since a generic List type argument
   * cannot be the primitive int.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "api_versions")

  /**
   * One String adapter serves endpoint, label and host.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "endpoint")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RemoteAgency").append(')') }

  public override fun fromJson(reader: JsonReader): RemoteAgency {
    var api_versions: List<Int>? = null
    var endpoint: String? = null
    var label: String? = null
    var host: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty JSON array is accepted as an empty list; only null or an absent key fails.
          api_versions = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("api_versions", "api_versions", reader)
        }
        1 -> {
          endpoint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endpoint",
              "endpoint", reader)
        }
        2 -> {
          label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label",
              reader)
        }
        3 -> {
          host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value lets keys outside the option list be ignored instead of
          // failing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each of the four properties is non-null, so a missing key throws missingProperty naming it.
    return RemoteAgency(
        api_versions = api_versions ?: throw Util.missingProperty("api_versions", "api_versions", reader),
        endpoint = endpoint ?: throw Util.missingProperty("endpoint", "endpoint", reader),
        label = label ?: throw Util.missingProperty("label", "label", reader),
        host = host ?: throw Util.missingProperty("host", "host", reader),
    )
  }

  /**
   * A null value throws NullPointerException; callers that need JSON null must wrap the adapter
   * with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, `value_`: RemoteAgency?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("api_versions")
    listOfIntAdapter.toJson(writer, `value_`.api_versions)
    writer.name("endpoint")
    stringAdapter.toJson(writer, `value_`.endpoint)
    writer.name("label")
    stringAdapter.toJson(writer, `value_`.label)
    writer.name("host")
    stringAdapter.toJson(writer, `value_`.host)
    writer.endObject()
  }
}
