/*
 * Koin definition that supplies a ConsentRepository via its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.ConsentRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object ConsentRepositoryDefinition : Function2<Scope, DefinitionParameters, ConsentRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): ConsentRepository {
        // Scope and parameters are unused, so every call returns a fresh object.
        return ConsentRepository()
    }
}
