/*
 * Stores a TripRating as JSON text in an ObjectBox String property through Moshi.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.Moshi

import io.objectbox.converter.PropertyConverter

class TripRatingConverter : PropertyConverter<TripRating, String> {
    private val jsonAdapter = Moshi.Builder().build().adapter(TripRating::class.java)

    override fun convertToDatabaseValue(entityProperty: TripRating?): String? {
        return jsonAdapter.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): TripRating? {
        // A null column value comes back as null without any parsing.
        return databaseValue?.let { jsonAdapter.fromJson(it) }
    }
}
