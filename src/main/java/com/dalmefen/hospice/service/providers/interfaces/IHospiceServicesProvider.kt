package com.dalmefen.hospice.service.providers.interfaces

import com.dalmefen.hospice.service.api.implementation.IMessageNotificationService
import com.dalmefen.hospice.service.offline.IPendingSyncHandler

/**
 * Base hospice services provider (Entry point to hospice services)
 */
interface IHospiceServicesProvider{
    // Notifications services
    fun getMessageNotificationService(): IMessageNotificationService
    // Repositories
    fun getRepositoryProvider(): IHospiceRepositoryProvider
    // Features Services
    fun getFeaturesService(): IHospiceFeaturesService?
    // Pending Syncing Handler
    fun providePendingSyncHandler(): IPendingSyncHandler
    // Database Provider
    fun getDatabaseProvider(): IHospiceDatabaseProvider
}
