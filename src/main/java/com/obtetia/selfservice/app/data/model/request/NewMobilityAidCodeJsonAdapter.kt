/*
 * Converts NewMobilityAidCode to and from a JSON object whose only key, code, is a nullable string
 * with a default value in the constructor. Reading tracks in mask0 whether code appeared. If it
 * did, the primary constructor gets the read value. Otherwise a reflectively found mask-taking
 * constructor, cached in constructorRef, supplies the default. Writing always emits the code key.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class NewMobilityAidCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewMobilityAidCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<NewMobilityAidCode>? = null

  override fun toString(): String = "GeneratedJsonAdapter(NewMobilityAidCode)"

  override fun fromJson(reader: JsonReader): NewMobilityAidCode {
    var code: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "code": null still counts as present: it clears bit 0 and passes null
          // rather than the default.
          code = nullableStringAdapter.fromJson(reader)
          // code is a default parameter
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All defaulted parameters were present, so the primary constructor can be used
    if (mask0 == 0xfffffffe.toInt()) {
      return NewMobilityAidCode(
          code = code
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorToUse =
          if (localConstructorRef == null) {
            val tempConstructorRef =
                NewMobilityAidCode::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = tempConstructorRef
            tempConstructorRef
          } else {
            localConstructorRef
          }
      // Reached only when code was absent. mask0 is then still -1, and its set bit 0 tells the
      // constructor to use the default for code. The last argument fills the marker slot and is
      // passed as null.
      return constructorToUse.newInstance(code, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewMobilityAidCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
