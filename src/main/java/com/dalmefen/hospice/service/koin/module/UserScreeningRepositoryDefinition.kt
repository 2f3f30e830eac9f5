/*
 * Koin definition that supplies a UserScreeningRepository through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.UserScreeningRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UserScreeningRepositoryDefinition : Function2<Scope, DefinitionParameters, UserScreeningRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): UserScreeningRepository {
        // Nothing is resolved from the scope and the parameters go unread, so each call constructs
        // a new instance.
        return UserScreeningRepository()
    }
}
