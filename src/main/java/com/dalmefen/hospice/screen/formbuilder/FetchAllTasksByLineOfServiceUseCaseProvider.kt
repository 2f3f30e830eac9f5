/*
 * Acts as a function object that gets FetchAllTasksByLineOfServiceUseCase from Koin's root scope
 * whenever it is called; nothing is cached here, so every call goes back to Koin.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchAllTasksByLineOfServiceUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FetchAllTasksByLineOfServiceUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> FetchAllTasksByLineOfServiceUseCase {
    override fun invoke(): FetchAllTasksByLineOfServiceUseCase {
        // The parameters lambda is stored and handed to Koin unevaluated; it is never run at
        // construction.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<FetchAllTasksByLineOfServiceUseCase>(qualifier, parameters)
        return instance
    }
}
