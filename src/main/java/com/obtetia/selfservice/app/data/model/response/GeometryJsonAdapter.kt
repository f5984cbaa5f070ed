/*
 * Reads and writes a Geometry as a JSON object whose only recognized key is location. The nested
 * value is handed to the GeometryLatLng adapter obtained from Moshi. Other keys are skipped
 * together with their values, and a missing or null location leaves location null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class GeometryJsonAdapter(moshi: Moshi) : JsonAdapter<Geometry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val nullableGeometryLatLngAdapter: JsonAdapter<GeometryLatLng?> =
      moshi.adapter(GeometryLatLng::class.java, emptySet(), "location")

  override fun fromJson(reader: JsonReader): Geometry {
    var location: GeometryLatLng? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated location key keeps the last value read.
        0 -> location = nullableGeometryLatLngAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Geometry(
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value_: Geometry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableGeometryLatLngAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * The capacity of 30 is 21 prefix characters, 8 for Geometry and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Geometry").append(')')
    }
}
