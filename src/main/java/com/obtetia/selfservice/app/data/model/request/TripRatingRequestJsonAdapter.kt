/*
 * Converts TripRatingRequest to and from a JSON object with a required integer rating and a
 * required comment string. fromJson keeps both fields in nullable locals, so a field that is still
 * null after the loop means its key never appeared. The constructor call then throws for the first
 * missing field, checking rating before comment. toJson always emits both keys, rating first.
 */
package com.obtetia.selfservice.app.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi reflection-free generated adapter for [TripRatingRequest].
 *
 * [rating] is written as a plain JSON number; [comment] is a required string.
 */
class TripRatingRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TripRatingRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rating", "comment")
    /**
     * The primitive int type is requested because rating cannot be null, but fromJson is still
     * typed as nullable, hence the null check below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "rating")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "comment")

    override fun toString(): String = "GeneratedJsonAdapter(TripRatingRequest)"

    override fun fromJson(reader: JsonReader): TripRatingRequest {
        var rating: Int? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may arrive in any order, and if rating appears twice, the later value
                // replaces the earlier one.
                0 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
                1 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TripRatingRequest(
            rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
            comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TripRatingRequest?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rating")
        intAdapter.toJson(writer, value_.rating)
        writer.name("comment")
        stringAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }
}
