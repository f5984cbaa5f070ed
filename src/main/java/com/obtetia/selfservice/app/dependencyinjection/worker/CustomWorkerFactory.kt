/*
 * Maps a worker class name to a constructed worker. Only SyncTripsWorker is recognised; any other
 * name returns null, which WorkManager takes as a sign to fall back to its default factory.
 */
package com.obtetia.selfservice.app.dependencyinjection.worker

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.worker.SyncTripsWorker
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the app's workers with their dependencies (installed by ObtetiaApplication).
 */
class CustomWorkerFactory @Inject constructor(
    private val tripsRepository: Provider<TripsRepository>
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? = when (workerClassName) {
        // The repository is taken from the Provider only when this worker is built, so creating
        // the factory does not create the repository.
        SyncTripsWorker::class.java.name -> SyncTripsWorker(appContext, workerParameters, tripsRepository.get())
        else -> null
    }
}
