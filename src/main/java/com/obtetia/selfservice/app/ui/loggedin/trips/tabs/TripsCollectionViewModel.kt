/*
 * Holds the Trips screen's shared state: a loading flag set by the tabs, booking and map
 * permissions, ride purposes, and two flags kept in shared preferences. Methods that return
 * LiveData build a new one on each call, so a screen should observe the result of a single call
 * rather than call them again.
 */
package com.obtetia.selfservice.app.ui.loggedin.trips.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.BookedTrip
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.trips.TripsRepository
import javax.inject.Inject

/**
 * The Trips screen: the loading spinner the tabs drive, the bottom bar's booking rules, and the
 * "first trip booked" and "new no-show" flags.
 */
class TripsCollectionViewModel @Inject constructor(
    private val tripsRepository: TripsRepository,
    private val configsRepository: ConfigsRepository,
    private val sharedPref: ObtetiaSharedPreferences
) : ViewModel() {

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setIsLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    // A user not stored yet may book, as the User default says.
    fun isBookingAllowed(): LiveData<Boolean> =
        Transformations.map(tripsRepository.getUserLiveData()) { users -> users.firstOrNull()?.bookingsAllowed ?: true }

    /**
     * Read once from the database when first observed.
     */
    fun getRidePurposeList(): LiveData<List<RidePurpose>> = liveData { emit(configsRepository.getRidePurposeListFromDB()) }

    fun isMapsAllowed(): LiveData<Boolean> = liveData { emit(configsRepository.isMapsAllowed()) }

    /**
     * Read from shared preferences on every access, not cached here.
     */
    val flagHasNewNoShow: Boolean
        get() = sharedPref.hasNewNoShow

    fun clearFlagHasNewNoShow() = sharedPref.clearFlagHasNewNoShow()

    fun getIsFirstTripBooked(): Boolean = sharedPref.isFirstTripBooked

    fun setFirstTripBooked() = sharedPref.syncSetIsFirstTripBooked(true)

    fun getAllTripsLiveData(): LiveData<List<BookedTrip>>? = tripsRepository.getAllTripsLiveData()
}
