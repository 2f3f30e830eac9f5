/*
 * Supplies a CompleteProblemAreaFormUseCase on demand by asking Koin's root scope on every invoke,
 * passing along the optional qualifier and parameter factory given at construction.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.CompleteProblemAreaFormUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CompleteProblemAreaFormUseCaseProvider(
    private val injectComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CompleteProblemAreaFormUseCase {
    override fun invoke(): CompleteProblemAreaFormUseCase {
        // Koin throws rather than returning null when no matching definition is registered.
        val instance = injectComponent.getKoin()
            .scopeRegistry
            .rootScope
            .get<CompleteProblemAreaFormUseCase>(qualifier, parameters)
        return instance
    }
}
