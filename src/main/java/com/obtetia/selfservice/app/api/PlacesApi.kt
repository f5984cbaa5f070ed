/*
 * Declares three Retrofit GET calls that return Google's JSON response types.
 * AddressRemoteDataSource calls each one through serverCall and passes the key from the stored
 * system configuration.
 */
package com.obtetia.selfservice.app.api

import com.obtetia.selfservice.app.data.model.response.GooglePlaceSearchResponse
import com.obtetia.selfservice.app.data.model.response.PlaceDetailsResponse
import com.obtetia.selfservice.app.data.model.response.ReverseGeocodeResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google's places search, place details and reverse geocoding (relative to `<server>places/`;
 * no agency headers, no JWT).
 */
interface PlacesApi {

    /**
     * Retrofit leaves a null query parameter out of the URL, so any unset key, session token,
     * location, radius or offset is simply not sent.
     */
    @GET("autocomplete/json")
    suspend fun autocomplete(
        @Query("input") input: String,
        @Query("key") key: String?,
        @Query("sessiontoken") sessionToken: String?,
        @Query("location") location: String?,
        @Query("radius") radius: Int?,
        @Query("offset") offset: Int?
    ): GooglePlaceSearchResponse

    /**
     * A null key is likewise left out of the request.
     */
    @GET("details/json")
    suspend fun details(@Query("place_id") placeId: String, @Query("key") key: String?): PlaceDetailsResponse

    /** latLng: "lat,lng" */
    @GET("geocode/json")
    suspend fun reverseGeocode(@Query("latlng") latLng: String, @Query("key") key: String?): ReverseGeocodeResponse
}
