/*
 * Creates GetProblemStatementsUseCase for Koin as a Function2 over Scope and parameters.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.GetProblemStatementsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetProblemStatementsUseCaseFactory : Function2<Scope, DefinitionParameters, GetProblemStatementsUseCase> {
    /**
     * Uses neither input, so the result is always a fresh no-argument instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProblemStatementsUseCase =
        GetProblemStatementsUseCase()
}
