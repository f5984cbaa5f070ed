package com.obtetia.selfservice.app.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.obtetia.selfservice.app.data.trips.TripsRepository
import java.io.IOException
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Keeps the stored trips in step with the server in the background (CustomWorkerFactory creates
 * it): sends the ratings not yet synced, then stores the server's trips; without the server it
 * tries again later.
 */
class SyncTripsWorker(
    appContext: Context,
    params: WorkerParameters,
    private val tripsRepository: TripsRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = try {
        tripsRepository.syncTrips()
        Result.success()
    } catch (e: IOException) {
        Timber.e(e, "Syncing trips failed: ${e.message}")
        Result.retry()
    }

    companion object {
        private const val WORK_NAME = "SyncTripsWorker"

        /** Runs the sync every repeatIntervalMinutes (15 at least), replacing the interval set before */
        fun run(workManager: WorkManager, repeatIntervalMinutes: Long) {
            val request = PeriodicWorkRequestBuilder<SyncTripsWorker>(repeatIntervalMinutes, TimeUnit.MINUTES).build()
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.UPDATE, request)
        }

        fun stop(workManager: WorkManager) {
            workManager.cancelUniqueWork(WORK_NAME)
        }
    }
}
