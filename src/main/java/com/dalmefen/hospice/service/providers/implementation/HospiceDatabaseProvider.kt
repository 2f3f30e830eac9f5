/*
 * Builds the database-layer objects on request, creating a new instance on every call and keeping
 * no state besides the Android context. The two database wrappers, HospiceRealm and
 * BaseHospiceRealm, are both built over the managed realm that provideManagedRealm obtains from
 * CoreApplication with that context. The initializer and the offline and auto-download managers
 * are created without arguments.
 */
package com.dalmefen.hospice.service.providers.implementation

import android.content.Context
import com.dalmefen.hospice.CoreApplication
import com.dalmefen.hospice.service.autodownload.AutoDownloadManager
import com.dalmefen.hospice.service.database.implementation.BaseHospiceRealm
import com.dalmefen.hospice.service.database.implementation.DatabaseInitializer
import com.dalmefen.hospice.service.database.implementation.HospiceRealm
import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.database.interfaces.RealmDatabase
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.service.providers.interfaces.IHospiceDatabaseProvider

class HospiceDatabaseProvider(private val mContext: Context) : IHospiceDatabaseProvider {
    override fun provideManagedRealm(): IHospiceManagedRealm {
        // Called afresh by both wrapper methods below, so each wrapper asks CoreApplication for
        // the managed realm when it is created.
        return CoreApplication.getManagedRealm(mContext)
    }

    override fun provideHospiceDatabase(): IHospiceDatabase {
        return HospiceRealm(provideManagedRealm())
    }

    override fun provideRealmDatabase(): RealmDatabase {
        return BaseHospiceRealm(provideManagedRealm())
    }

    override fun provideDatabaseInitializer(): IDatabaseInitializer {
        return DatabaseInitializer()
    }

    override fun provideOfflineDataManager(): OfflineDataManager {
        return OfflineDataManager()
    }

    override fun provideAutoDownloadManager(): AutoDownloadManager {
        return AutoDownloadManager()
    }

    override fun provideOfflineEventManager(): OfflineEventManager {
        return OfflineEventManager()
    }
}
