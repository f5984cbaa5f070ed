/*
 * Root Dagger graph for the app's lifetime, built from ApplicationModule, its nested Bindings and
 * ViewModelModule; each @Singleton binding gives one instance per component.
 */
package com.obtetia.selfservice.app.dependencyinjection.application

import com.obtetia.selfservice.app.data.ObtetiaSharedPreferences
import com.obtetia.selfservice.app.data.configs.ConfigsRepository
import com.obtetia.selfservice.app.data.login.LoginRepository
import com.obtetia.selfservice.app.data.trips.TripPollRepository
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationComponent
import com.obtetia.selfservice.app.dependencyinjection.presentation.PresentationModule
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelModule
import com.obtetia.selfservice.app.dependencyinjection.worker.CustomWorkerFactory
import com.obtetia.selfservice.app.fcm.ObtetiaFirebaseMessagingService
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [ApplicationModule::class, ViewModelModule::class])
interface ApplicationComponent {

    /**
     * Taken from the graph rather than built by hand, so it carries its injected dependencies.
     */
    fun newWorkerFactory(): CustomWorkerFactory

    /**
     * Each call makes a new child that sees all parent bindings plus those of the given module.
     */
    fun newPresentationComponent(presentationModule: PresentationModule): PresentationComponent

    fun inject(service: ObtetiaFirebaseMessagingService)

    // for the parts that are not injected (e.g. the tests)
    fun sharedPreferences(): ObtetiaSharedPreferences
    fun loginRepository(): LoginRepository
    fun configsRepository(): ConfigsRepository
    fun tripsRepository(): TripsRepository
    fun tripPollRepository(): TripPollRepository
}
