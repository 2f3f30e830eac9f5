/*
 * Declares the accessors that hand out the database layer, from Realm setup through offline
 * storage to auto-download, so callers can depend on these interfaces instead of building the
 * objects themselves. Whether each call returns a new or a shared instance is left to the
 * implementation.
 */
package com.dalmefen.hospice.service.providers.interfaces

import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.database.interfaces.RealmDatabase
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager

interface IHospiceDatabaseProvider {
    fun provideRealmDatabase(): RealmDatabase
    fun provideDatabaseInitializer(): IDatabaseInitializer
    fun provideManagedRealm(): IHospiceManagedRealm
    fun provideOfflineDataManager(): OfflineDataManager
    fun provideOfflineEventManager(): OfflineEventManager
    fun provideHospiceDatabase(): IHospiceDatabase
    fun provideAutoDownloadManager(): AutoDownloadManager
}
