/*
 * Creates FetchPatientContactsUseCase for Koin, matching the Scope-and-ParametersHolder function
 * type that Koin expects of a definition.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPatientContactsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPatientContactsUseCaseFactory : Function2<Scope, DefinitionParameters, FetchPatientContactsUseCase> {
    /**
     * Each call returns a new, argument-free instance and never reads either input.
     */
    override fun invoke(scope: Scope, definitionParameters: DefinitionParameters): FetchPatientContactsUseCase =
        FetchPatientContactsUseCase()
}
