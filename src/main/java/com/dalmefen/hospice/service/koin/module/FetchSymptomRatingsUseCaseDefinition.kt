/*
 * Koin definition lambda that ignores both arguments and constructs a FetchSymptomRatingsUseCase
 * through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchSymptomRatingsUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val FetchSymptomRatingsUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    FetchSymptomRatingsUseCase()
}
