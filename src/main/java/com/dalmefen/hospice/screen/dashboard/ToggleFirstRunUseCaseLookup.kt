/*
 * Resolves ToggleFirstRunUseCase from Koin's root scope whenever it is invoked, forwarding the
 * optional qualifier and parameter supplier given at construction.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.ToggleFirstRunUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ToggleFirstRunUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> ToggleFirstRunUseCase {
    override fun invoke(): ToggleFirstRunUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
