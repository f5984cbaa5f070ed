/*
 * Lists vehicle trip states, each paired with an integer id.
 */
package com.obtetia.selfservice.app.data.model.local

/**
 * Ids run from 0 to 8 in declaration order, so each id equals its ordinal.
 */
enum class VehicleStatusEnum(val id: Int) {
    UNKNOWN(0),
    NOT_ALLOCATED(1),
    ALLOCATED(2),
    ARRIVING(3),
    ARRIVED(4),
    IN_PROGRESS(5),
    COMPLETED(6),
    NO_SHOW(7),
    CANCEL(8),
}
