package com.obtetia.selfservice.app.data.model.local

import io.objectbox.converter.PropertyConverter

/**
 * Converter used to convert string list to a comma-separated string
 */
class StringListConverter : PropertyConverter<List<String>?, String?> {
    override fun convertToDatabaseValue(entityProperty: List<String>?): String {
        var value = ""
        if (entityProperty != null) {
            for (item in entityProperty) {
                value += "$item,"
            }
        }
        return value.removeSuffix(",")
    }

    /**
     * A null or empty list is stored as "" and reads back as an empty list, and items containing commas
     * come back split.
     */
    override fun convertToEntityProperty(databaseValue: String?) =
        databaseValue?.let { if (it.isEmpty()) emptyList<String>() else it.split(",") }
}
