/*
 * Declares the agency server's endpoints as Retrofit suspend functions. The repositories in this
 * document reach them only through serverCall or serverCallCode, which turn HTTP, connection,
 * time-out and JSON failures into IOException(code). A function that returns a parsed body throws
 * HttpException on a non-2xx answer. A function that returns Response hands back the status and
 * leaves the check to serverCallCode. LoginRepository stores the JWT that login or loginSSO
 * returns, and calls without NO_AUTH depend on that stored token.
 */
package com.obtetia.selfservice.app.api

import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.data.model.request.CancelTripsRequest
import com.obtetia.selfservice.app.data.model.request.ChangePasswordRequest
import com.obtetia.selfservice.app.data.model.request.FirebaseTokenRequest
import com.obtetia.selfservice.app.data.model.request.NewMobilityAidRequest
import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.request.RegistrationRequest
import com.obtetia.selfservice.app.data.model.request.RemoveAccountRequest
import com.obtetia.selfservice.app.data.model.request.ResetPasswordRequest
import com.obtetia.selfservice.app.data.model.request.TripRatingRequest
import com.obtetia.selfservice.app.data.model.response.AddressSearchResponse
import com.obtetia.selfservice.app.data.model.response.CancelListOfTripsResponse
import com.obtetia.selfservice.app.data.model.response.DefaultResponse
import com.obtetia.selfservice.app.data.model.response.RemoteAgency
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.RemoteJwt
import com.obtetia.selfservice.app.data.model.response.RemotePaymentMethod
import com.obtetia.selfservice.app.data.model.response.RemoteSystemConfig
import com.obtetia.selfservice.app.data.model.response.RemoteUser
import com.obtetia.selfservice.app.data.model.response.RemoteVehiclePosition
import com.obtetia.selfservice.app.data.model.response.RemoteVehicleStatus
import com.obtetia.selfservice.app.data.model.response.RequiredRegistrationFields
import com.obtetia.selfservice.app.data.model.response.SSOResponse
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The agency server's REST API (relative to the base URL of the app mode, see ApiByAppMode).
 * Calls marked "No-Authentication" go out without the bearer JWT (RequestInterceptor).
 * Calls answered with a DefaultResponse whose HTTP status the callers use return the Response.
 */
interface ObtetiaApi {

    /**
     * Sent before any session exists; LoginRepository.fetchTransitAgencies wraps it in serverCall.
     */
    @Headers(NO_AUTH)
    @GET("agencies")
    suspend fun getAgencies(): List<RemoteAgency>

    /**
     * Also sent without a JWT, through LoginRepository.getSSOConfig.
     */
    @Headers(NO_AUTH)
    @GET("sso/config")
    suspend fun getSSOConfig(): SSOResponse

    /** body: {"username", "password"} */
    @Headers(NO_AUTH)
    @POST("auth/login")
    suspend fun login(@Body credentials: Map<String, String>): Response<RemoteJwt>

    /** body: {"accessToken"} */
    @Headers(NO_AUTH)
    @POST("auth/sso")
    suspend fun loginSSO(@Body token: Map<String, String>): RemoteJwt

    /**
     * LoginRepository.registerFirebaseToken fills the request with the new push token and, when
     * given, the one it replaces.
     */
    @POST("notifications/token")
    suspend fun registerFirebaseToken(@Body request: FirebaseTokenRequest): DefaultResponse

    /**
     * Returns Response so that serverCallCode can give LoginRepository.resetPassword the HTTP
     * status.
     */
    @Headers(NO_AUTH)
    @POST("auth/password/reset")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<DefaultResponse>

    /**
     * AccountRepository.logout clears local data only after this call succeeds, while
     * LoginRepository.logout clears it in a finally block even when this call fails.
     */
    @POST("auth/logout")
    suspend fun logout(): DefaultResponse

    /**
     * Returns the whole user record; AccountRepository calls it again after adding or removing a
     * card, to reread the card list from it.
     */
    @GET("user")
    suspend fun getUser(): RemoteUser

    /**
     * LoginRepository.fetchUserAndSystemConfigFromRemote calls getUser first and then this; a
     * failure of either call throws before anything is stored.
     */
    @GET("config")
    suspend fun getSystemConfig(): RemoteSystemConfig

    @Headers(NO_AUTH)
    @GET("registration/fields")
    suspend fun getRegistrationFields(): RequiredRegistrationFields

    /**
     * Returns Response so the caller can read the HTTP status rather than only the body.
     */
    @Headers(NO_AUTH)
    @POST("registration")
    suspend fun register(@Body request: RegistrationRequest): Response<DefaultResponse>

    /**
     * AccountRepository.changePassword returns this call's status via serverCallCode; a non-2xx
     * status arrives as IOException instead.
     */
    @POST("user/password")
    suspend fun changePassword(@Body request: ChangePasswordRequest): Response<DefaultResponse>

    /**
     * AccountRepository.addPaymentMethod ignores this body and rereads the user to store the
     * complete card list.
     */
    @POST("user/payment-methods")
    suspend fun addPaymentMethod(@Body request: AddPaymentMethodRequest): RemotePaymentMethod

    /**
     * idOnServer is placed in the path, e.g. 42 gives user/payment-methods/42.
     */
    @DELETE("user/payment-methods/{id}")
    suspend fun removePaymentMethod(@Path("id") idOnServer: Int): DefaultResponse

    /**
     * AccountRepository sends "android" as the request's value; a non-2xx status throws
     * IOException before local data is cleared.
     */
    @POST("user/remove")
    suspend fun removeAccount(@Body request: RemoveAccountRequest): Response<DefaultResponse>

    @PUT("user/mobility-device")
    suspend fun changeMobilityAid(@Body request: NewMobilityAidRequest): DefaultResponse

    @GET("trips/upcoming")
    suspend fun getUpcomingTrips(): List<RemoteBookedTrip>

    /** past and cancelled trips whose pickup time is in [from, to) (ISO-8601) */
    @GET("trips/history")
    suspend fun getTripHistory(@Query("from") from: String, @Query("to") to: String): List<RemoteBookedTrip>

    @GET("trips/{tripId}")
    suspend fun getTrip(@Path("tripId") tripId: String): RemoteBookedTrip

    /**
     * Takes the same NewTripRequest body as bookTrip but answers with a TripValidationResponse
     * instead of a booked trip.
     */
    @POST("trips/validate")
    suspend fun validateTrip(@Body request: NewTripRequest): TripValidationResponse

    @POST("trips")
    suspend fun bookTrip(@Body request: NewTripRequest): RemoteBookedTrip

    /**
     * Cancels one trip and returns Response for its status; cancelTrips below takes a list in its
     * body and returns its own result type.
     */
    @POST("trips/{tripId}/cancel")
    suspend fun cancelTrip(@Path("tripId") tripId: String): Response<DefaultResponse>

    @POST("trips/cancel")
    suspend fun cancelTrips(@Body request: CancelTripsRequest): CancelListOfTripsResponse

    @POST("trips/{tripId}/rating")
    suspend fun rateTrip(@Path("tripId") tripId: String, @Body request: TripRatingRequest): DefaultResponse

    @GET("trips/{tripId}/vehicle-status")
    suspend fun getVehicleStatus(@Path("tripId") tripId: String): RemoteVehicleStatus

    @GET("vehicles/{vehicleId}/position")
    suspend fun getVehiclePosition(@Path("vehicleId") vehicleId: Int): RemoteVehiclePosition

    /**
     * Reached through AddressRemoteDataSource.agencyAddressSearch, which turns failures into
     * Result.Error.
     */
    @GET("addresses/search")
    suspend fun searchAddresses(@Query("query") query: String): AddressSearchResponse

    companion object {
        /**
         * Annotation arguments must be compile-time constants, so this is const; it is the marker
         * header line described above.
         */
        const val NO_AUTH = "No-Authentication: true"
    }
}
