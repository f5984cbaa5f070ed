/*
 * Drives login in two stages. First, login or loginSSO authenticates through LoginRepository. Then
 * registerFirebaseToken sends the push token to the server and loads the user, the system config
 * and the trips. Both stages do their work on the io dispatcher. They switch back to main to set
 * isLoading and post a LoginUiModel holding one Event. After a successful load, ObjectBox
 * subscriptions feed the user and config into dbData, and onCleared cancels them.
 * logoutOnInitError clears the session when the load fails.
 */
package com.obtetia.selfservice.app.ui.loggedout.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.utils.AppConstants
import com.obtetia.selfservice.app.utils.Event
import com.obtetia.selfservice.app.utils.combineWith
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import com.google.firebase.messaging.FirebaseMessaging
import io.objectbox.reactive.DataObserver
import io.objectbox.reactive.DataSubscription
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val tripsRepository: TripsRepository,
    private val sharedPref: ObtetiaSharedPreferences,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
    private val workManager: WorkManager
) : ViewModel() {

    /**
     * These jobs are kept only to detect a running call: login, loginSSO and registerFirebaseToken
     * return early while the matching job is active.
     */
    private var loginJob: Job? = null
    private var initializeJob: Job? = null

    private val _uiState = MutableLiveData<LoginUiModel>()
    val uiState: LiveData<LoginUiModel> = _uiState

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    // The user and system config stored by the initial data load; both are null until then.
    private val user = MutableLiveData<User?>()
    private val config = MutableLiveData<SystemConfig?>()
    /**
     * combineWith emits on a change of either source, so observers can first see (user, null) or
     * (null, config) before both values have arrived.
     */
    val dbData: LiveData<Pair<User?, SystemConfig?>> = user.combineWith(config) { u, cfg -> u to cfg }

    private val userObserver = DataObserver<User> { user.value = it }
    private val configObserver = DataObserver<SystemConfig> { config.value = it }
    /**
     * Holds what subscribeToDbData creates so onCleared can cancel it. When a repository subscribe
     * call returns null, nothing is added.
     */
    private val subscriptions = mutableListOf<DataSubscription>()

    fun isTestingMode(): Boolean = loginRepository.isTestingMode()

    fun setIsLoading(isLoading: Boolean) {
        _isLoading.value = isLoading
    }

    fun login(loginName: String, password: String) {
        // A second tap while the first login is running is dropped, not queued.
        if (loginJob?.isActive == true) return
        loginJob = launchLogin { loginRepository.login(loginName, password) }
    }

    /**
     * Exchanges the agency's SSO access token for the app's own JWT.
     */
    fun loginSSO(accessToken: String) {
        if (loginJob?.isActive == true) return
        // The SSO flag is stored before the exchange runs, so it stays set even when the exchange
        // then fails.
        sharedPref.isSSOLogin = true
        loginJob = launchLogin { loginRepository.loginSSO(accessToken) }
    }

    private fun launchLogin(call: suspend () -> Unit): Job {
        // isLoading is turned off here only on failure. On success it stays true until the
        // observer clears it through setIsLoading.
        _isLoading.value = true
        return viewModelScope.launch(dispatcherProvider.io) {
            try {
                call()
                // The event carries the constant 200 as the success signal. Nothing returned by
                // the repository is passed on.
                withContext(dispatcherProvider.main) { emitUiState(loginSuccess = Event(200)) }
            } catch (ex: IOException) {
                Timber.e(ex, "Login failed! error: ${ex.message}")
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(loginError = Event(ex.message.orEmpty()))
                }
            }
        }
    }

    fun saveLoginName(name: String) {
        sharedPref.loginName = name
    }

    /**
     * Gets the push-message token, stores it and hands it to the server, then loads the user,
     * the system config and the upcoming trips: initializeSuccess carries whether there is none.
     */
    fun registerFirebaseToken() {
        if (initializeJob?.isActive == true) return
        _isLoading.value = true
        // The token arrives asynchronously. The listener runs on the main thread, the Task
        // default, so it sets LiveData values directly.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                initializeJob = launchInitialize(task.result)
            } else {
                Timber.e(task.exception, "Fetching the FCM registration token failed")
                _isLoading.value = false
                emitUiState(initializeError = Event(task.exception?.message.orEmpty()))
            }
        }
    }

    private fun launchInitialize(token: String): Job =
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                // The new token is sent together with the previously stored one. It is stored only
                // after that call succeeds, so a failed registration keeps the old token for the
                // next attempt.
                loginRepository.registerFirebaseToken(token, sharedPref.firebaseToken)
                sharedPref.firebaseToken = token
                loginRepository.fetchUserAndSystemConfigFromRemote()
                tripsRepository.syncTrips()
                // This is read from the database after syncTrips, so it reflects the freshly
                // synced trips. True means there is no future trip.
                val noTrip = tripsRepository.getFutureTripsFromDB().isEmpty()
                withContext(dispatcherProvider.main) {
                    // Subscribes only after the remote load has succeeded. Each successful run
                    // adds up to two more subscriptions to the list.
                    subscribeToDbData()
                    emitUiState(initializeSuccess = Event(noTrip))
                }
            } catch (ex: IOException) {
                Timber.e(ex, "App initialization failed! error: ${ex.message}")
                withContext(dispatcherProvider.main) {
                    _isLoading.value = false
                    emitUiState(initializeError = Event(ex.message.orEmpty()))
                }
            }
        }

    private fun subscribeToDbData() {
        loginRepository.subscribeToUser(userObserver)?.let { subscriptions.add(it) }
        loginRepository.subscribeToSystemConfig(configObserver)?.let { subscriptions.add(it) }
    }

    /**
     * Schedules the periodic trip sync with the long repeat interval.
     */
    fun startSyncDataWorker() = SyncTripsWorker.run(workManager, AppConstants.REPEAT_INTERVAL_SYNC_TRIPS_LONG)

    /**
     * Drops the half-made session (JWT, token, stored data) after the initial load failed.
     */
    fun logoutOnInitError() {
        // Runs in viewModelScope, so the logout is dropped if the view model is cleared first. A
        // failed server call is only logged.
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                loginRepository.logout()
            } catch (ex: IOException) {
                Timber.e(ex, "Logout after the failed initialization did not reach the server: ${ex.message}")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Subscriptions that are already cancelled are skipped.
        subscriptions.forEach { if (!it.isCanceled) it.cancel() }
    }

    private fun emitUiState(
        loginError: Event<String>? = null,
        loginSuccess: Event<Int>? = null,
        initializeError: Event<String>? = null,
        initializeSuccess: Event<Boolean>? = null
    ) {
        // setValue throws off the main thread. Every caller here reaches this on main, either
        // inside withContext(main) or from the token listener.
        _uiState.value = LoginUiModel(loginError, loginSuccess, initializeError, initializeSuccess)
    }
}
