/*
 * Lists the trip states, each paired with a fixed numeric id from 0 to 7.
 */
package com.obtetia.selfservice.app.data.model.local

enum class TripStatusEnum(
    val id: Int,
) {
    UNKNOWN(0),
    SCHEDULED(1),
    ASSIGNED(2),
    ACCEPTED(3),
    ACTIVE(4),
    COMPLETE(5),
    CANCEL(6),
    NOSHOW(7),
}
