/*
 * Reads and writes RemoteTripRating JSON through Moshi, matching the keys rating, comment and
 * timestamp. fromJson reads each known key through a nullable adapter, skips unknown keys and
 * records in a bitmask which keys appeared. toJson writes all three names in a fixed order. If any
 * key is absent, fromJson builds the object through a reflective constructor, which it looks up
 * once and caches in a volatile field.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteTripRatingJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteTripRating>() {
    /**
     * The index of each name here is the branch number in fromJson's when, so reordering these
     * strings would swap which field a value lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment", "timestamp")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "rating")

    /**
     * This one String adapter serves both comment and timestamp.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "comment")

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads racing may
     * both look it up, and the last write wins.
     */
    @Volatile
    private var constructorRef: Constructor<RemoteTripRating>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTripRating)"

    override fun fromJson(reader: JsonReader): RemoteTripRating {
        var rating: Int? = null
        var comment: String? = null
        var timestamp: String? = null
        // All bits start set, and each key read clears its own bit. For example, if only rating
        // arrives, mask becomes -1 and ~1 = -2, leaving bits 1 and 2 set for comment and
        // timestamp.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 equals ~7, so all three low bits are cleared, meaning every key appeared and the
        // primary constructor can take all values directly.
        if (mask == -8) {
            @Suppress("UNCHECKED_CAST")
            return RemoteTripRating(rating, comment, timestamp)
        }
        // This is Kotlin's synthetic defaults constructor: set bits in mask make it use declared
        // defaults for those parameters instead of the passed nulls, and the trailing marker
        // argument is passed as null.
        val constructorRef = constructorRef ?:
                RemoteTripRating::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return constructorRef.newInstance(rating, comment, timestamp, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RemoteTripRating?) {
        // A null top-level value is rejected here, so callers who need nulls must use the
        // nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        nullableIntAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("timestamp")
        nullableStringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
