/*
 * Wraps a Koin root-scope lookup of the Android Context as a function, so the Context is fetched
 * only when the function is called, with the given qualifier and parameters.
 */
package com.dalmefen.hospice.screen.dashboard

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextInjection(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Context {
    override fun invoke(): Context {
        return component.getKoin().scopeRegistry.rootScope.get(Context::class, qualifier, parameters)
    }
}
