/*
 * Maps a WillcallStatusEnum to and from its id for storage; null stays null both ways.
 */
package com.obtetia.selfservice.app.data.model.local

import io.objectbox.converter.PropertyConverter

/**
 * Stores a WillcallStatusEnum as its id.
 */
class WillcallStatusEnumConverter : PropertyConverter<WillcallStatusEnum?, Int?> {
    override fun convertToDatabaseValue(entityProperty: WillcallStatusEnum?) = entityProperty?.id

    /**
     * Scans the constants for a matching id; an unknown stored id gives null rather than an
     * exception.
     */
    override fun convertToEntityProperty(databaseValue: Int?) =
        databaseValue?.let { id -> WillcallStatusEnum.values().firstOrNull { it.id == id } }
}
