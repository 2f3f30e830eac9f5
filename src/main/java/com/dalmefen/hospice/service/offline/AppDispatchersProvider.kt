/*
 * Lazily resolves an IAppDispatchers from Koin whenever invoked, passing along the qualifier and
 * parameter factory captured at construction.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class AppDispatchersProvider(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IAppDispatchers {

    override fun invoke(): IAppDispatchers {
        // Lookup goes through the root scope, and this class keeps no instance of its own, so each
        // call asks Koin again.
        return component.getKoin().scopeRegistry.rootScope.get(
            clazz = IAppDispatchers::class, qualifier, parameters
        )
    }
}
