/*
 * Converts GooglePlaceSearchResponse to and from JSON with the keys status and predictions. status
 * may be null, but predictions, when present, must be a non-null list of Prediction. fromJson
 * records in a bitmask which keys it read. When both were read, it calls the constructor directly;
 * otherwise it calls the default-argument constructor through reflection, so the absent properties
 * take their declared defaults.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GooglePlaceSearchResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GooglePlaceSearchResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "predictions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  private val listOfPredictionAdapter: JsonAdapter<List<Prediction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Prediction::class.java), emptySet(),
      "predictions")

  /**
   * Caches the reflected constructor. Volatile makes a stored value visible to other threads, and
   * two threads racing here both just look it up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GooglePlaceSearchResponse>? = null

  override fun fromJson(reader: JsonReader): GooglePlaceSearchResponse {
    var status: String? = null
    var predictions: List<Prediction>? = null
    // Each cleared bit marks a property read from JSON; set bits fall back to defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          predictions = listOfPredictionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("predictions", "predictions", reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; bit 1 is cleared only after
    // a non-null list, so the cast below holds. For example, JSON with only status gives -2, so
    // the reflective path runs.
    if (mask0 == -4) {
      return GooglePlaceSearchResponse(
          status = status,
          predictions = predictions as List<Prediction>
      )
    }
    val localConstructor: Constructor<GooglePlaceSearchResponse> = this.constructorRef
        ?: GooglePlaceSearchResponse::class.java.getDeclaredConstructor(String::class.java,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The mask tells the constructor which arguments to replace with their defaults, and the
    // trailing null fills the marker parameter.
    return localConstructor.newInstance(status, predictions, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: GooglePlaceSearchResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("predictions")
    listOfPredictionAdapter.toJson(writer, value_.predictions)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GooglePlaceSearchResponse").append(')')
    }
}
