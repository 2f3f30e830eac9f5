/*
 * Supplies the IFormRemoteServices implementation from Koin's root scope each time it is invoked,
 * using the qualifier and optional parameters captured at construction.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class IFormRemoteServicesProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IFormRemoteServices {

    /**
     * The type argument for get is inferred from the return type.
     */
    override fun invoke(): IFormRemoteServices = injectComponent.getKoin()
        .scopeRegistry
        .rootScope
        .get(qualifier, parameters)
}
