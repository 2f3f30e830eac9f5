/*
 * Koin definition that creates FetchPhysicianDetailByIdUseCase, typed as a Function2 over Scope
 * and the aliased ParametersHolder.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.domain.interactors.FetchPhysicianDetailByIdUseCase

import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FetchPhysicianDetailByIdUseCaseFactory : Function2<Scope, DefinitionParameters, FetchPhysicianDetailByIdUseCase> {
    /**
     * Injection-time parameters are not read here; each call builds a new instance with no
     * arguments.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): FetchPhysicianDetailByIdUseCase =
        FetchPhysicianDetailByIdUseCase()
}
