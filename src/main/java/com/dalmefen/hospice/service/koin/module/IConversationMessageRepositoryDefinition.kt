/*
 * Koin definition that exposes a repository under the IConversationMessageRepository interface,
 * built from a HospiceRepositoryProvider resolved from the container.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object IConversationMessageRepositoryDefinition : Function2<Scope, DefinitionParameters, IConversationMessageRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IConversationMessageRepository {
        // Resolves HospiceRepositoryProvider from the same scope and passes it to
        // provideConversationMessageRepository; the parameters are never read.
        return provideConversationMessageRepository(p1.get<HospiceRepositoryProvider>())
    }
}
