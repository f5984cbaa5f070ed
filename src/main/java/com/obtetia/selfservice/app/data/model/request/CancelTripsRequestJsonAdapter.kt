/*
 * Converts CancelTripsRequest to and from a JSON object holding one required list of integers
 * under tripIds. Reading matches keys by index and skips unknown ones. The array itself goes to a
 * Moshi list adapter. Writing emits only that one key.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CancelTripsRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelTripsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tripIds")

  /**
   * Int::class.javaObjectType asks for java.lang.Integer, since a generic List cannot hold
   * primitive ints.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "tripIds")

  override fun toString(): String = "GeneratedJsonAdapter(CancelTripsRequest)"

  override fun fromJson(reader: JsonReader): CancelTripsRequest {
    var tripIds: List<Int>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for tripIds throws. A second tripIds key replaces the first list.
        0 ->
            tripIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripIds",
                "tripIds", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached after the whole object is consumed, so a missing tripIds is reported only at the
    // closing brace.
    return CancelTripsRequest(
        tripIds = tripIds ?: throw Util.missingProperty("tripIds", "tripIds", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelTripsRequest?) {
    // Null input throws; callers that must write null have to wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tripIds")
    listOfIntAdapter.toJson(writer, value_.tripIds)
    writer.endObject()
  }
}
