/*
 * Turns address lookups from the remote data source into plain values: each method unwraps a
 * Result, returning its data on success and rethrowing its exception on error. The Google Places
 * calls read the mutable systemConfig field, while reverse geocoding takes its config as an
 * argument. Agency search also merges and deduplicates several suggestion lists.
 */
package com.obtetia.selfservice.app.data.address

import com.obtetia.selfservice.app.data.Result
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.SUGGESTION
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.response.PlaceDetails
import com.obtetia.selfservice.app.data.model.response.ReverseGeocodeResult
import com.obtetia.selfservice.app.data.model.response.toAddress
import javax.inject.Inject

class AddressRepository @Inject constructor(
    private val remoteDataSource: AddressRemoteDataSource
) {

    /**
     * Assign this before the Places calls, which pass it on as it stands, even when it is null.
     */
    var systemConfig: SystemConfig? = null

    suspend fun searchGooglePlaces(searchQuery: String): List<Address> {
        return when (val response = remoteDataSource.searchGooglePlaces(searchQuery, systemConfig)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
        }
    }

    suspend fun fetchGooglePlaceDetails(placeId: String): PlaceDetails {
        return when (val response = remoteDataSource.fetchGooglePlaceDetails(placeId, systemConfig)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
        }
    }

    /**
     * The systemConfig parameter shadows the field, so the stored field is not used here.
     */
    suspend fun reverseGeocoding(
        lat: Double,
        lng: Double,
        systemConfig: SystemConfig
    ): ReverseGeocodeResult {
        return when (val response = remoteDataSource.reverseGeocoding(lat, lng, systemConfig)) {
            is Result.Success -> response.data
            is Result.Error -> throw response.exception
        }
    }

    suspend fun agencyAddressSearch(query: String): List<Address> {
        // List order sets priority, because distinctBy keeps the first case-insensitive match: "1
        // Main St" in addresses wins over "1 MAIN ST" in recent. Entries with a null fullAddress
        // all share one key, so only the first of them is kept.
        return when (val response = remoteDataSource.agencyAddressSearch(query)) {
            is Result.Success -> response.data.let {
                (it.addresses.orEmpty() + (it.pointsOfInterest.orEmpty()) + it.recent.orEmpty())
                    .map { address -> address.toAddress(SUGGESTION) }
                    .distinctBy { address -> address.fullAddress?.lowercase() }
            }
            is Result.Error -> throw response.exception
        }
    }
}
