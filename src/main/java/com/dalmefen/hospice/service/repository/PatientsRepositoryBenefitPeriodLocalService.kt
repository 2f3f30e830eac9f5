/*
 * Gives any Koin component the benefit period local service, looked up in Koin's root scope with
 * no qualifier or parameters each time it is read.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.service.database.room.localServices.IBenefitPeriodLocalService
import org.koin.core.component.KoinComponent

internal val KoinComponent.benefitPeriodLocalService: IBenefitPeriodLocalService
    get() = getKoin().scopeRegistry.rootScope.get(
        IBenefitPeriodLocalService::class,
        null,
        null
    )
