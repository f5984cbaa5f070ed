package com.obtetia.selfservice.app.dependencyinjection.viewmodel

import androidx.lifecycle.ViewModel
import dagger.MapKey
import dagger.Module
import dagger.multibindings.Multibinds
import kotlin.reflect.KClass

@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MapKey
annotation class ViewModelKey(val value: KClass<out ViewModel>)

/**
 * One @Binds @IntoMap @ViewModelKey(X::class) entry per view model the ViewModelFactory creates.
 */
@Module
interface ViewModelModule {

    @Multibinds
    fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
