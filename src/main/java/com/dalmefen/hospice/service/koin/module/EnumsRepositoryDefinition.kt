/*
 * Koin definition that builds an EnumsRepository with its no-argument constructor, ignoring the
 * resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.EnumsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object EnumsRepositoryDefinition : Function2<Scope, DefinitionParameters, EnumsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): EnumsRepository = EnumsRepository()
}
