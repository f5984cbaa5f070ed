/*
 * Supplies the application-wide objects: the context, a private SharedPreferences file, the
 * ObjectBox store, WorkManager, Moshi and the HTTP stack. The Retrofit.Builder it provides has no
 * base URL, so each consumer sets its own; ApiByAppMode does so once per mode. The nested Bindings
 * interface maps interfaces to their implementations.
 */
package com.obtetia.selfservice.app.dependencyinjection.application

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.ViewModelProvider
import androidx.work.WorkManager
import com.obtetia.selfservice.app.R
import com.obtetia.selfservice.app.api.PlacesApi
import com.obtetia.selfservice.app.api.RequestInterceptor
import com.obtetia.selfservice.app.data.database.ObjectBox
import com.obtetia.selfservice.app.data.trips.ITripsRepository
import com.obtetia.selfservice.app.data.trips.TripsRepository
import com.obtetia.selfservice.app.dependencyinjection.viewmodel.ViewModelFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import io.objectbox.BoxStore
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module(includes = [ApplicationModule.Bindings::class])
class ApplicationModule(private val application: Application) {

    /**
     * Unscoped, but it always returns the application context, so nothing built from it holds an
     * activity.
     */
    @Provides
    fun context(): Context = application.applicationContext

    /**
     * Named as the package name plus "_preferences", the same file name PreferenceManager uses for
     * default preferences.
     */
    @Provides
    @Singleton
    fun sharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    @Provides
    @Singleton
    fun boxStore(context: Context): BoxStore = ObjectBox.getBoxStore(context)

    /** Asked for only after ObtetiaApplication has initialized WorkManager with its worker factory */
    @Provides
    fun workManager(context: Context): WorkManager = WorkManager.getInstance(context)

    /** The adapters the project keeps for its models (@JsonClass), found by name; reflection for the others */
    @Provides
    @Singleton
    fun moshi(): Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()

    /**
     * Singleton, so every API built through retrofitBuilder shares one connection pool and the
     * RequestInterceptor.
     */
    @Provides
    @Singleton
    fun okHttpClient(requestInterceptor: RequestInterceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(requestInterceptor).build()

    /**
     * Unscoped: each injection gets a new Builder, so a base URL set by one user does not reach
     * another.
     */
    @Provides
    fun retrofitBuilder(client: OkHttpClient, moshi: Moshi): Retrofit.Builder =
        Retrofit.Builder().client(client).addConverterFactory(MoshiConverterFactory.create(moshi))

    /** The server: the setting server_base_url, or the system property obtetia.server when set */
    @Provides
    @Named(SERVER_BASE_URL)
    fun serverBaseUrl(context: Context): String =
        System.getProperty("obtetia.server") ?: context.getString(R.string.server_base_url)

    /** Places search goes to `<server>places/`, without the agency headers and the JWT */
    @Provides
    @Singleton
    fun placesApi(@Named(SERVER_BASE_URL) serverBaseUrl: String, moshi: Moshi): PlacesApi =
        Retrofit.Builder().baseUrl(serverBaseUrl + "places/").client(OkHttpClient())
            .addConverterFactory(MoshiConverterFactory.create(moshi)).build().create(PlacesApi::class.java)

    @Module
    interface Bindings {
        // Anything asking for ITripsRepository receives TripsRepository.
        @Binds
        fun tripsRepository(repository: TripsRepository): ITripsRepository

        // Lets ViewModelFactory be injected wherever the AndroidX factory interface is asked for.
        @Binds
        fun viewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
    }

    companion object {
        /**
         * Qualifier string shared by serverBaseUrl, placesApi and ApiByAppMode; it must be the
         * same on every side, or Dagger reports a missing binding.
         */
        const val SERVER_BASE_URL = "server_base_url"
    }
}
