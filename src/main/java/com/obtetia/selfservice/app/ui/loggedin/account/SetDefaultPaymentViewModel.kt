package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.lifecycle.ViewModel
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import javax.inject.Inject

/**
 * Stores the card the user picked as the default one.
 */
class SetDefaultPaymentViewModel @Inject constructor(
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    fun saveDefaultPayment(cardIdOnServer: Int) = configsRepository.saveDefaultPayment(cardIdOnServer)
}
