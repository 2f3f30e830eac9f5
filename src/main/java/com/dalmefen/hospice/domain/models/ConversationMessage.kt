/*
 * Holds one message for display: sender, text, attachments, location, timestamps and flags for
 * read, importance, loading and retry state. Unlike the other conversation models it has no Realm
 * annotations, so Realm does not store it.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import com.google.android.gms.maps.model.LatLng

open class ConversationMessage(
        override var id: String = "",
        var text: String? = null,
        var isRead: Boolean = false,
        var isFromSelf: Boolean = false,
        var isImportant: Boolean = false,
        var user: ConversationUser? = null,
        var asset: ConversationAsset?  = null,
        var createdOn: String?  = null,
        var modifiedOn: String?  = null,
        var assets: List<Asset>? = null,
        var latLng: LatLng? = null,
        var messageType: String? = null,
        var conversationId: String? = null,
        var isShowLoader: Boolean = false,
        var isRetryRequired: Boolean = false
) : IBaseEntity {

    companion object {
        const val ID = "id"
        const val TEXT = "text"
        const val IS_READ = "isRead"
        const val IS_FROM_SELF = "isFromSelf"
        const val IS_IMPORTANT = "isImportant"
        const val USER = "user"
        const val ASSET = "asset"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val MESSAGE_TYPE = "messageType"
        const val CONVERSATION_ID = "conversationId"
    }

    /**
     * True only when the sender's first name is exactly "Dalmefen"; a null user or null name gives
     * false, because null never equals a string.
     */
    open fun isDalmefenNews() = this.user?.firstName == "Dalmefen"
}
