/*
 * Gives any Koin component the hospice web services, resolved from Koin's root scope on every read
 * of the property.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.service.api.HospiceWebServices
import org.koin.core.component.KoinComponent

internal val KoinComponent.hospiceWebServices: HospiceWebServices
    get() = getKoin().scopeRegistry.rootScope.get(
        HospiceWebServices::class,
        null,
        null
    )
