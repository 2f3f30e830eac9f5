package com.dalmefen.hospice

import android.app.Application
import android.content.Context
import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import com.dalmefen.hospice.service.database.implementation.HospiceManagedRealm
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.koin.module.AuthModule
import com.dalmefen.hospice.service.koin.module.HelperModule
import com.dalmefen.hospice.service.koin.module.HospiceDBServiceModule
import com.dalmefen.hospice.service.koin.module.InteractorsModule
import com.dalmefen.hospice.service.koin.module.NetworkModule
import com.dalmefen.hospice.service.koin.module.RemoteServiceModule
import com.dalmefen.hospice.service.koin.module.RepositoryModule
import com.dalmefen.hospice.service.koin.module.RouteOptimizationModule
import com.dalmefen.hospice.service.koin.module.UtilityModule
import com.dalmefen.hospice.service.koin.module.WebServiceModule
import com.dalmefen.hospice.service.koin.module.viewModelModule
import com.dalmefen.routing.di.LibraryModule
import com.jakewharton.threetenabp.AndroidThreeTen
import com.tonyodev.fetch2.FetchConfiguration
import io.realm.Realm
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

/**
 * The app's Application: starts Koin with every module, the ThreeTen time-zone data, Realm, the shared
 * Fetch configuration and the PIN lock that watches the app's foreground and background.
 */
class CoreApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        AndroidThreeTen.init(this)
        Realm.init(this)
        fetchConfiguration = FetchConfiguration.Builder(this)
            .setDownloadConcurrentLimit(DOWNLOAD_CONCURRENT_LIMIT)
            .build()
        val koin = startKoin {
            androidContext(this@CoreApplication)
            // RouteOptimizationModule comes after the routing LibraryModule: it overrides its bindings.
            modules(
                NetworkModule,
                UtilityModule,
                HelperModule,
                HospiceDBServiceModule,
                AuthModule,
                RemoteServiceModule,
                WebServiceModule,
                RepositoryModule,
                InteractorsModule,
                viewModelModule,
                LibraryModule,
                RouteOptimizationModule
            )
        }.koin
        koin.get<PinSecurityHelper>().initialize()
    }

    companion object {
        private const val DOWNLOAD_CONCURRENT_LIMIT = 3

        /** The Fetch settings every file download shares; set when the app is created. */
        lateinit var fetchConfiguration: FetchConfiguration

        private var managedRealm: IHospiceManagedRealm? = null

        /** One managed realm for the whole process, opened over the application context. */
        @JvmStatic
        @Synchronized
        fun getManagedRealm(context: Context): IHospiceManagedRealm {
            return managedRealm ?: HospiceManagedRealm(context.applicationContext).also { managedRealm = it }
        }
    }
}
