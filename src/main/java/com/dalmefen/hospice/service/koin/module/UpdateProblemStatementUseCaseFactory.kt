/*
 * Builds UpdateProblemStatementUseCase for Koin, typed as a Function2 over Scope and the aliased
 * ParametersHolder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.UpdateProblemStatementUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UpdateProblemStatementUseCaseFactory : Function2<Scope, DefinitionParameters, UpdateProblemStatementUseCase> {
    /**
     * Neither input is read, and each call constructs a fresh instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UpdateProblemStatementUseCase =
        UpdateProblemStatementUseCase()
}
