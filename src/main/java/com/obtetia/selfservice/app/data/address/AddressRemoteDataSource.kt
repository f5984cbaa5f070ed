/*
 * Wraps each call in result, which runs it through serverCall and turns any IOException into
 * Result.Error, so callers receive a Result instead of an exception. The Google calls take the key
 * and search settings from a SystemConfig. The agency search uses the authenticated server API
 * instead. An answer without a usable result is raised as IOException inside the call, so it also
 * ends up as Result.Error.
 */
package com.obtetia.selfservice.app.data.address

import com.obtetia.selfservice.app.api.PlacesApi
import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.data.Result
import com.obtetia.selfservice.app.data.model.local.Address
import com.obtetia.selfservice.app.data.model.local.SUGGESTION
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.response.AddressSearchResponse
import com.obtetia.selfservice.app.data.model.response.PlaceDetails
import com.obtetia.selfservice.app.data.model.response.ReverseGeocodeResult
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import com.obtetia.selfservice.app.utils.AppConstants
import java.io.IOException
import javax.inject.Inject

/**
 * Address searches: Google's places search (with the agency's key, centre and radius from the
 * system configuration) and the agency server's own address search.
 */
class AddressRemoteDataSource @Inject constructor(
    private val placesApi: PlacesApi,
    private val apiByAppMode: ApiByAppMode
) {

    /**
     * Predictions are cut to AppConstants.GOOGLE_ADDRESS_AUTOCOMPLETE_LIMIT and become SUGGESTION
     * addresses that hold only the place id and description, without coordinates.
     */
    suspend fun searchGooglePlaces(query: String, systemConfig: SystemConfig?): Result<List<Address>> = result {
        val lat = systemConfig?.googlePlacesCenterLatitude
        // The centre is sent only when both coordinates are set; e.g. 40.7 and -74.0 give
        // "40.7,-74.0", and a missing one gives null, which is left out.
        val lng = systemConfig?.googlePlacesCenterLongitude
        placesApi.autocomplete(
            query,
            systemConfig?.googlePlacesApiKey,
            systemConfig?.googlePlacesSessionToken,
            if (lat != null && lng != null) "$lat,$lng" else null,
            systemConfig?.googlePlacesRadius,
            systemConfig?.googlePlacesSearchStringOffset
        ).predictions
            .take(AppConstants.GOOGLE_ADDRESS_AUTOCOMPLETE_LIMIT)
            .map { Address(type = SUGGESTION, googlePlaceId = it.place_id, fullAddress = it.description) }
    }

    suspend fun fetchGooglePlaceDetails(placeId: String, systemConfig: SystemConfig?): Result<PlaceDetails> = result {
        val response = placesApi.details(placeId, systemConfig?.googlePlacesApiKey)
        // A body without result throws IOException carrying the response's status text, which
        // result turns into Result.Error.
        response.result ?: throw IOException(response.status)
    }

    suspend fun reverseGeocoding(lat: Double, lng: Double, systemConfig: SystemConfig): Result<ReverseGeocodeResult> = result {
        // Only the first result is kept; an empty list becomes IOException("ZERO_RESULTS").
        placesApi.reverseGeocode("$lat,$lng", systemConfig.googlePlacesApiKey).results.firstOrNull()
            ?: throw IOException("ZERO_RESULTS")
    }

    suspend fun agencyAddressSearch(query: String): Result<AddressSearchResponse> = result {
        apiByAppMode.api.searchAddresses(query)
    }

    /**
     * serverCall already maps HTTP, time-out, connection and JSON failures to IOException, so this
     * catch covers those and the ones thrown inside the calls; any other exception propagates.
     */
    private suspend fun <T : Any> result(call: suspend () -> T): Result<T> = try {
        Result.Success(serverCall(call))
    } catch (e: IOException) {
        Result.Error(e)
    }
}
