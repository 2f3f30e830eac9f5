/*
 * Koin definition that creates a TemplatesRepository with no dependencies from the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.TemplatesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object TemplatesRepositoryDefinition : Function2<Scope, DefinitionParameters, TemplatesRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): TemplatesRepository {
        // Parameters go unread, and every invocation builds a fresh instance.
        return TemplatesRepository()
    }
}
