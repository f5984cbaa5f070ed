/*
 * Binds the current activity into the presentation graph and gives each injection a new
 * DialogsManager on that activity's support fragment manager.
 */
package com.obtetia.selfservice.app.dependencyinjection.presentation

import androidx.fragment.app.FragmentActivity
import com.obtetia.selfservice.app.ui.common.DialogsManager
import dagger.Module
import dagger.Provides

@Module
class PresentationModule(private val activity: FragmentActivity) {

    @Provides
    fun dialogsManager(): DialogsManager = DialogsManager(activity.supportFragmentManager)
}
