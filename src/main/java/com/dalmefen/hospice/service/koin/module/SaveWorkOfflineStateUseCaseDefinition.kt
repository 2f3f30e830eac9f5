/*
 * Koin definition lambda that discards both arguments and returns a SaveWorkOfflineStateUseCase
 * built with no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.SaveWorkOfflineStateUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val SaveWorkOfflineStateUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    SaveWorkOfflineStateUseCase()
}
