/*
 * Provides PinSecurityHelper on demand as a function that resolves it from the Koin root scope
 * with the stored qualifier and parameters.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.screen.pin.PinSecurityHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PinSecurityHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> PinSecurityHelper {
    override fun invoke(): PinSecurityHelper {
        // Whether each call returns a shared or a new instance depends on how the definition is
        // registered.
        return component.getKoin().scopeRegistry.rootScope.get(PinSecurityHelper::class, qualifier, parameters)
    }
}
