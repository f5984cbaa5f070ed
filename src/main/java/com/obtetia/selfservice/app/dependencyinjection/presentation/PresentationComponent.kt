package com.obtetia.selfservice.app.dependencyinjection.presentation

import com.obtetia.selfservice.app.ui.loggedin.account.AboutAppFragment
import com.obtetia.selfservice.app.ui.loggedin.account.LoggedInResetPasswordFragment
import dagger.Subcomponent

/**
 * Injects the activity and the fragments (one inject method per class that has @Inject fields).
 */
@Subcomponent(modules = [PresentationModule::class])
interface PresentationComponent {
    fun inject(fragment: AboutAppFragment)
    fun inject(fragment: LoggedInResetPasswordFragment)
}
