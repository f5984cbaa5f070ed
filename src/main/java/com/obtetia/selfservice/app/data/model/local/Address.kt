/*
 * Defines the stored place record, kept in ObjectBox and read and written as JSON by Moshi. It
 * also holds the integer codes stored in its type field and the mapping to the address sent with a
 * booking request.
 */
package com.obtetia.selfservice.app.data.model.local

import com.obtetia.selfservice.app.data.model.request.RemoteBookingAddress
import com.squareup.moshi.JsonClass
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import java.io.Serializable

/**
 * A stored place (home, point of interest, favorite, search suggestion or map pin, by [type]). The
 * parameter order is the one of Address_ and AddressJsonAdapter.
 */
@Entity
@JsonClass(generateAdapter = true)
data class Address(
    @Id var id: Long = 0,
    val type: Int,
    val idOnServer: Int? = null,
    var name: String? = null,
    val label: String? = null,
    val note: String? = null,
    val code: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var streetNumber: String? = null,
    var street: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var county: String? = null,
    var state: String? = null,
    var country: String? = null,
    val addressLine: String? = null,
    var fullAddress: String? = null,
    val googlePlaceId: String? = null,
    var contentDescription: String? = null,
) : Serializable

/**
 * These are the codes stored in Address.type. The JSON adapter only requires that type is present;
 * nothing here checks that it is one of these values.
 */
const val HOME = 6
const val POI = 7
const val FAVORITE = 8
const val SUGGESTION = 9
const val MAP_PIN = 10

private val charactersToRemove = listOf(',', ';', ':')
/**
 * Copies the coordinates and address parts one to one. The street becomes addressString with every
 * comma, semicolon and colon turned into a space, so "12, Main St; A" gives "12  Main St  A". A
 * null street stays null. Label, note, fullAddress and the place id are not carried over.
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
