package com.obtetia.selfservice.app.data

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatchers view models launch on and switch back to; injected so that they can be replaced.
 */
class CoroutinesDispatcherProvider(
    val main: CoroutineDispatcher,
    val io: CoroutineDispatcher
) {
    @Inject
    constructor() : this(Dispatchers.Main, Dispatchers.IO)
}
