/*
 * Converts NewMobilityAidRequest to and from a JSON object with a single required nested object.
 * The Kotlin property mobilityAid is carried under the JSON key mobilityDevice, so the two names
 * differ. The nested value is read and written by the adapter Moshi supplies for
 * NewMobilityAidCode.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NewMobilityAidRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewMobilityAidRequest>() {
  /**
   * This is the JSON key, not the property name. Changing it changes the key both read and
   * written.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobilityDevice")

  private val newMobilityAidCodeAdapter: JsonAdapter<NewMobilityAidCode> =
      moshi.adapter(NewMobilityAidCode::class.java, emptySet(), "mobilityAid")

  override fun toString(): String = "GeneratedJsonAdapter(NewMobilityAidRequest)"

  override fun fromJson(reader: JsonReader): NewMobilityAidRequest {
    var mobilityAid: NewMobilityAidCode? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            mobilityAid = newMobilityAidCodeAdapter.fromJson(reader) ?: throw
                // Errors name both the property and the JSON key, so a null for mobilityDevice is
                // reported against mobilityAid as well.
                Util.unexpectedNull("mobilityAid", "mobilityDevice", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body without mobilityDevice fails here, after the whole object is consumed.
    return NewMobilityAidRequest(
        mobilityAid = mobilityAid ?: throw Util.missingProperty("mobilityAid", "mobilityDevice",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NewMobilityAidRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobilityDevice")
    newMobilityAidCodeAdapter.toJson(writer, value_.mobilityAid)
    writer.endObject()
  }
}
