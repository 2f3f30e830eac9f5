/*
 * Koin definition function that produces GetAppUpdateNavigationStateUseCase, the read-side
 * counterpart of the save factory in this package.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.GetAppUpdateNavigationStateUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object GetAppUpdateNavigationStateUseCaseFactory : Function2<Scope, DefinitionParameters, GetAppUpdateNavigationStateUseCase> {
    /**
     * Each invocation creates a new instance with no arguments and reads neither the scope nor the
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): GetAppUpdateNavigationStateUseCase =
        GetAppUpdateNavigationStateUseCase()
}
