/*
 * Extension functions convert user data between API raw models, domain models and database
 * entities. API data flows raw to domain, stored data goes domain to entity, and entities read
 * back as domain. Most mappers copy fields one to one, and the list overloads map each element.
 */
package com.dalmefen.hospice.service.mappers

import com.dalmefen.hospice.domain.models.AutoDownloadToggle
import com.dalmefen.hospice.domain.models.AutoDownloadToggleResponse
import com.dalmefen.hospice.domain.models.ConversationUser
import com.dalmefen.hospice.domain.models.DataCount
import com.dalmefen.hospice.domain.models.PermissionResource
import com.dalmefen.hospice.domain.models.Photo
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.models.UserLocation
import com.dalmefen.hospice.domain.models.UserLocations
import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.domain.models.UserTitleEnum
import com.dalmefen.hospice.domain.models.Users
import com.dalmefen.hospice.service.api.models.AutoDownloadToggleRaw
import com.dalmefen.hospice.service.api.models.AutoDownloadToggleResponseRaw
import com.dalmefen.hospice.service.api.models.PagedUsersRaw
import com.dalmefen.hospice.service.api.models.PermissionResourceRaw
import com.dalmefen.hospice.service.api.models.PhotoRaw
import com.dalmefen.hospice.service.api.models.UserLocationsRaw
import com.dalmefen.hospice.service.api.models.UserProfileRaw
import com.dalmefen.hospice.service.api.models.UserRaw
import com.dalmefen.hospice.service.api.models.UserTitleEnumRaw
import com.dalmefen.hospice.service.database.room.entities.ConversationUserDB
import com.dalmefen.hospice.service.database.room.entities.PermissionResourceDB
import com.dalmefen.hospice.service.database.room.entities.UserDB
import com.dalmefen.hospice.service.database.room.entities.UserProfileDB

/**
 * Arguments are positional, so their order must match the UserDB constructor; reordering either
 * side can silently swap same-typed values such as firstName and lastName.
 */
fun User.toDB() = UserDB(
    id,
    firstName,
    lastName,
    email,
    isServiceUser,
    lastValidated,
    createdOn,
    modifiedOn,
    assetId,
    photoUrl
)

fun UserDB.toDomain() = User(
    id,
    firstName,
    lastName,
    email,
    isServiceUser,
    lastValidated,
    createdOn,
    modifiedOn,
    assetId,
    photoUrl
)

fun List<UserDB>.toDomain() = this.map { it.toDomain() }

fun UserRaw.toDomain() = User(
    id,
    firstName,
    lastName,
    email,
    isServiceUser,
    lastValidated,
    createdOn,
    modifiedOn,
    assetId,
    photoUrl
)

fun PagedUsersRaw.toDomain(): Users {
    val count = DataCount(dataCountRaw.pageCount, dataCountRaw.itemCount)
    val users = this.items.map { it.toDomain() }
    return Users(count, users)
}

fun ConversationUser.toDB(conversationId: String): ConversationUserDB {
    // userId!! throws NullPointerException for a conversation user without an id; the fourth value
    // is always an empty string, and conversationId links the row to its conversation.
    return ConversationUserDB(this.userId!!, this.firstName, this.lastName, "", conversationId)
}

fun List<ConversationUser>.toDB(conversationId: String): List<ConversationUserDB> {
    return this.map { it.toDB(conversationId) }
}

fun ConversationUserDB.toDomain(): ConversationUser {
    return ConversationUser(this.userId, this.firstName, this.lastName)
}

fun List<ConversationUserDB>.toDomainConversationUserDB(): List<ConversationUser> {
    return this.map { it.toDomain() }
}

fun UserTitleEnumRaw.toDomain() = UserTitleEnum(this.titleEnum)

fun PhotoRaw.toDomain() = Photo(url)

fun UserProfileRaw.toDomain() = UserProfile(
    id, firstName, lastName, email, userAffiliationId, addressLine1, addressLine2, city, state,
    zipCode, preferredPhone, gender, status
)

fun UserProfile.toDB() = UserProfileDB(
    id ?: "", firstName, lastName, email, userAffiliationId, addressLine1, addressLine2, city, state,
    zipCode, preferredPhone, gender, status
)

fun UserProfileDB.toDomain() = UserProfile(
    id, firstName, lastName, email, userAffiliationId, addressLine1, addressLine2, city, state,
    zipCode, preferredPhone, gender, status
)

/**
 * No id is passed, so the domain id keeps its default; PermissionResource.toDB later needs a
 * non-null id.
 */
fun PermissionResourceRaw.toDomain() = PermissionResource(
    resource = resource,
    resourceType = resourceType,
    action = action,
    value = value
)

/**
 * id!! throws NullPointerException when id is null, so an id must be set before storing a
 * resource.
 */
fun PermissionResource.toDB() = PermissionResourceDB(
    id = id!!,
    resource = resource,
    resourceType = resourceType,
    action = action,
    value = value
)

fun PermissionResourceDB.toDomain() = PermissionResource(
    id = id,
    resource = resource,
    resourceType = resourceType,
    action = action,
    value = value
)

fun UserLocationsRaw.toDomain(): UserLocations {
    return UserLocations(
        id,
        userId,
        locations.map {
            // Each raw location becomes a UserLocation, keeping its provider fields and the
            // primary-location flag.
            UserLocation(it.id, it.name, it.providerId, it.providerName, it.isPrimaryLocation)
        }
    )
}

fun AutoDownloadToggleRaw.toDomain() = AutoDownloadToggle(
    toggleDownloads = toggleDownloads,
    message = message
)

/**
 * Maps the domain toggle back to its raw form, the only domain-to-raw conversion among these
 * mappers.
 */
fun AutoDownloadToggle.toRaw() = AutoDownloadToggleRaw(
    toggleDownloads = toggleDownloads,
    message = message
)

fun AutoDownloadToggleResponseRaw.toDomain() = AutoDownloadToggleResponse(
    isSuccessful = isSuccessful,
    message = message
)
