/*
 * Extends the conversation store with paged fetches of all conversations or only unread ones,
 * reported through success and error callbacks.
 */
package com.dalmefen.hospice.service.repository.interfaces

import com.dalmefen.hospice.domain.models.Conversation

interface IConversationRepository : IBaseRepository<Conversation> {

  fun getConversations(
    page: Int,
    pageLength: Int,
    successCallback: (List<Conversation>) -> Unit,
    errorCallback: (Exception) -> Unit
  )

  /**
   * Takes an existing list and has no error callback, so a failure is never reported to the
   * caller.
   */
  fun getConversationsWithPhotos(
    conversationList: List<Conversation>,
    successCallback: (List<Conversation>) -> Unit
  )

  fun getUnreadConversations(
    page: Int,
    pageLength: Int,
    successCallback: (List<Conversation>) -> Unit,
    errorCallback: (Exception) -> Unit
  )

}
