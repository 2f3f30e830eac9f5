/*
 * Fetches conversations by handing the id in Params to the injected MessagesGateway and wrapping
 * the returned list, unchanged, in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.models.Conversation
import org.koin.core.component.inject

class GetConversationsUseCase: UseCase<GetConversationsUseCase.Params, GetConversationsUseCase.Response>() {
    data class Params(val conversationId: String)
    data class Response(val conversations: List<Conversation>)

    private val messagesGateway by inject<MessagesGateway>()

    public override suspend fun execute(params: Params) : Response {
        /**
         * The id goes to getConversations as is, with no check for empty or blank values.
         */
        val conversations =  messagesGateway.getConversations(params.conversationId)
        return Response(conversations)
    }
}
