/*
 * Koin definition for CompleteProblemAreaFormUseCase, typed as Function2<Scope, ParametersHolder,
 * T>, the shape Koin calls when it resolves a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.CompleteProblemAreaFormUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CompleteProblemAreaFormUseCaseFactory : Function2<Scope, DefinitionParameters, CompleteProblemAreaFormUseCase> {
    /**
     * Ignores scope and parameters, so every call builds a new instance with no arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CompleteProblemAreaFormUseCase =
        CompleteProblemAreaFormUseCase()
}
