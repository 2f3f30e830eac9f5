/*
 * Koin definition that builds a UsersRepository with its no-argument constructor, ignoring the
 * resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.UsersRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object UsersRepositoryDefinition : Function2<Scope, DefinitionParameters, UsersRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): UsersRepository = UsersRepository()
}
