/*
 * Koin definition lambda that ignores its scope and parameters and builds a
 * RefreshAuthStateUseCase with no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.RefreshAuthStateUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val RefreshAuthStateUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    RefreshAuthStateUseCase()
}
