/*
 * Lists the Willcall states, each with an integer id from 0 to 3 that equals its ordinal.
 */
package com.obtetia.selfservice.app.data.model.local

enum class WillcallStatusEnum(val id: Int) {
    UNKNOWN(0),
    NONE(1),
    HANDLED(2),
    NOT_HANDLED(3)
}
