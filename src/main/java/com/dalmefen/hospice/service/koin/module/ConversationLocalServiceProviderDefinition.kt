/*
 * Koin definition building a ConversationLocalServiceProvider from two Dao instances, each
 * resolved separately by type when this lambda runs.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.localServiceProviders.ConversationLocalServiceProvider
import org.koin.core.definition.Definition

internal val ConversationLocalServiceProviderDefinition : Definition<ConversationLocalServiceProvider> = {
    ConversationLocalServiceProvider(
        conversationDao = get(),
        conversationUserDao = get()
    )
}
