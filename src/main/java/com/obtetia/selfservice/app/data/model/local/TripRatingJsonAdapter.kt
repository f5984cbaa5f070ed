/*
 * Converts TripRating to and from a JSON object with the keys rating, comment and timestamp. The
 * read loop fills locals and clears mask bits 0 to 2 as each key arrives, and unknown keys are
 * skipped. A full set of keys builds the object directly. A partial set goes through the cached
 * default-argument constructor, so missing fields keep their defaults.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException
import java.lang.reflect.Constructor

class TripRatingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TripRating>() {
    /**
     * The indexes 0, 1 and 2 that selectName returns follow this order: rating, comment,
     * timestamp.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment", "timestamp")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "rating"
        )

    /**
     * One String adapter is shared by comment and timestamp.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "comment"
        )

    @Volatile
    private var constructorRef: Constructor<TripRating>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TripRating").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TripRating? {
        var rating: Int? = null
        var comment: String? = null
        var timestamp: String? = null
        // All bits start set, and a bit still set after the loop marks a key that never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    rating = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    timestamp = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means bits 0 to 2 are all cleared. Example: JSON with only rating leaves -1
        // and ~1 = 0xFFFFFFFE, so bits 1 and 2 stay set and comment and timestamp take their
        // defaults.
        if (mask0 == 0xfffffff8.toInt()) {
            return TripRating(
                rating,
                comment,
                timestamp
            )
        } else {
            // The handle is found once by its parameter list (three fields, an int mask and the
            // marker type) and then kept in constructorRef.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: TripRating::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            val instance =
                localConstructor.newInstance(
                    rating,
                    comment,
                    timestamp,
                    mask0,
                    null
                )
            return instance
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: TripRating?) {
        // Null input throws rather than producing JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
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
