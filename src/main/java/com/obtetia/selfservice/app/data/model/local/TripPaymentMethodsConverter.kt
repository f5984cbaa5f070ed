/*
 * Stores a TripPaymentMethod in an ObjectBox String property as JSON, using the Moshi adapter
 * found through the class's @JsonClass annotation.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.Moshi

import io.objectbox.converter.PropertyConverter

class TripPaymentMethodsConverter : PropertyConverter<TripPaymentMethod, String> {
    private val jsonAdapter = Moshi.Builder().build().adapter(TripPaymentMethod::class.java)

    override fun convertToDatabaseValue(entityProperty: TripPaymentMethod?): String? {
        return jsonAdapter.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): TripPaymentMethod? {
        // A null column value yields null without any parsing.
        return databaseValue?.let { jsonAdapter.fromJson(it) }
    }
}
