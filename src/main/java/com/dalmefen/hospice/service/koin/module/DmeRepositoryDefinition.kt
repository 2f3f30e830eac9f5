/*
 * Koin definition that supplies a DmeRepository with no dependencies.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.DmeRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object DmeRepositoryDefinition : Function2<Scope, DefinitionParameters, DmeRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): DmeRepository {
        // Parameters go unread, and a new instance is created on each call.
        return DmeRepository()
    }
}
