/*
 * Supplies FetchProblemAreaFormUseCase to Koin through the definition function shape that takes
 * Scope and parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchProblemAreaFormUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchProblemAreaFormUseCaseFactory : Function2<Scope, DefinitionParameters, FetchProblemAreaFormUseCase> {
    /**
     * Resolves nothing from the scope and builds a separate instance on every call.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchProblemAreaFormUseCase =
        FetchProblemAreaFormUseCase()
}
