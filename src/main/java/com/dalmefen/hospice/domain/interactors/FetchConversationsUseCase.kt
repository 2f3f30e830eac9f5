/*
 * Fetches one page of conversations through the messages gateway, saves each returned conversation
 * through that same gateway, then returns the fetched page unchanged in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.models.Conversations
import com.dalmefen.hospice.domain.models.PageParams
import org.koin.core.component.inject

class FetchConversationsUseCase :
    UseCase<FetchConversationsUseCase.Params, FetchConversationsUseCase.Response>() {

    private val messagesGateway by inject<MessagesGateway>()

    override suspend fun execute(params: Params): Response {
        val conversations = messagesGateway.fetchConversations(params.params)

        // Saves run one after another once the fetch has returned. If one throws, the later
        // conversations stay unsaved and no Response is returned.
        conversations.conversations.forEach {
            messagesGateway.saveConversation(it)
        }

        return Response(conversations)
    }

    data class Params(
        val params: PageParams = PageParams(
            1,
            20
        )
    )

    data class Response(val conversations: Conversations)
}
