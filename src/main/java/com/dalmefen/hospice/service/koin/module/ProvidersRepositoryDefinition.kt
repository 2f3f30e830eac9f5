/*
 * Koin definition that supplies a ProvidersRepository through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.ProvidersRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ProvidersRepositoryDefinition : Function2<Scope, DefinitionParameters, ProvidersRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ProvidersRepository {
        // Neither the scope nor the parameters are read, so each call returns a new object.
        return ProvidersRepository()
    }
}
