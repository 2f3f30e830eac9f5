/*
 * Koin definition lambda that discards both arguments and builds a GetPhysicianOrderListUseCase
 * through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.GetPhysicianOrderListUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal val GetPhysicianOrderListUseCaseDefinition = {
    _: Scope, _: DefinitionParameters ->

    GetPhysicianOrderListUseCase()
}
