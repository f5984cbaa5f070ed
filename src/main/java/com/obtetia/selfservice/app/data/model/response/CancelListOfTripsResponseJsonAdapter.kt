/*
 * Converts CancelListOfTripsResponse to and from JSON with Moshi. fromJson makes one pass over the
 * object, matches each key by index against the options table, and fills two nullable locals.
 * toJson writes both keys in a fixed order. One list-of-Int adapter serves both fields, so
 * elements are parsed the same way in each.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CancelListOfTripsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelListOfTripsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cancelledTrips",
      "failedTrips")

  /**
   * This adapter is reused for both fields; the trailing name only labels error messages.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "cancelledTrips")

  override fun toString(): String = "GeneratedJsonAdapter(CancelListOfTripsResponse)"

  override fun fromJson(reader: JsonReader): CancelListOfTripsResponse {
    reader.beginObject()
    var cancelledTrips: List<Int>? = null
    var failedTrips: List<Int>? = null
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unlisted key; for example,
      // {"cancelledTrips":[1],"x":2} yields 0 and then -1.
      when (reader.selectName(options)) {
        0 -> {
          cancelledTrips =
              listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelledTrips",
              "cancelledTrips", reader)
        }
        1 -> {
          failedTrips =
              listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("failedTrips",
              "failedTrips", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and raises missingProperty, while an
    // explicit JSON null has already failed inside the loop, so both lists are strictly required.
    return CancelListOfTripsResponse(
        cancelledTrips = cancelledTrips ?: throw Util.missingProperty("cancelledTrips",
            "cancelledTrips", reader), 
        failedTrips = failedTrips ?: throw Util.missingProperty("failedTrips", "failedTrips",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CancelListOfTripsResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cancelledTrips")
    listOfIntAdapter.toJson(writer, value.cancelledTrips)
    writer.name("failedTrips")
    listOfIntAdapter.toJson(writer, value.failedTrips)
    writer.endObject()
  }
}
