package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.Moshi
import io.objectbox.converter.PropertyConverter

/**
 * Converter utilized to convert an address as JsonString or Address type
 */
class AddressConverter : PropertyConverter<Address?, String?> {
    private val jsonAdapter = Moshi.Builder().build().adapter(Address::class.java)

    override fun convertToDatabaseValue(entityProperty: Address?) = entityProperty?.let { jsonAdapter.toJson(it) }

    override fun convertToEntityProperty(databaseValue: String?) = databaseValue?.let { jsonAdapter.fromJson(it) }
}
