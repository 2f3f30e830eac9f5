/*
 * Hands out the repository, database, notification and pending-sync providers, creating a new
 * object on every call. Only the database provider receives the stored context, which it uses to
 * reach the managed realm.
 */
package com.dalmefen.hospice.service.providers.implementation

import android.content.Context
import com.dalmefen.hospice.service.api.implementation.IMessageNotificationService
import com.dalmefen.hospice.service.api.implementation.MessageNotificationService
import com.dalmefen.hospice.service.offline.DocumentationPendingSyncHandler
import com.dalmefen.hospice.service.offline.IPendingSyncHandler
import com.dalmefen.hospice.service.providers.interfaces.IHospiceDatabaseProvider
import com.dalmefen.hospice.service.providers.interfaces.IHospiceFeaturesService
import com.dalmefen.hospice.service.providers.interfaces.IHospiceRepositoryProvider
import com.dalmefen.hospice.service.providers.interfaces.IHospiceServicesProvider

class HospiceServicesProvider(
    private val mContext: Context
) : IHospiceServicesProvider {

    override fun getRepositoryProvider(): IHospiceRepositoryProvider {
        return HospiceRepositoryProvider()
    }

    override fun getDatabaseProvider(): IHospiceDatabaseProvider {
        return HospiceDatabaseProvider(mContext)
    }

    override fun getMessageNotificationService(): IMessageNotificationService {
        return MessageNotificationService()
    }

    override fun providePendingSyncHandler(): IPendingSyncHandler {
        return DocumentationPendingSyncHandler()
    }

    override fun getFeaturesService(): IHospiceFeaturesService? {
        // No features service is supplied here, so callers of getFeaturesService must handle a
        // null result.
        return null
    }
}
