/*
 * Lets ObjectBox store a MobilityAid property as a JSON string column. Writing serializes through
 * a Moshi adapter that each converter instance builds for itself. Reading parses the string back,
 * and a null column becomes a null property.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.Moshi
import io.objectbox.converter.PropertyConverter

/**
 * Converter utilized to convert mobility aids as JsonString or MobilityAid type
 */
class MobilityAidConverter : PropertyConverter<MobilityAid?, String?> {
    private var jsonAdapter = Moshi.Builder().build().adapter(MobilityAid::class.java)

    override fun convertToDatabaseValue(entityProperty: MobilityAid?) = jsonAdapter.toJson(entityProperty)

    override fun convertToEntityProperty(databaseValue: String?) =
        if (databaseValue == null) {
            null
        } else {
            jsonAdapter.fromJson(databaseValue)
        }
}
