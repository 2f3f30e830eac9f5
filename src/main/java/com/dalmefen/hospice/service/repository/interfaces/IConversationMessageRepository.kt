/*
 * Extends the message store with fetches that report results through success and error callbacks
 * instead of return values. Messages can be paged by cursor or by page number.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.UnreadMessages

interface IConversationMessageRepository : IBaseRepository<ConversationMessage> {

  /**
   * Pages by an opaque cursor string, whereas getMessages pages by a numeric page index.
   */
  fun getCMessages(
    conversationId: String,
    cursor: String,
    pageLength: Int,
    successCallback: (List<ConversationMessage>) -> Unit,
    errorCallback: (Exception) -> Unit
  )

  fun getMessages(
    conversationId: String,
    page: Int,
    pageLength: Int,
    successCallback: (List<ConversationMessage>) -> Unit,
    errorCallback: (Exception) -> Unit
  )

  /**
   * This overload returns an UnreadMessages object across all conversations.
   */
  fun getUnreadMessages(
    page: Int,
    pageLength: Int,
    successCallback: (UnreadMessages) -> Unit,
    errorCallback: (Exception) -> Unit
  )

  /**
   * This overload returns a plain list for one conversation, limited to the given start and end
   * dates.
   */
  fun getUnreadMessages(
    conversationId: String,
    startDate: String,
    endDate: String,
    successCallback: (List<ConversationMessage>) -> Unit,
    errorCallback: (Exception) -> Unit
  )

}
