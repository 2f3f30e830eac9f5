/*
 * Registers seven Koin singletons: the database, the managed realm, the Realm database, the
 * initializer, and the offline data, auto-download and offline event managers. Every binding
 * resolves a HospiceDatabaseProvider from the container and passes it to a matching top-level
 * function, which only forwards to the provider method of the same name. The provider must
 * therefore be defined in a module loaded with this one, or resolution fails at runtime.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.database.interfaces.RealmDatabase
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.providers.implementation.HospiceDatabaseProvider
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Dependency Injection module for [IHospiceDatabase]
 * [IHospiceManagedRealm], [RealmDatabase] [IDatabaseInitializer]
 */
val HospiceDBServiceModule: Module = module {
    // Koin builds a single definition on its first request and reuses that instance afterwards, so
    // the provider method behind each binding runs at most once per container.
    single<IHospiceDatabase> {
        provideHospiceDatabase(get<HospiceDatabaseProvider>())
    }

    single<IHospiceManagedRealm> {
        provideManagedRealm(get<HospiceDatabaseProvider>())
    }

    single<RealmDatabase> {
        provideRealmDatabase(get<HospiceDatabaseProvider>())
    }

    single<IDatabaseInitializer> {
        provideDatabaseInitializer(get<HospiceDatabaseProvider>())
    }

    // The three manager bindings below are keyed by concrete class rather than interface, so
    // consumers must request these exact types.
    single<OfflineDataManager> {
        provideOfflineDataManager(get<HospiceDatabaseProvider>())
    }

    single<AutoDownloadManager> {
        provideAutoDownloadManager(get<HospiceDatabaseProvider>())
    }

    single<OfflineEventManager> {
        provideOfflineEventManager(get<HospiceDatabaseProvider>())
    }
}

/**
 * Each function here returns whatever the provider yields, and construction or caching is left to
 * the provider.
 */
fun provideHospiceDatabase(hospiceDatabaseProvider: HospiceDatabaseProvider): IHospiceDatabase {
    return hospiceDatabaseProvider.provideHospiceDatabase()
}

fun provideManagedRealm(hospiceDatabaseProvider: HospiceDatabaseProvider): IHospiceManagedRealm {
    return hospiceDatabaseProvider.provideManagedRealm()
}

fun provideRealmDatabase(hospiceDatabaseProvider: HospiceDatabaseProvider): RealmDatabase {
    return hospiceDatabaseProvider.provideRealmDatabase()
}

fun provideDatabaseInitializer(hospiceDatabaseProvider: HospiceDatabaseProvider): IDatabaseInitializer {
    return hospiceDatabaseProvider.provideDatabaseInitializer()
}

fun provideOfflineDataManager(hospiceDatabaseProvider: HospiceDatabaseProvider): OfflineDataManager {
    return hospiceDatabaseProvider.provideOfflineDataManager()
}

fun provideAutoDownloadManager(hospiceDatabaseProvider: HospiceDatabaseProvider): AutoDownloadManager {
    return hospiceDatabaseProvider.provideAutoDownloadManager()
}

fun provideOfflineEventManager(hospiceDatabaseProvider: HospiceDatabaseProvider): OfflineEventManager {
    return hospiceDatabaseProvider.provideOfflineEventManager()
}
