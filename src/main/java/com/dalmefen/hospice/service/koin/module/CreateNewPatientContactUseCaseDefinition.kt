/*
 * Koin definition lambda that discards its scope and parameters and constructs a
 * CreateNewPatientContactUseCase with no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.CreateNewPatientContactUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CreateNewPatientContactUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    CreateNewPatientContactUseCase()
}
