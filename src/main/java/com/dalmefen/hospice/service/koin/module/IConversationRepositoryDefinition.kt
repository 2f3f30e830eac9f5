package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.providers.implementation.HospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.scope.Scope

internal object IConversationRepositoryDefinition : Function2<Scope, DefinitionParameters, IConversationRepository> {
    override fun invoke(p1: Scope, p2: DefinitionParameters): IConversationRepository {
        // Resolves HospiceRepositoryProvider from the same scope and passes it to
        // provideConversationRepository; parameters go unread.
        return provideConversationRepository(p1.get<HospiceRepositoryProvider>())
    }
}
