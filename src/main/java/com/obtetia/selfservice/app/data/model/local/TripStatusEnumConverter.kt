/*
 * Maps a TripStatusEnum to and from its id for storage; null stays null both ways.
 */
package com.obtetia.selfservice.app.data.model.local

import io.objectbox.converter.PropertyConverter

/**
 * Stores a TripStatusEnum as its id.
 */
class TripStatusEnumConverter : PropertyConverter<TripStatusEnum?, Int?> {
    override fun convertToDatabaseValue(entityProperty: TripStatusEnum?) = entityProperty?.id

    /**
     * Scans the constants for a matching id; an id that matches no constant gives null.
     */
    override fun convertToEntityProperty(databaseValue: Int?) =
        databaseValue?.let { id -> TripStatusEnum.values().firstOrNull { it.id == id } }
}
