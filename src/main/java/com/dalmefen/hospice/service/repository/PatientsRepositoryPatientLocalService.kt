/*
 * Gives any Koin component the patient local service, resolved from Koin's root scope without
 * qualifier or parameters each time it is read.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.service.database.room.localServices.IPatientLocalService
import org.koin.core.component.KoinComponent

internal val KoinComponent.patientLocalService: IPatientLocalService
    get() = getKoin().scopeRegistry.rootScope.get(
        IPatientLocalService::class,
        null,
        null
    )
