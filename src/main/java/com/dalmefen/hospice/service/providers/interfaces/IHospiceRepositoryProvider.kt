/*
 * Groups the data repositories for conversations and visits behind one provider, which callers ask
 * for each repository as needed.
 */
package com.dalmefen.hospice.service.providers.interfaces

import com.dalmefen.hospice.service.repository.interfaces.IConversationMessageRepository
import com.dalmefen.hospice.service.repository.interfaces.IConversationRepository
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository

interface IHospiceRepositoryProvider{
    // Conversations
    fun provideConversationRepository(): IConversationRepository
    /**
     * Messages have a repository separate from the one for conversations.
     */
    fun provideConversationMessageRepository(): IConversationMessageRepository
    // Visits
    fun provideVisitRepository(): IVisitRepository
}
