/*
 * A function object that resolves LogoutAuthUseCase from Koin's root scope on each call, with the
 * optional qualifier and parameters given at construction.
 */
package com.dalmefen.hospice.screen.dashboard

import com.dalmefen.hospice.domain.interactors.LogoutAuthUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LogoutAuthUseCaseLookup(private val component: KoinComponent, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> LogoutAuthUseCase {
    override fun invoke(): LogoutAuthUseCase = component.getKoin().scopeRegistry.rootScope.get(qualifier, parameters)
}
