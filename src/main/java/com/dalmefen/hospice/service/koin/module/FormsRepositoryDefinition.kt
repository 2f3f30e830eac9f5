/*
 * Koin definition that builds a FormsRepository through its no-argument constructor.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.FormsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object FormsRepositoryDefinition : Function2<Scope, DefinitionParameters, FormsRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): FormsRepository {
        // Nothing is resolved from the scope, and each call returns a new object.
        return FormsRepository()
    }
}
