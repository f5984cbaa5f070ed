/*
 * Fetches a trip's vehicle status, a vehicle's position and the trip itself from the server
 * through serverCall, and maps or stores each result before handing it back. Status and position
 * are also posted to two MutableLiveData fields that are exposed only as read-only LiveData.
 * Because the class is a singleton, every observer shares that one pair. pollTrip writes through
 * LocalDataSource instead, and sendStopPolling reports the end of polling with a local broadcast
 * rather than a return value.
 */
package com.obtetia.selfservice.app.data.trips

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.obtetia.selfservice.app.api.serverCall
import com.obtetia.selfservice.app.data.database.LocalDataSource
import com.obtetia.selfservice.app.data.model.local.Coordinates
import com.obtetia.selfservice.app.data.model.local.VehiclePosition
import com.obtetia.selfservice.app.data.model.local.VehicleStatus
import com.obtetia.selfservice.app.data.model.response.RemoteBookedTrip
import com.obtetia.selfservice.app.data.model.response.mapToVehicleStatusEnum
import com.obtetia.selfservice.app.dependencyinjection.application.ApiByAppMode
import javax.inject.Inject
import javax.inject.Singleton

/**
 * What the pollers fetch while the next trip runs: the vehicle's status (VehicleStatusPoller) and
 * position (MapFastPoller), posted into live data that the screens observe; the trip itself is
 * stored as the next trip.
 */
@Singleton
class TripPollRepository @Inject constructor(
    private val context: Context,
    private val apiByAppMode: ApiByAppMode,
    private val localDataSource: LocalDataSource
) {
    /**
     * Both start with no value, so observers receive nothing until the first fetch posts one.
     */
    private val vehicleStatus = MutableLiveData<VehicleStatus?>()
    private val vehiclePosition = MutableLiveData<VehiclePosition?>()

    fun getVehicleStatus(): LiveData<VehicleStatus?> = vehicleStatus

    fun getVehiclePosition(): LiveData<VehiclePosition?> = vehiclePosition

    suspend fun fetchVehicleStatus(tripId: String): VehicleStatus {
        val remote = serverCall { apiByAppMode.api.getVehicleStatus(tripId) }
        // Copies the response field by field; a null dropoffCoordinates stays null instead of
        // becoming a Coordinates.
        val status = VehicleStatus(
            latitude = remote.latitude,
            longitude = remote.longitude,
            locationTimestamp = remote.locationTimestamp,
            status = mapToVehicleStatusEnum(remote.status),
            estimatedPickup = remote.estimatedPickup,
            estimatedDropoff = remote.estimatedDropoff,
            stopsBeforePickup = remote.stopsBeforePickup,
            stopsBeforeDropoff = remote.stopsBeforeDropoff,
            dropoffCoordinates = remote.dropoffCoordinates?.let { Coordinates(it.latitude, it.longitude) },
            vehicleId = remote.vehicleId,
            vehiclePublicId = remote.vehiclePublicId
        )
        // postValue lets the fetch run off the main thread; if several posts land before the main
        // thread runs, observers see only the latest.
        vehicleStatus.postValue(status)
        // The caller gets the status at once, without waiting for the LiveData delivery.
        return status
    }

    suspend fun fetchVehiclePosition(vehicleId: Int): VehiclePosition {
        val remote = serverCall { apiByAppMode.api.getVehiclePosition(vehicleId) }
        val position = VehiclePosition(remote.latitude, remote.longitude, remote.locationTimestamp)
        vehiclePosition.postValue(position)
        return position
    }

    /** Fetches the trip and stores it as the next trip */
    suspend fun pollTrip(tripId: String): RemoteBookedTrip {
        val trip = serverCall { apiByAppMode.api.getTrip(tripId) }
        // The trip is stored before it is returned, so the database holds it by the time the
        // caller sees it.
        localDataSource.pollingUpdateNextTrip(trip)
        return trip
    }

    /** Tells MainActivity that the polled trip is over (it then completes the next trip) */
    fun sendStopPolling(tripId: String) {
        // The action string and the TRIP_ID extra key must match what the receiver registers for;
        // a local broadcast stays inside the app process.
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(Intent("BROADCAST_STOP_POLLING").putExtra("TRIP_ID", tripId))
    }
}
