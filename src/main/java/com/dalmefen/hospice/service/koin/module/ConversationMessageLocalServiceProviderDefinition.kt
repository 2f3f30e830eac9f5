/*
 * Koin definition building a ConversationMessageLocalServiceProvider, resolving its
 * conversationMessageDao from the container each time Koin runs the lambda.
 */
package com.dalmefen.hospice.service.koin.module

import com.dalmefen.hospice.service.database.room.localServiceProviders.ConversationMessageLocalServiceProvider
import org.koin.core.definition.Definition

internal val ConversationMessageLocalServiceProviderDefinition : Definition<ConversationMessageLocalServiceProvider> = {
    ConversationMessageLocalServiceProvider(
        conversationMessageDao = get()
    )
}
