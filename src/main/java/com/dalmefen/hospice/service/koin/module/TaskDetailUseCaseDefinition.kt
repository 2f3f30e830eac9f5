/*
 * Koin definition lambda that ignores its scope and parameters and returns a new
 * TaskDetailUseCase.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.TaskDetailUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val TaskDetailUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    TaskDetailUseCase()
}
