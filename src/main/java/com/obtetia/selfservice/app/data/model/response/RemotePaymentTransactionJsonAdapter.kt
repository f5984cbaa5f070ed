/*
 * Converts between JSON objects and RemotePaymentTransaction values, treating every field as
 * nullable so no key is required. fromJson gathers keys into local variables and records in mask0
 * whether amount appeared. If it did, the ordinary constructor is called. If not, a Kotlin
 * synthetic defaults constructor is looked up by reflection, cached in constructorRef and invoked
 * with the mask, so the class can supply its own value for amount. toJson always writes all five
 * keys in one fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RemotePaymentTransactionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RemotePaymentTransaction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("referenceName", "timestamp",
      "status", "currency", "amount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "referenceName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "amount")

  /**
   * Volatile so a constructor cached by one thread is seen by others; two threads racing on first
   * use may each look it up, and both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RemotePaymentTransaction>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("RemotePaymentTransaction").append(')') }

  override fun fromJson(reader: JsonReader): RemotePaymentTransaction {
    // -1 has every bit set, marking every parameter as not given.
    var mask0 = -1
    var referenceName: String? = null
    var timestamp: String? = null
    var status: String? = null
    var currency: String? = null
    var amount: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> referenceName = nullableStringAdapter.fromJson(reader)
        1 -> timestamp = nullableStringAdapter.fromJson(reader)
        2 -> status = nullableStringAdapter.fromJson(reader)
        3 -> currency = nullableStringAdapter.fromJson(reader)
        4 -> {
          // The mask becomes -17, which is -1 with bit 4 (value 16) cleared; bit 4 belongs to
          // amount, the fifth constructor parameter counting from 0.
          amount = nullableIntAdapter.fromJson(reader)
          // Clear the default bit for "amount".
          mask0 = -17
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the amount key changes the mask, so -17 means amount was present, even if its value was
    // JSON null.
    if (mask0 == -17) {
      return RemotePaymentTransaction(
          referenceName = referenceName,
          timestamp = timestamp,
          status = status,
          currency = currency,
          amount = amount
      )
    }
    // "amount" was absent, so let the synthetic defaults constructor fill it in.
    val localConstructor: Constructor<RemotePaymentTransaction> = this.constructorRef ?:
        RemotePaymentTransaction::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaObjectType,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // The reflected signature lists the five properties, then the Int mask and the marker type
    // that Kotlin appends to defaults constructors; the trailing null fills that marker, and the
    // set bit for amount tells the constructor to use its default.
    return localConstructor.newInstance(referenceName, timestamp, status, currency, amount, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: RemotePaymentTransaction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referenceName")
    nullableStringAdapter.toJson(writer, value.referenceName)
    writer.name("timestamp")
    nullableStringAdapter.toJson(writer, value.timestamp)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.endObject()
  }
}
