package com.obtetia.selfservice.app.data.trips

import com.obtetia.selfservice.app.data.model.request.NewTripRequest
import com.obtetia.selfservice.app.data.model.response.TripValidationResponse

interface ITripsRepository {

    /** Asks the server whether the trip can be booked, and its price */
    suspend fun validateTripAndCalculateFare(request: NewTripRequest): TripValidationResponse
}
