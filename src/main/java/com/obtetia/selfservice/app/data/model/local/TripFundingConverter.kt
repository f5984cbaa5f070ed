/*
 * Lets ObjectBox keep a TripFunding in one string column as JSON through a Moshi adapter, and
 * parses the text back on read.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.objectbox.converter.PropertyConverter

class TripFundingConverter : PropertyConverter<TripFunding, String> {
    private var jsonAdapter: JsonAdapter<TripFunding> = Moshi.Builder().build().adapter(TripFunding::class.java)

    override fun convertToDatabaseValue(entityProperty: TripFunding?): String? {
        return jsonAdapter.toJson(entityProperty)
    }
    override fun convertToEntityProperty(databaseValue: String?): TripFunding? {
        // A null column skips parsing and yields null; bad stored JSON is not caught, so Moshi's
        // exception reaches the read.
        return if (databaseValue == null) {
            null
        } else {
            jsonAdapter.fromJson(databaseValue)
        }
    }

}
