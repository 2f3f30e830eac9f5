/*
 * Creates the conversation, conversation message and visit repositories, returning a new instance
 * from each call with no arguments and no stored state, so callers that need one shared repository
 * must hold on to the instance they get.
 */
package com.dalmefen.hospice.service.providers.implementation

import com.dalmefen.hospice.service.providers.interfaces.IHospiceRepositoryProvider
import com.dalmefen.hospice.service.repository.implementation.ConversationMessageRepository
import com.dalmefen.hospice.service.repository.implementation.ConversationRepository
import com.dalmefen.hospice.service.repository.implementation.VisitRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository

class HospiceRepositoryProvider : IHospiceRepositoryProvider {
    override fun provideConversationRepository(): IConversationRepository {
        return ConversationRepository()
    }

    override fun provideConversationMessageRepository(): IConversationMessageRepository {
        return ConversationMessageRepository()
    }

    override fun provideVisitRepository(): IVisitRepository {
        return VisitRepository()
    }
}
