/*
 * Koin definition lambda that discards both arguments and builds a
 * CheckForUpdateFromPlayStoreUseCase through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.CheckForUpdateFromPlayStoreUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val CheckForUpdateFromPlayStoreUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    CheckForUpdateFromPlayStoreUseCase()
}
