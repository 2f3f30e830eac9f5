/*
 * Koin definition lambda that discards both arguments and constructs a PhysicianListUseCase with
 * no arguments.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.PhysicianListUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val PhysicianListUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    PhysicianListUseCase()
}
