/*
 * Resolves an IAppDispatchers from Koin's root scope each time it is invoked, so holders of this
 * function repeat the lookup on every call.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppDispatchersProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IAppDispatchers {
    /**
     * A null qualifier or parameters makes Koin resolve the unqualified definition with no
     * parameters.
     */
    override fun invoke(): IAppDispatchers =
        component.getKoin().scopeRegistry.rootScope.get(qualifier = qualifier, parameters = parameters)
}
