/*
 * Converts TripFunding to and from a JSON object with three keys, each value handled by one shared
 * KeyValue adapter. fromJson records the keys it finds in a bitmask. When any key is missing, it
 * builds the object through the cached default-argument constructor, so absent fields get their
 * defaults. toJson writes all three keys in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TripFundingJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripFunding>() {
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TripFunding").append(')')
    }

  /**
   * Indexes 0 to 2 in this order drive the when branches and mask bits 1, 2 and 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("majorFundingSource",
      "sponsorFundingSource", "purpose")

  /**
   * One adapter decodes all three fields; how a KeyValue itself is read is decided by the adapter
   * Moshi returns for that type.
   */
  private val nullableKeyValueAdapter: JsonAdapter<KeyValue?> =
      moshi.adapter(KeyValue::class.java, emptySet(), "majorFundingSource")

  @Volatile
  private var constructorRef: Constructor<TripFunding>? = null

  public override fun fromJson(reader: JsonReader): TripFunding {
    var majorFundingSource: KeyValue? = null
    var sponsorFundingSource: KeyValue? = null
    var purpose: KeyValue? = null
    // All bits are set at the start; keys found clear bits 0 to 2, so with all three present the
    // mask is 0xfffffff8, which is -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Names outside the table are dropped together with their values instead of failing the
          // parse.
          reader.skipValue()
        }
        0 -> {
          majorFundingSource = nullableKeyValueAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          sponsorFundingSource = nullableKeyValueAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          // As in the other branches, an explicit null still marks the key present, and a repeated
          // key keeps the last value.
          purpose = nullableKeyValueAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
      }
    }
    reader.endObject()
    // Every property was present in the JSON, so the primary constructor can be used directly.
    if (mask0 == 0xfffffff8.toInt()) {
      return TripFunding(
          majorFundingSource = majorFundingSource,
          sponsorFundingSource = sponsorFundingSource,
          purpose = purpose
      )
    }
    // Example: if only purpose is present, bit 2 is cleared, giving 0xfffffffb, so both source
    // fields come from their null defaults.
    val localConstructor: Constructor<TripFunding>? = this.constructorRef
    return if (localConstructor == null) {
      // Three KeyValue parameters, the int mask and the marker type form Kotlin's default-argument
      // constructor, which is cached after the first lookup.
      val constructor = TripFunding::class.java.getDeclaredConstructor(KeyValue::class.java,
          KeyValue::class.java, KeyValue::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      constructor.newInstance(majorFundingSource, sponsorFundingSource, purpose, mask0, null)
    } else {
      localConstructor.newInstance(majorFundingSource, sponsorFundingSource, purpose, mask0, null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TripFunding?) {
    if (value_ == null) {
      // Null objects are refused; wrap the adapter with nullSafe to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("majorFundingSource")
    nullableKeyValueAdapter.toJson(writer, value_.majorFundingSource)
    writer.name("sponsorFundingSource")
    nullableKeyValueAdapter.toJson(writer, value_.sponsorFundingSource)
    writer.name("purpose")
    nullableKeyValueAdapter.toJson(writer, value_.purpose)
    writer.endObject()
  }
}
