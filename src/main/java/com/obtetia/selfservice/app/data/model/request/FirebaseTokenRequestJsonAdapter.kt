/*
 * Converts FirebaseTokenRequest to and from JSON with three keys. platform and
 * oldNotificationToken map to constructor parameters with default values, while notificationToken
 * is required. fromJson records in mask0 which defaulted parameters were actually read. If all
 * were, it calls the primary constructor. Otherwise it reflectively calls the constructor that
 * takes the mask, which fills in defaults for the bits still set. That constructor is looked up
 * once and kept in constructorRef. toJson always writes all three keys.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class FirebaseTokenRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FirebaseTokenRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("platform",
      "notificationToken", "oldNotificationToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "platform")

  /**
   * A separate nullable adapter is needed because oldNotificationToken may be null, unlike the
   * other two strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "oldNotificationToken")

  /**
   * Volatile, so a constructor cached by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<FirebaseTokenRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(FirebaseTokenRequest)"

  override fun fromJson(reader: JsonReader): FirebaseTokenRequest {
    var platform: String? = null
    var notificationToken: String? = null
    var oldNotificationToken: String? = null
    // Starts with every bit set (-1). A set bit tells the mask-taking constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          platform = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("platform",
              "platform", reader)
          // platform is a default parameter
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 ->
            notificationToken = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("notificationToken", "notificationToken", reader)
        2 -> {
          oldNotificationToken = nullableStringAdapter.fromJson(reader)
          // oldNotificationToken is a default parameter
          mask0 = mask0 and 0xfffffffb.toInt()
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
    if (mask0 == 0xfffffffa.toInt()) {
      return FirebaseTokenRequest(
          platform = platform as String,
          notificationToken = notificationToken ?: throw
              Util.missingProperty("notificationToken", "notificationToken", reader),
          oldNotificationToken = oldNotificationToken
      )
    } else {
      val localConstructorRef = this.constructorRef
      val constructorToUse =
          if (localConstructorRef == null) {
            val tempConstructorRef =
                FirebaseTokenRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = tempConstructorRef
            tempConstructorRef
          } else {
            localConstructorRef
          }
      // Example: JSON with only notificationToken leaves mask0 at -1, so platform and
      // oldNotificationToken both take their declared defaults.
      return constructorToUse.newInstance(
          platform,
          notificationToken ?: throw Util.missingProperty("notificationToken", "notificationToken",
              reader),
          oldNotificationToken,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FirebaseTokenRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("platform")
    stringAdapter.toJson(writer, value_.platform)
    writer.name("notificationToken")
    stringAdapter.toJson(writer, value_.notificationToken)
    writer.name("oldNotificationToken")
    nullableStringAdapter.toJson(writer, value_.oldNotificationToken)
    writer.endObject()
  }
}
