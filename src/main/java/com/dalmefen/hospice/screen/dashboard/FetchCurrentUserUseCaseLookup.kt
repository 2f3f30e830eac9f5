/*
 * A function object that resolves FetchCurrentUserUseCase from Koin's root scope on each invoke,
 * passing along the optional qualifier and parameters it was built with.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.FetchCurrentUserUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class FetchCurrentUserUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> FetchCurrentUserUseCase {
    override fun invoke(): FetchCurrentUserUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
