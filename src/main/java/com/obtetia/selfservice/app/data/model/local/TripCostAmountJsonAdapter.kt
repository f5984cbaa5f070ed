/*
 * Reads and writes TripCostAmount as a JSON object with six fixed keys, and is the adapter Moshi
 * picks for the class through its JsonClass annotation. fromJson matches each name against the
 * options table, decodes its value with the shared nullable String or Int adapter and records
 * which keys appeared in a bitmask. That mask decides whether the plain constructor or Kotlin's
 * default-argument constructor builds the result. The default-argument constructor is looked up
 * once by reflection and cached. toJson writes all six keys in the same order.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class TripCostAmountJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TripCostAmount>() {
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("TripCostAmount").append(')')
    }

  /**
   * Option indexes 0 to 5 follow this order, and the when branches and mask bits in fromJson
   * depend on it, so reordering one without the others mixes up fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency",
      "majorFundingSourceAmount", "sponsorFundingSourceAmount", "copayAmount",
      "additionalPassengerAmount", "totalAmount")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "currency")

  /**
   * Shared by all five amount fields; javaObjectType asks for boxed Integer, so a JSON null
   * decodes as null rather than failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "majorFundingSourceAmount")

  /**
   * Caches the reflective constructor; Volatile makes a stored value visible to other threads, and
   * a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<TripCostAmount>? = null

  public override fun fromJson(reader: JsonReader): TripCostAmount {
    var currency: String? = null
    var majorFundingSourceAmount: Int? = null
    var sponsorFundingSourceAmount: Int? = null
    var copayAmount: Int? = null
    var additionalPassengerAmount: Int? = null
    var totalAmount: Int? = null
    // Starts with all 32 bits set; each key found clears its bit, so a set bit among the low six
    // means that property was absent and should take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for a name not in the table.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields do not make
          // parsing fail.
          reader.skipValue()
        }
        0 -> {
          currency = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the key counts as present; a repeated
          // key overwrites the earlier value.
          mask0 = mask0 and (0x00000001.inv())
        }
        1 -> {
          majorFundingSourceAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000002.inv())
        }
        2 -> {
          sponsorFundingSourceAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000004.inv())
        }
        3 -> {
          copayAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000008.inv())
        }
        4 -> {
          additionalPassengerAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000010.inv())
        }
        5 -> {
          totalAmount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (0x00000020.inv())
        }
      }
    }
    reader.endObject()
    // Every property was present in the JSON, so the primary constructor can be used directly.
    if (mask0 == 0xffffffc0.toInt()) {
      return TripCostAmount(
          currency = currency,
          majorFundingSourceAmount = majorFundingSourceAmount,
          sponsorFundingSourceAmount = sponsorFundingSourceAmount,
          copayAmount = copayAmount,
          additionalPassengerAmount = additionalPassengerAmount,
          totalAmount = totalAmount
      )
    }
    // Example: if only currency and totalAmount are present, bits 0 and 5 are cleared, giving
    // 0xffffffde, so the default constructor fills the other four with null.
    val localConstructor: Constructor<TripCostAmount>? = this.constructorRef
    return if (localConstructor == null) {
      // Kotlin's default-argument constructor takes the six values, then an int mask of which
      // parameters use their defaults, then a marker parameter that keeps it apart from the
      // primary constructor.
      val constructor = TripCostAmount::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructor
      // The trailing null fills the marker slot; values passed for masked parameters are ignored
      // in favour of their defaults.
      constructor.newInstance(currency, majorFundingSourceAmount, sponsorFundingSourceAmount,
          copayAmount, additionalPassengerAmount, totalAmount, mask0, null)
    } else {
      localConstructor.newInstance(currency, majorFundingSourceAmount,
          sponsorFundingSourceAmount, copayAmount, additionalPassengerAmount, totalAmount, mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TripCostAmount?) {
    if (value_ == null) {
      // A null object cannot be written as an object here; callers that need JSON null must use
      // the nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether those nulls reach the output
    // depends on the writer's null setting.
    writer.beginObject()
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value_.currency)
    writer.name("majorFundingSourceAmount")
    nullableIntAdapter.toJson(writer, value_.majorFundingSourceAmount)
    writer.name("sponsorFundingSourceAmount")
    nullableIntAdapter.toJson(writer, value_.sponsorFundingSourceAmount)
    writer.name("copayAmount")
    nullableIntAdapter.toJson(writer, value_.copayAmount)
    writer.name("additionalPassengerAmount")
    nullableIntAdapter.toJson(writer, value_.additionalPassengerAmount)
    writer.name("totalAmount")
    nullableIntAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
