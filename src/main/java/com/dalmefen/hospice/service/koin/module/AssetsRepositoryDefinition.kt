/*
 * Koin definition that builds an AssetsRepository with its no-argument constructor, ignoring both
 * the resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.AssetsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AssetsRepositoryDefinition : Function2<Scope, DefinitionParameters, AssetsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AssetsRepository = AssetsRepository()
}
