/*
 * Koin definition that creates a CommentsRepository without resolving any dependency from the
 * scope.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.CommentsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object CommentsRepositoryDefinition : Function2<Scope, DefinitionParameters, CommentsRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): CommentsRepository {
        // Parameters are ignored, and each call constructs a new instance.
        return CommentsRepository()
    }
}
