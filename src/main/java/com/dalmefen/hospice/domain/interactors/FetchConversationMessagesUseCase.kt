/*
 * Loads a conversation's messages for a date range from the MessagesGateway, stamps each with the
 * requested conversation id, saves it back through the same gateway, and returns the list. The
 * saves run one after another, so a thrown error stops the loop and no Response is built.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MessagesGateway
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.DateRange
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchConversationMessagesUseCase :
    UseCase<FetchConversationMessagesUseCase.Params, FetchConversationMessagesUseCase.Response>(),
    KoinComponent {

    private val messagesGateway: MessagesGateway by inject()

    override suspend fun execute(params: Params): Response {
        val conversations = messagesGateway.fetchConversationsByDateRange(
            conversationId = params.conversationId,
            dateRange = params.dateRange
        )

        // Tag each fetched message with its conversation before storing it locally
        conversations.forEach { conversation ->
            conversation.conversationId = params.conversationId
            // The id is set before saving so the stored copy carries it, and the Response returns
            // these same changed objects.
            messagesGateway.saveConversationMessage(conversation)
        }

        return Response(
            conversationMessages = conversations
        )
    }

    data class Params(
        val conversationId: String,
        val dateRange: DateRange
    )

    data class Response(val conversationMessages: List<ConversationMessage>)
}
