package com.obtetia.selfservice.app.dependencyinjection.application

import com.obtetia.selfservice.app.api.ObtetiaApi
import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Hands out the server API of the app's current mode: the normal server set or the testing one
 * (switched by the hidden test-mode switch, kept in ObtetiaSharedPreferences). Each mode has its
 * own base URL under the server setting: `<server>api/` and `<server>testing/api/`.
 */
@Singleton
class ApiByAppMode @Inject constructor(
    private val retrofitBuilder: Retrofit.Builder,
    @Named(ApplicationModule.SERVER_BASE_URL) private val serverBaseUrl: String,
    sharedPreferences: ObtetiaSharedPreferences
) {

    enum class Mode(val path: String) { NORMAL("api/"), TESTING("testing/api/") }

    @Volatile
    var currentMode = if (sharedPreferences.getIsAppModeTest()) Mode.TESTING else Mode.NORMAL
        private set

    private val apis = HashMap<Mode, ObtetiaApi>()

    fun setMode(mode: Mode) {
        currentMode = mode
    }

    val api: ObtetiaApi
        get() = synchronized(apis) {
            val mode = currentMode
            apis.getOrPut(mode) {
                retrofitBuilder.baseUrl(serverBaseUrl + mode.path).build().create(ObtetiaApi::class.java)
            }
        }
}
