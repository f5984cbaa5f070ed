package com.obtetia.selfservice.app.ui.loggedin.booking

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import javax.inject.Inject

class PaymentInTripBookingFragmentViewModel @Inject constructor(
    private val configsRepo: ConfigsRepository
) : ViewModel() {
    /**
     * Emitted once, when first observed. The fragment reads first as the currency code and second as
     * the balance.
     */
    val userBalance: LiveData<Pair<String?, Double?>> =
        liveData {
            emit(configsRepo.getUserBalanceFromDB())
        }

    internal fun getDefaultPaymentMethodID(): Int? = configsRepo.getUserDefaultPaymentMethodID()
}
