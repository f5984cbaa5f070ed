/*
 * Maps a GeometryLatLng to and from a JSON object with lat and lng keys, and one nullable Double
 * adapter serves both. Both fields are optional: a missing key or a JSON null gives null, and
 * unknown keys are skipped. toJson always writes lat before lng.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeometryLatLngJsonAdapter(moshi: Moshi) : JsonAdapter<GeometryLatLng>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  /**
   * The boxed Double type lets this adapter accept null. It is registered under the name lat but
   * also reads and writes lng.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "lat")

  override fun fromJson(reader: JsonReader): GeometryLatLng {
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lat = nullableDoubleAdapter.fromJson(reader)
        1 -> lng = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeometryLatLng(
        lat = lat,
        lng = lng
    )
  }

  override fun toJson(writer: JsonWriter, value_: GeometryLatLng?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    nullableDoubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    nullableDoubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }

  /**
   * The capacity of 36 is 21 prefix characters, 14 for GeometryLatLng and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GeometryLatLng").append(')')
    }
}
