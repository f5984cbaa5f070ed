/*
 * Loads the ride purposes from the local database inside a liveData builder, which runs when the
 * list is first observed.
 */
package com.obtetia.selfservice.app.ui.loggedin.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import javax.inject.Inject

/**
 * The agency's ride purposes, as stored on the device.
 */
class PurposeListViewModel @Inject constructor(
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    /**
     * Emits a single list; later database changes are not picked up.
     */
    val ridePurposeList: LiveData<List<RidePurpose>> = liveData {
        emit(configsRepository.getRidePurposeListFromDB())
    }
}
