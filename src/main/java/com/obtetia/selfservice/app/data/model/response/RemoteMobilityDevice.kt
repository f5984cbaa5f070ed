package com.obtetia.selfservice.app.data.model.response

/**
 * The mobility device of a user or a trip, by its code and label.
 */
data class RemoteMobilityDevice(
    val code: String? = null,
    val label: String? = null,
) {
    companion object {
        val empty = RemoteMobilityDevice()
    }
}
