/*
 * Maps a VehicleStatusEnum to and from its id for storage; null stays null both ways.
 */
package com.obtetia.selfservice.app.data.model.local

import io.objectbox.converter.PropertyConverter

/**
 * Stores a VehicleStatusEnum as its id.
 */
class VehicleStatusEnumConverter : PropertyConverter<VehicleStatusEnum?, Int?> {
    override fun convertToDatabaseValue(entityProperty: VehicleStatusEnum?) = entityProperty?.id

    /**
     * Scans the constants for a matching id; an unknown stored id gives null rather than an
     * exception.
     */
    override fun convertToEntityProperty(databaseValue: Int?) =
        databaseValue?.let { id -> VehicleStatusEnum.values().firstOrNull { it.id == id } }
}
