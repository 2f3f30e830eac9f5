/*
 * Resolves FetchPermissionsUseCase from Koin's root scope each time it is invoked, using the
 * optional qualifier and parameter supplier it was given at construction.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FetchPermissionsUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> FetchPermissionsUseCase {
    override fun invoke(): FetchPermissionsUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
