/*
 * Koin definition that builds a MessagesRepository around an IMessageRemoteService resolved from
 * the calling scope. Resolution fails if no binding for that interface is reachable there.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.api.services.IMessageRemoteService
import com.dalmefen.hospice.service.repository.MessagesRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object MessagesRepositoryDefinition :
    Function2<Scope, DefinitionParameters, MessagesRepository> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): MessagesRepository =
        MessagesRepository(scope.get<IMessageRemoteService>())
}
