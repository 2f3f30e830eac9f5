/*
 * Koin definition that builds a LookUpsRepository with its no-argument constructor, ignoring both
 * the resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.LookUpsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object LookUpsRepositoryDefinition : Function2<Scope, DefinitionParameters, LookUpsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LookUpsRepository = LookUpsRepository()
}
