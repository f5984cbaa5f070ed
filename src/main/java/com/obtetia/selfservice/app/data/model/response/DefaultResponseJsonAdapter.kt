/*
 * Converts DefaultResponse to and from JSON with Moshi while honouring constructor defaults.
 * fromJson records which keys were read in an inverted bit mask. When both keys are present it
 * calls the constructor directly; otherwise it reflectively calls the synthetic defaults
 * constructor, cached in constructorRef.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DefaultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  @Volatile
  private var constructorRef: Constructor<DefaultResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DefaultResponse)"

  override fun fromJson(reader: JsonReader): DefaultResponse {
    reader.beginObject()
    var message: String? = null
    var type: String? = null
    // All bits start set; reading message clears bit 0, and reading type clears bit 1.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message =
              stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message",
              reader)
          // $mask is inverted; this flips to zero the mask bit for "message"
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // An explicit JSON null still throws; only an absent key falls back to a default.
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // $mask is inverted; this flips to zero the mask bit for "type"
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, so both keys were read and the casts below hold.
    if (mask0 == -4) {
      @Suppress("UNCHECKED_CAST")
      return DefaultResponse(
          message = message as String,
          type = type as String
      )
    } else {
      // Example: if only message was read, mask0 stays at -2 with bit 1 set, so the constructor
      // supplies the default for type; the trailing null fills its marker parameter.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = constructorRef ?:
          DefaultResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { constructorRef = it }
      return localConstructor.newInstance(
          message,
          type,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: DefaultResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
