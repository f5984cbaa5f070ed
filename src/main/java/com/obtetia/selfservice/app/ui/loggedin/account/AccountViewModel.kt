/*
 * Exposes flags for the Account screen as LiveData, builds initials from the user's name, and
 * refreshes the user from the server into a one-shot UI state. Each liveData property starts its
 * query when first observed and emits a single value. fetchUser stops overlapping requests from
 * running together. It also posts both the success and the failure outcome on the main dispatcher,
 * wrapped in Event so each is handled once.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.account.AccountRepository
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.RidePurpose
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.utils.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The Account tab: what the stored user and configuration allow, and a refresh of the user from
 * the server (the stored user then re-emits through the shared view model's live list).
 */
class AccountViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val configsRepository: ConfigsRepository,
    private val sharedPrefs: ObtetiaSharedPreferences
) : ViewModel() {

    /**
     * Unlike fetchUser, these builders pass no dispatcher, so each block starts on the main
     * thread.
     */
    val isExternalPaymentEnabled: LiveData<Boolean> = liveData { emit(configsRepository.isExternalPaymentEnabled()) }

    /**
     * Read once when the view model is built, so a later change to the stored mode is not seen by
     * this instance.
     */
    val isTestingMode: Boolean = sharedPrefs.getIsAppModeTest()

    val isBookingAllowed: LiveData<Boolean> = liveData { emit(accountRepository.getUserFromDB()?.bookingsAllowed == true) }

    val ridePurposeList: LiveData<List<RidePurpose>> = liveData { emit(configsRepository.getRidePurposeListFromDB()) }

    val isMapsAllowed: LiveData<Boolean> = liveData { emit(configsRepository.isMapsAllowed()) }

    private var fetchUserJob: Job? = null
    private val uiState = MutableLiveData<AccountUiModel>()

    fun getUiState(): LiveData<AccountUiModel> = uiState

    /**
     * Initials of the first and the last word of the full name, e.g. "DR" for "Dana Rider".
     */
    fun generateUserShortName(user: User): String {
        // For "  alpha  beta gamma " the trim, split and filter give [alpha, beta, gamma], and the
        // result is "AG". A single word gives one letter, because drop(1) leaves nothing. A null
        // or blank name gives an empty string.
        val words = user.fullName?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
        return listOfNotNull(words.firstOrNull(), words.drop(1).lastOrNull())
            .joinToString("") { it.take(1).uppercase() }
    }

    fun getDefaultPaymentMethodID(): Int? = configsRepository.getUserDefaultPaymentMethodID()

    fun getFirebaseToken(): String? = sharedPrefs.firebaseToken

    fun fetchUser() {
        // A call made while a fetch is still running is dropped rather than starting a second
        // request. Once that fetch ends, a new call starts one again.
        if (fetchUserJob?.isActive == true) return
        fetchUserJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                val user = accountRepository.fetchUser()
                withContext(dispatcherProvider.main) { uiState.value = AccountUiModel(null, Event(user)) }
            } catch (e: IOException) {
                Timber.e(e, "Fetching the user failed! error: ${e.message}")
                withContext(dispatcherProvider.main) {
                    // A null exception message becomes an empty error text.
                    uiState.value = AccountUiModel(Event(e.message.orEmpty()), null)
                }
            }
        }
    }
}
