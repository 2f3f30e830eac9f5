/*
 * Supplies the app's IAppDispatchers on demand by resolving it from Koin on each invoke call,
 * using the stored qualifier and parameters.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class AppDispatchersProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<IAppDispatchers> {
    override fun invoke(): IAppDispatchers {
        // Nothing is cached in this class; each call performs a fresh root-scope lookup.
        return component.getKoin().scopeRegistry.rootScope.get(IAppDispatchers::class, qualifier, parameters)
    }
}
