package com.obtetia.selfservice.app.data.model.response

/**
 * One Google places autocomplete result.
 */
data class Prediction(
    val description: String? = null,
    val place_id: String? = null,
)
