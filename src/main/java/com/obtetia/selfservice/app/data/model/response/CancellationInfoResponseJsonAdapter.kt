/*
 * Converts CancellationInfoResponse to and from JSON with Moshi. Both properties are nullable, so
 * fromJson keeps whatever the nested adapters return, null included. A key absent from the input
 * simply leaves its local null, with no missingProperty error. toJson writes the two keys in the
 * same order as the options table.
 */
package com.obtetia.selfservice.app.data.model.response

import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CancellationInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancellationInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("returnTrip", "otherTrips")

  /**
   * Nested trip objects are parsed entirely by whatever adapter Moshi resolves for
   * RemoteBookedTrip.
   */
  private val returnTripAdapter: JsonAdapter<RemoteBookedTrip?> =
      moshi.adapter(RemoteBookedTrip::class.java, emptySet(), "returnTrip")

  /**
   * Each list element is delegated to the adapter Moshi resolves for BookedTrip.
   */
  private val otherTripsAdapter: JsonAdapter<List<BookedTrip>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BookedTrip::class.java),
      emptySet(), "otherTrips")

  override fun toString(): String = "GeneratedJsonAdapter(CancellationInfoResponse)"

  override fun fromJson(reader: JsonReader): CancellationInfoResponse {
    reader.beginObject()
    var returnTrip: RemoteBookedTrip? = null
    var otherTrips: List<BookedTrip>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike required fields, a null result is accepted here without an unexpectedNull check.
        0 -> returnTrip = returnTripAdapter.fromJson(reader)
        1 -> otherTrips = otherTripsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CancellationInfoResponse(
        returnTrip = returnTrip,
        otherTrips = otherTrips
    )
  }

  override fun toJson(writer: JsonWriter, value: CancellationInfoResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returnTrip")
    returnTripAdapter.toJson(writer, value.returnTrip)
    writer.name("otherTrips")
    otherTripsAdapter.toJson(writer, value.otherTrips)
    writer.endObject()
  }
}
