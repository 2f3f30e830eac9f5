/*
 * Supplies HospiceEnumHelper through a function object that queries the Koin root scope each time
 * it is invoked.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.screen.formbuilder.handlers.HospiceEnumHelper
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HospiceEnumHelperInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HospiceEnumHelper {
    override fun invoke(): HospiceEnumHelper {
        // The lookup always goes to the root scope and ignores any scope the component itself may
        // have.
        return component.getKoin().scopeRegistry.rootScope.get(HospiceEnumHelper::class, qualifier, parameters)
    }
}
