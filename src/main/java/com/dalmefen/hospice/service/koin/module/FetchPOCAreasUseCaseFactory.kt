/*
 * Koin definition object whose invocation yields FetchPOCAreasUseCase for the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPOCAreasUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPOCAreasUseCaseFactory : Function2<Scope, DefinitionParameters, FetchPOCAreasUseCase> {
    /**
     * Scope and parameters go unused, and each call creates a separate instance.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPOCAreasUseCase =
        FetchPOCAreasUseCase()
}
