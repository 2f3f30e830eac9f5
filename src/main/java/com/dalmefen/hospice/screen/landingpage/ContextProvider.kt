/*
 * Supplies an Android Context on demand by resolving it from Koin's root scope with the stored
 * qualifier and parameters on every invoke call.
 */
package com.dalmefen.hospice.screen.landingpage

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ContextProvider(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : Function0<Context> {
    override fun invoke(): Context {
        return component.getKoin().scopeRegistry.rootScope.get(Context::class, qualifier, parameters)
    }
}
