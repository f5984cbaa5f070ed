/*
 * Sets up the whole process when it starts. It builds the Dagger application graph, then starts
 * WorkManager with a worker factory taken from that graph. It also plants a Timber tree and starts
 * Branch when a key resource is present. As a ProcessLifecycleOwner observer, it records in a
 * shared static flag whether the app is in the background.
 */
package com.obtetia.selfservice.app

import android.app.Application

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkManager

import com.obtetia.selfservice.app.dependencyinjection.application.ApplicationComponent
import com.obtetia.selfservice.app.dependencyinjection.application.ApplicationModule
import com.obtetia.selfservice.app.dependencyinjection.application.DaggerApplicationComponent
import com.obtetia.selfservice.app.dependencyinjection.worker.CustomWorkerFactory

import io.branch.referral.Branch

import timber.log.Timber

open class ObtetiaApplication : Application(), DefaultLifecycleObserver {

    private lateinit var appComponent: ApplicationComponent
    private var branchKey = ""

    /**
     * Order matters here: appComponent must be assigned before configureWorkManager runs, because
     * that method reads newWorkerFactory from it.
     */
    override fun onCreate() {
        super<Application>.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        appComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .build()
        configureWorkManager()
        Timber.plant(ReleaseTree())

        // If the resource lookup throws, branchKey stays at its initial value, so the check below
        // skips Branch setup.
        try {
            branchKey = resources.getString(R.string.branch_io_key)
        } catch (e: Exception) {
            Timber.d("Resource exception in the application to the branch io key")
        }

        if (branchKey.isNotEmpty()) {
            // Branch Object Initialization
            Branch.getAutoInstance(this, branchKey)
            Branch.enableLogging()
        }
    }

    /**
     * ProcessLifecycleOwner reports onStop for the process as a whole, not for each activity, so
     * this marks the whole app as backgrounded.
     */
    override fun onStop(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStop(owner)
        appInBackground = true
    }

    override fun onStart(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onStart(owner)
        appInBackground = false
    }

    private fun configureWorkManager() {
        val factory: CustomWorkerFactory = appComponent.newWorkerFactory()

        WorkManager.initialize(
            this,
            Configuration.Builder().setWorkerFactory(factory).build()
        )
    }

    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException, because
     * appComponent is lateinit.
     */
    val applicationComponent: ApplicationComponent get() = appComponent

    companion object {
        /**
         * This stays null until the first process onStart or onStop, so readers may see true,
         * false or null.
         */
        var appInBackground: Boolean? = null
    }
}
