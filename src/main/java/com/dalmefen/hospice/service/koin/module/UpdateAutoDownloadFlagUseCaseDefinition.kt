/*
 * Koin definition lambda that ignores its scope and parameters and constructs an
 * UpdateAutoDownloadFlagUseCase with no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.UpdateAutoDownloadFlagUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val UpdateAutoDownloadFlagUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    UpdateAutoDownloadFlagUseCase()
}
