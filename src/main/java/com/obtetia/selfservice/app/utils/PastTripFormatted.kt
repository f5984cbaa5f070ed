package com.obtetia.selfservice.app.utils

/**
 * A past trip row: the star text and its spoken form, and the no-show text (empty unless a no-show).
 */
data class PastTripFormatted(
    var databaseId: Long,
    var tripID: String,
    var pickupDateTimeIso8601: String?,
    var pickupTimeInterval: String,
    var destination: String,
    var rating: Int?,
    var starSymbols: String,
    var isNoshow: Boolean,
    var noshowText: String,
    var contentDescriptionRating: String,
)
