/*
 * Supplies an IFormRemoteServices on demand by resolving it from Koin's root scope with the stored
 * qualifier and optional parameter factory.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FormRemoteServicesProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IFormRemoteServices {

    override fun invoke(): IFormRemoteServices {
        // Nothing is cached here, so each invoke repeats the lookup, and a null parameters lambda
        // passes no injected parameters.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = IFormRemoteServices::class, qualifier, parameters
        )
    }
}
