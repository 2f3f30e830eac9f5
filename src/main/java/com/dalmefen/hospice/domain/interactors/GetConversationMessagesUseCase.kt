/*
 * Fetches one conversation's messages: execute passes the conversation id from Params to the
 * injected MessagesGateway and wraps the returned list, unchanged, in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.models.ConversationMessage
import org.koin.core.component.inject

class GetConversationMessagesUseCase: UseCase<GetConversationMessagesUseCase.Params, GetConversationMessagesUseCase.Response>() {
    data class Params(val conversationId: String)
    data class Response(val conversationMessages: List<ConversationMessage>)

    /**
     * Koin resolves this lazily on first access, so a MessagesGateway binding must be registered
     * before execute runs.
     */
    private val messagesGateway by inject<MessagesGateway>()

    public override suspend fun execute(params: Params) : Response {
        val conversationMessages =  messagesGateway.getConversationMessages(params.conversationId)
        return Response(conversationMessages)
    }
}
