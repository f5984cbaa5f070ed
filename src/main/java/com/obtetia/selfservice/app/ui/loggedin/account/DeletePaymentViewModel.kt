/*
 * Removes a saved payment method on the server and reports the outcome to the UI through two
 * LiveData streams. removePaymentMethod runs at most one request at a time: it sets isLoading,
 * calls the repository on the io dispatcher, then switches to main to clear loading and publish a
 * DeletePaymentUiModel carrying either the returned payment list or an error text. selectedCard is
 * held here for callers between screens and actions, and the default-card helpers pass straight
 * through to ConfigsRepository.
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
import com.obtetia.selfservice.app.utils.Event
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * A [ViewModel] used for deleting payment method.
 */
class DeletePaymentViewModel @Inject internal constructor(
        private val dispatcherProvider: CoroutinesDispatcherProvider,
        private val repository: AccountRepository,
        private val configsRepo: ConfigsRepository
) : ViewModel() {

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _uiState: MutableLiveData<DeletePaymentUiModel> = MutableLiveData()
    val uiState: LiveData<DeletePaymentUiModel> = _uiState

    // Job of the remove payment method request.
    private var removePaymentMethodJob: Job? = null

    // Selected card to delete
    internal var selectedCard: PaymentMethod? = null

    //==============================================================================================
    // Remove Payment Method
    //==============================================================================================

    fun removePaymentMethod(idOnServer: Int) {
        // Do nothing if the job is loading.
        if (removePaymentMethodJob?.isActive == true) return
        // A second tap while the earlier job is still active is ignored, so only one delete
        // request is in flight at a time.
        this.removePaymentMethodJob = launchRemovePaymentMethodJob(idOnServer)
    }

    private fun launchRemovePaymentMethodJob(idOnServer: Int): Job {
        // This uses setValue, so the caller must be on the main thread; loading is shown before
        // the coroutine starts.
        _isLoading.value = true
        val logMessage = "remove payment method of ID $idOnServer"
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                val paymentMethods = repository.removePaymentMethod(idOnServer)
                // LiveData values are set with setValue, which requires the main thread, hence the
                // switch back from io.
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(deleteCardSuccess = Event(paymentMethods))
                }
            } catch (e: IOException) {
                // Only IOException is handled here; loading is cleared inside handleFailure.
                handleFailure(e, logMessage)
            }
        }
    }

    /**
     * Logs the failure and publishes the exception message as the error text for the UI to map or
     * show.
     */
    private suspend fun handleFailure(e: IOException, defaultMessage: String) {
        Timber.e(e, "$defaultMessage Error: ${e.message}")
        val errorCode = e.message ?: ""
        withContext(dispatcherProvider.main) {
            _isLoading.value = false
            emitUiState(showError = Event(errorCode))
        }
    }

    /**
     * Each call builds a fresh model in which any field not passed stays null, so an earlier
     * success or error is not carried into the next state.
     */
    private fun emitUiState(
            showError: Event<String?>? = null,
            deleteCardSuccess: Event<List<PaymentMethod>?>? = null
    ) {
        val uiModel = DeletePaymentUiModel(
                showError,
                deleteCardSuccess
        )
        _uiState.value = uiModel
    }

    //==============================================================================================
    // ConfigsRepository
    //==============================================================================================

    // Returns default payment method ID that was saved
    internal fun getDefaultPaymentMethodID(): Int? {
        // Returns null when no default payment method ID is stored.
        return configsRepo.getUserDefaultPaymentMethodID()
    }

    internal fun clearDefaultCard() {
        configsRepo.clearDefaultCard()
    }

}
