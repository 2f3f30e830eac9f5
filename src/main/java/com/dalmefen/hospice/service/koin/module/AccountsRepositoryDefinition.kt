/*
 * Koin definition that builds an AccountsRepository with its no-argument constructor, ignoring
 * both the resolving scope and any parameters passed in.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.repository.AccountsRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object AccountsRepositoryDefinition : Function2<Scope, DefinitionParameters, AccountsRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountsRepository = AccountsRepository()
}
