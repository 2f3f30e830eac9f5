/*
 * Registers a Koin module with two singletons, a pending-sync handler and a message notification
 * service, each obtained from a HospiceServicesProvider that the container resolves.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.api.implementation.IMessageNotificationService
import com.dalmefen.hospice.service.offline.IPendingSyncHandler
import com.dalmefen.hospice.service.providers.implementation.HospiceServicesProvider
import org.koin.dsl.module

val WebServiceModule = module {

    // Koin builds this instance on first injection and reuses it after that; get() fails at
    // resolution if no HospiceServicesProvider is registered in the Koin graph.
    single<IPendingSyncHandler> {
        providePendingSyncHandler(hospiceServicesProvider = get())
    }

    single<IMessageNotificationService> {
        provideMessageNotificationService(hospiceServicesProvider = get())
    }
}

fun providePendingSyncHandler(
    hospiceServicesProvider: HospiceServicesProvider
): IPendingSyncHandler = hospiceServicesProvider.providePendingSyncHandler()

fun provideMessageNotificationService(
    hospiceServicesProvider: HospiceServicesProvider
): IMessageNotificationService = hospiceServicesProvider.getMessageNotificationService()
