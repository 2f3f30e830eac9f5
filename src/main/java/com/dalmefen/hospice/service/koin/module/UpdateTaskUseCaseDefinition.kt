/*
 * Koin definition lambda that discards both arguments and returns an UpdateTaskUseCase built with
 * no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.UpdateTaskUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val UpdateTaskUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    UpdateTaskUseCase()
}
