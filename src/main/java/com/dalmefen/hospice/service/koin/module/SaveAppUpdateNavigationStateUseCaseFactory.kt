/*
 * Koin definition that builds SaveAppUpdateNavigationStateUseCase, the write-side counterpart of
 * the get factory in this package.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SaveAppUpdateNavigationStateUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object SaveAppUpdateNavigationStateUseCaseFactory : Function2<Scope, DefinitionParameters, SaveAppUpdateNavigationStateUseCase> {
    /**
     * Each call constructs a new instance with no arguments and ignores the scope and any
     * parameters.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SaveAppUpdateNavigationStateUseCase =
        SaveAppUpdateNavigationStateUseCase()
}
