/*
 * A function object that, on every call, resolves IDatabaseInitializer from Koin's root scope with
 * the optional qualifier and parameters; whether the instance is shared depends on its Koin
 * definition.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class DatabaseInitializerLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> IDatabaseInitializer {
    override fun invoke(): IDatabaseInitializer = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
