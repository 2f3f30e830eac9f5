/*
 * Koin definition that supplies a UserRepository via its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.implementation.UserRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UserRepositoryDefinition: Function2<Scope, DefinitionParameters, UserRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserRepository {
        // Scope and parameters are ignored, so each call yields a new object.
        return UserRepository()
    }
}
