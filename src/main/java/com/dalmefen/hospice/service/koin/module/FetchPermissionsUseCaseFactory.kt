/*
 * Definition function that lets Koin build FetchPermissionsUseCase from a Scope and parameters
 * holder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPermissionsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPermissionsUseCaseFactory : Function2<Scope, DefinitionParameters, FetchPermissionsUseCase> {
    /**
     * Ignores both inputs, so injection-time parameters have no effect on the result.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPermissionsUseCase =
        FetchPermissionsUseCase()
}
