package com.obtetia.selfservice.app.dependencyinjection.application

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hands out the server API of the app's current mode: the normal server set or the testing one
 * (switched by the hidden test-mode switch, kept in ObtetiaSharedPreferences).
 */
@Singleton
class ApiByAppMode @Inject constructor() {

    enum class Mode { NORMAL, TESTING }

    @Volatile
    var currentMode = Mode.NORMAL
        private set

    fun setMode(mode: Mode) {
        currentMode = mode
    }
}
