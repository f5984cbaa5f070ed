/*
 * Adds a payment method through the account repository and reports progress and outcome through
 * two LiveData streams. A call to addPaymentMethod starts a coroutine on the IO dispatcher unless
 * one is still running. The repository result, or an IOException message, is then posted on the
 * main dispatcher, which clears the loading flag and emits a new PaymentUiModel. It also reads the
 * stored default payment method ID from the configs repository.
 */
package com.obtetia.selfservice.app.ui.loggedin.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.account.AccountRepository
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.model.local.PaymentMethod
import com.obtetia.selfservice.app.data.model.request.AddPaymentMethodRequest
import com.obtetia.selfservice.app.utils.Event
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

class PaymentViewModel @Inject constructor(
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val accountRepository: AccountRepository,
    private val configsRepository: ConfigsRepository
) : ViewModel() {

    private var addPaymentMethodJob: Job? = null
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _uiState = MutableLiveData<PaymentUiModel>()
    val uiState: LiveData<PaymentUiModel>
        get() = _uiState

    fun addPaymentMethod(data: AddPaymentMethodRequest) {
        // A new request starts only when no job exists or the previous one is no longer active, so
        // repeated calls during a running request are dropped, not queued.
        if (addPaymentMethodJob?.isActive == false || addPaymentMethodJob == null) {
            addPaymentMethodJob = launchAddPaymentMethodJob(data)
        }
    }

    private fun launchAddPaymentMethodJob(data: AddPaymentMethodRequest): Job {
        // Set on the caller's thread before launching, so the caller must be on the main thread;
        // the coroutine clears it on both the success path and the IOException path.
        _isLoading.value = true
        // The payment nonce is kept out of this message since it ends up in the error log
        val msg = "add payment method: ${data.name}"
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                val response = accountRepository.addPaymentMethod(data)
                // Switches back to main before touching LiveData, because setting value off the
                // main thread is not allowed.
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(
                        addCardSuccess = Event(response)
                    )
                }
            } catch (e: IOException) {
                handleFailure(e, msg)
            }
        }
    }

    private suspend fun handleFailure(e: IOException, defaultMessage: String) {
        Timber.e(e, "$defaultMessage Error: ${e.message}")
        // A null exception message becomes an empty string, so showError is still emitted.
        val errorMsg = e.message ?: ""
        withContext(dispatcherProvider.main) {
            _isLoading.value = false
            emitUiState(showError = Event(errorMsg))
        }
    }

    /**
     * Builds a new model on each call, so any argument left out is null; a success emission clears
     * an earlier error and vice versa.
     */
    private fun emitUiState(
        showError: Event<String>? = null,
        addCardSuccess: Event<List<PaymentMethod>>? = null
    ) {
        val uiModel = PaymentUiModel(
            showError = showError,
            addCardSuccess = addCardSuccess
        )
        _uiState.value = uiModel
    }

    /**
     * Read directly on the calling thread, outside any coroutine.
     */
    fun getDefaultPaymentMethodID(): Int? {
        return configsRepository.getUserDefaultPaymentMethodID()
    }
}
