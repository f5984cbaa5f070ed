package com.obtetia.selfservice.app.ui.loggedout.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

/**
 * Tells the mobility aid step's layout whether there is any aid to pick (else it shows the
 * "not found" text instead of the grid).
 */
class MobilityListViewModel @Inject constructor() : ViewModel() {

    private val _isListEmpty = MutableLiveData<Boolean>()
    val isListEmpty: LiveData<Boolean> = _isListEmpty

    fun isMobilityAidListEmpty(isEmpty: Boolean) {
        _isListEmpty.value = isEmpty
    }
}
