package com.obtetia.selfservice.app.data.model.local

import com.obtetia.selfservice.app.data.model.request.RemoteBookingAddress

const val HOME = 6
const val POI = 7
const val FAVORITE = 8
const val SUGGESTION = 9
const val MAP_PIN = 10

private val charactersToRemove = listOf(',', ';', ':')
/**
 * Only street is cleaned: commas, semicolons and colons become spaces, so "12, Main; St" becomes
 * "12  Main  St". name and city pass through unchanged.
 */
fun Address.toRemoteBookingAddress() = RemoteBookingAddress(
    latitude = latitude,
    longitude = longitude,
    name = name,
    streetNumber = streetNumber,
    addressString = street?.replace(',', ' ')?.replace(';', ' ')?.replace(':', ' '),
    city = city,
    postcode = postalCode,
    county = county,
    state = state,
    country = country,
)
