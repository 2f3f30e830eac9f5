/*
 * Provides FetchAgenciesUseCase to Koin as a definition function over Scope and parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchAgenciesUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchAgenciesUseCaseFactory : Function2<Scope, DefinitionParameters, FetchAgenciesUseCase> {
    /**
     * Every invocation constructs a new instance with no arguments and resolves no dependencies.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchAgenciesUseCase =
        FetchAgenciesUseCase()
}
