/*
 * Lets ObjectBox keep a TripCostAmount in one string column by writing it as JSON through a Moshi
 * adapter, built once for each converter instance, and parsing the text back on read.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import io.objectbox.converter.PropertyConverter

class TripCostAmountConverter : PropertyConverter<TripCostAmount, String> {
    private var jsonAdapter: JsonAdapter<TripCostAmount> = Moshi.Builder().build().adapter(TripCostAmount::class.java)

    override fun convertToDatabaseValue(entityProperty: TripCostAmount?): String? {
        return jsonAdapter.toJson(entityProperty)
    }
    override fun convertToEntityProperty(databaseValue: String?): TripCostAmount? {
        // A null column skips parsing and yields null; malformed stored JSON is not caught here,
        // so Moshi's exception reaches the read.
        return if (databaseValue == null) {
            null
        } else {
            jsonAdapter.fromJson(databaseValue)
        }
    }

}
