/*
 * Converts FundingMethod to and from a JSON object with Moshi. fromJson accepts keys in any order
 * and matches each one against the options table. It keeps each value in a local variable and
 * builds the object only after endObject, so id is checked once all keys have been seen. toJson
 * writes the six keys in one fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FundingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<FundingMethod>() {
  /**
   * The when branches in fromJson depend on this order: selectName returns 0 for "id" up to 5 for
   * "minimumAdvanceBookingMinutes", and -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "fundingSourceName", "timFundingSource18", "validFrom", "validUntil", "minimumAdvanceBookingMinutes")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "fundingSourceName")

  /**
   * Uses the boxed Int type so that a JSON null for minimumAdvanceBookingMinutes becomes a Kotlin
   * null, whereas id goes through the primitive adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "minimumAdvanceBookingMinutes")

  override fun fromJson(reader: JsonReader): FundingMethod {
    var id: Int? = null
    var fundingSourceName: String? = null
    var timFundingSource18: String? = null
    var validFrom: String? = null
    var validUntil: String? = null
    var minimumAdvanceBookingMinutes: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id fails as an error instead of reaching the constructor. If a key
        // appears twice, the later value replaces the earlier one, and this holds in every branch.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> fundingSourceName = nullableStringAdapter.fromJson(reader)
        2 -> timFundingSource18 = nullableStringAdapter.fromJson(reader)
        3 -> validFrom = nullableStringAdapter.fromJson(reader)
        4 -> validUntil = nullableStringAdapter.fromJson(reader)
        5 -> minimumAdvanceBookingMinutes = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FundingMethod(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        fundingSourceName = fundingSourceName,
        timFundingSource18 = timFundingSource18,
        validFrom = validFrom,
        validUntil = validUntil,
        minimumAdvanceBookingMinutes = minimumAdvanceBookingMinutes
    )
  }

  override fun toJson(writer: JsonWriter, value_: FundingMethod?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("fundingSourceName")
    nullableStringAdapter.toJson(writer, value_.fundingSourceName)
    writer.name("timFundingSource18")
    nullableStringAdapter.toJson(writer, value_.timFundingSource18)
    writer.name("validFrom")
    nullableStringAdapter.toJson(writer, value_.validFrom)
    writer.name("validUntil")
    nullableStringAdapter.toJson(writer, value_.validUntil)
    writer.name("minimumAdvanceBookingMinutes")
    nullableIntAdapter.toJson(writer, value_.minimumAdvanceBookingMinutes)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of the result: 21 characters for the prefix, 13 for
   * FundingMethod and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FundingMethod").append(')')
    }
}
