package com.obtetia.selfservice.app.ui.loggedin.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.trips.TripsRepository
import javax.inject.Inject

/**
 * What the Book tab shows with no trip under way: whether the rider may book, the rider's name,
 * the agency's name and phone number, and what starting a booking needs (purposes, maps).
 */
class EmptyBookingViewModel @Inject constructor(
    private val configsRepository: ConfigsRepository,
    tripsRepository: TripsRepository
) : ViewModel() {

    private val userLiveData = tripsRepository.getUserLiveData()

    // Emits once a user is stored (the box is briefly empty while the refresh screen stores it).
    val isBookingAllowed: LiveData<Boolean?> = MediatorLiveData<Boolean?>().apply {
        addSource(userLiveData) { users -> users.firstOrNull()?.let { value = it.bookingsAllowed } }
    }

    val userFullName: LiveData<String?> =
        Transformations.map(userLiveData) { users -> users.firstOrNull()?.fullName }

    // The stored agency label; null when none is stored.
    val agencyLabel: String? = configsRepository.agencyLabel.ifEmpty { null }

    val ridePurposeList: LiveData<List<RidePurpose>> = liveData {
        emit(configsRepository.getRidePurposeListFromDB())
    }

    val isMapsAllowed: LiveData<Boolean?> = liveData {
        emit(configsRepository.isMapsAllowed())
    }

    val agencyPhoneNumber: LiveData<String?> = liveData {
        emit(configsRepository.getSystemConfigFromDB()?.agencyPhoneNumber)
    }
}
