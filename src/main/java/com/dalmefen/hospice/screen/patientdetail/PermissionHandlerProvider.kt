/*
 * Supplies IHospicePermissionHandler as a zero-argument function that resolves it from Koin's root
 * scope, so the handler is obtained only when it is needed.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PermissionHandlerProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IHospicePermissionHandler {
    /**
     * The component's own scope is ignored. Null qualifier or parameters mean the unqualified
     * definition.
     */
    override fun invoke(): IHospicePermissionHandler =
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
}
