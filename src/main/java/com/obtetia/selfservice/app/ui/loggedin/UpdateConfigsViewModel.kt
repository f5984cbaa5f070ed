package com.obtetia.selfservice.app.ui.loggedin

import androidx.lifecycle.ViewModel
import com.obtetia.selfservice.app.data.CoroutinesDispatcherProvider
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.model.local.SystemConfig
import com.obtetia.selfservice.app.data.model.local.User
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateConfigsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val dispatcherProvider: CoroutinesDispatcherProvider,
) : ViewModel() {

    /**
     * Fetches the user and the system configuration from the server and stores them. Called from
     * the main thread inside runBlocking, so the work moves to io here. Throws on failure.
     */
    suspend fun fetchUserAndConfigs(): Pair<User, SystemConfig> =
        withContext(dispatcherProvider.io) {
            loginRepository.fetchUserAndSystemConfigFromRemote()
        }
}
