/*
 * Converts messaging data between three shapes: the API models used for server responses and
 * requests, the domain models used by the app, and the Room database entities. Server responses
 * pass through the Raw-to-domain mappers, and paged results are split into a DataCount and a list
 * of mapped items. Domain conversations and messages are turned into DB entities and read back
 * through the DB-to-domain mappers, while outgoing requests become Raw models for the API. Each
 * function is an extension that builds a new object and keeps no state, so none of them depends on
 * call order.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.Asset
import com.dalmefen.hospice.domain.models.Conversation
import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.domain.models.ConversationMessage
import com.dalmefen.hospice.domain.models.ConversationUser
import com.dalmefen.hospice.domain.models.Conversations
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.MessageDetails
import com.dalmefen.hospice.domain.models.Messages
import com.dalmefen.hospice.domain.models.UnreadMessage
import com.dalmefen.hospice.domain.models.UnreadMessages
import com.dalmefen.hospice.domain.requests.NewConversationRequest
import com.dalmefen.hospice.domain.requests.NewMessageAttachmentRequest
import com.dalmefen.hospice.domain.requests.RegisterDeviceRequest
import com.dalmefen.hospice.service.api.models.AssetRaw
import com.dalmefen.hospice.service.api.models.ConversationMessageRaw
import com.dalmefen.hospice.service.api.models.ConversationRaw
import com.dalmefen.hospice.service.api.models.ConversationUserRaw
import com.dalmefen.hospice.service.api.models.MessageDetailsRaw
import com.dalmefen.hospice.service.api.models.NewConversationRaw
import com.dalmefen.hospice.service.api.models.NewMessageAttachmentRaw
import com.dalmefen.hospice.service.api.models.PagedConversationsRaw
import com.dalmefen.hospice.service.api.models.PagedMessagesRaw
import com.dalmefen.hospice.service.api.models.PagedUnreadMessagesRaw
import com.dalmefen.hospice.service.api.models.RegisterDeviceRaw
import com.dalmefen.hospice.service.api.models.UnreadMessageRaw
import com.dalmefen.hospice.service.database.room.entities.ConversationAssetDB
import com.dalmefen.hospice.service.database.room.entities.ConversationDB
import com.dalmefen.hospice.service.database.room.entities.ConversationMessageDB
import com.dalmefen.hospice.service.database.room.entities.ConversationsWithUsers
import com.google.android.gms.maps.model.LatLng
import io.realm.RealmList

/**
 * Users are mapped one by one and spread into a RealmList, the collection type the domain
 * Conversation takes; an empty users list gives an empty RealmList.
 */
fun ConversationRaw.toDomain() = Conversation(
    id = id,
    text = text,
    unread = unread,
    createdOn = createdOn,
    modifiedOn = modifiedOn,
    users = RealmList(*users.map { it.toDomain() }.toTypedArray()),
    photoUrl = photoUrl,
    title = title
)

/**
 * Returns the conversation row together with its users, and each user's toDB receives this
 * conversation's id.
 */
@Suppress("MemberVisibilityCanBePrivate")
fun Conversation.toDB() = ConversationsWithUsers(
    conversation = ConversationDB(
        id = id,
        text = text,
        unread = unread,
        createdOn = createdOn,
        modifiedOn = modifiedOn,
        photoUrl = photoUrl,
        title = title
    ),
    users = users.map { conversationUser ->
        conversationUser.toDB(id)
    }
)

/**
 * Reverses Conversation.toDB: the scalar fields come from the nested conversation row, and the
 * joined users are mapped back and rebuilt into a RealmList.
 */
fun ConversationsWithUsers.toDomain() = Conversation(
    id = conversation.id,
    text = conversation.text,
    unread = conversation.unread,
    createdOn = conversation.createdOn,
    modifiedOn = conversation.modifiedOn,
    users = RealmList(*users.map { it.toDomain() }.toTypedArray()),
    photoUrl = conversation.photoUrl,
    title = conversation.title
)

fun ConversationUserRaw.toDomain() = ConversationUser(
    userId = userId,
    firstName = firstName,
    lastName = lastName,
)

/**
 * Page metadata is copied field by field from dataCountRaw into DataCount, and the items keep the
 * order the server sent them in.
 */
fun PagedConversationsRaw.toDomain() = Conversations(
    dataCount = DataCount(
        pageCount = dataCountRaw.pageCount,
        itemCount = dataCountRaw.itemCount
    ),
    conversations = items.map { conversationRaw ->
        conversationRaw.toDomain()
    }
)

/**
 * Uses the same paging shape as the conversation list, applied to message items.
 */
fun PagedMessagesRaw.toDomain() = Messages(
    dataCount = DataCount(
        pageCount = dataCountRaw.pageCount,
        itemCount = dataCountRaw.itemCount
    ),
    conversationMessages = items.map { conversationMessageRaw ->
        conversationMessageRaw.toDomain()
    }
)

/**
 * A lighter mapping used for a message's single asset, which carries over only fileName, mimeType
 * and url and drops id and modifiedDate.
 */
fun AssetRaw.toConversationDomain() = ConversationAsset(
    fileName = fileName,
    mimeType = mimeType,
    url = url,
)

/**
 * A full mapping used for a message's assets list, in which mimeType is turned into a String with
 * toString().
 */
fun AssetRaw.toAssetDomain() = Asset(
    id = id,
    mimeType = mimeType.toString(),
    fileName = fileName,
    url = url,
    modifiedDate = modifiedDate
)

/**
 * The user, asset and assets fields stay null when the response has none, so a missing assets list
 * stays null rather than becoming empty; no latLng is set here.
 */
fun ConversationMessageRaw.toDomain() = ConversationMessage(
    id = id,
    text = text,
    isRead = isRead,
    isFromSelf = isFromSelf,
    isImportant = isImportant,
    user = user?.toDomain(),
    asset = asset?.toConversationDomain(),
    createdOn = createdOn,
    modifiedOn = modifiedOn,
    messageType = messageType,
    conversationId = conversationId,
    assets = assets?.map { assetRaw -> assetRaw.toAssetDomain() }
)

@Suppress("MemberVisibilityCanBePrivate")
fun ConversationAsset.toDB(): ConversationAssetDB = ConversationAssetDB(
    id = id,
    mimeType = mimeType,
    url = url,
    fileName = fileName
)

/**
 * Builds the domain asset from mimeType, url and fileName only, so the stored id is not passed
 * back.
 */
fun ConversationAssetDB.toDomain(): ConversationAsset = ConversationAsset(
    mimeType = mimeType,
    url = url,
    fileName = fileName
)

/**
 * A message with a null latLng is stored with lat 0.0 and lng 0.0. The user entity receives
 * conversationId converted to a String.
 */
fun ConversationMessage.toDB(): ConversationMessageDB = ConversationMessageDB(
    id = id,
    text = text,
    isRead = isRead,
    isFromSelf = isFromSelf,
    isImportant = isImportant,
    userDB = user?.toDB(conversationId.toString()),
    asset = asset?.toDB(),
    createdOn = createdOn,
    modifiedOn = modifiedOn,
    lat = latLng?.latitude ?: 0.0,
    lng = latLng?.longitude ?: 0.0,
    messageType = messageType,
    conversationID = conversationId
)

/**
 * A LatLng is always built from the stored columns, so a message saved without a location reads
 * back as LatLng(0.0, 0.0) rather than null. The LatLng constructor also clamps latitude into the
 * range -90 to 90 and wraps longitude into the range -180 to 180.
 */
fun ConversationMessageDB.toDomain(): ConversationMessage = ConversationMessage(
    id = id,
    text = text,
    isRead = isRead,
    isFromSelf = isFromSelf,
    isImportant = isImportant,
    user = userDB?.toDomain(),
    asset = asset?.toDomain(),
    createdOn = createdOn,
    modifiedOn = modifiedOn,
    latLng = LatLng(lat, lng),
    messageType = messageType,
    conversationId = conversationID
)

/**
 * Users are mapped into a plain list here, whereas Conversation takes a RealmList.
 */
fun UnreadMessageRaw.toDomain(): UnreadMessage {
    return UnreadMessage(
        id = id,
        title = title,
        text = text,
        unread = unread,
        createdOn = createdOn,
        modifiedOn = modifiedOn,
        users = users.map { it.toDomain() },
    )
}

fun PagedUnreadMessagesRaw.toDomain(): UnreadMessages {
    return UnreadMessages(
        dataCount = DataCount(
            pageCount = dataCountRaw.pageCount,
            itemCount = dataCountRaw.itemCount
        ),
        items = items.map { unreadMessageRaw ->
            unreadMessageRaw.toDomain()
        }
    )
}

/**
 * The message is converted with toString() so that the request body gets a plain String, and the
 * user and asset ids are passed on as given.
 */
fun NewConversationRequest.toRaw(): NewConversationRaw {
    return NewConversationRaw(
        isImportant = isImportant,
        message = message.toString(),
        userIds = userIds,
        assetIds = assetIds
    )
}

/**
 * Keeps only the id and token from the response.
 */
fun MessageDetailsRaw.toDomain(): MessageDetails =
    MessageDetails(id = id, token = token)

/**
 * Copies the four attachment fields into the request body unchanged.
 */
fun NewMessageAttachmentRequest.toRaw(): NewMessageAttachmentRaw =
    NewMessageAttachmentRaw(
        isImportant = isImportant,
        message = message,
        fileSize = fileSize,
        fileName = fileName
    )

/**
 * Copies the device type and device token into the registration body unchanged.
 */
fun RegisterDeviceRequest.toRaw(): RegisterDeviceRaw =
    RegisterDeviceRaw(
        mobileType = mobileType,
        mobileDeviceToken = mobileDeviceToken
    )
