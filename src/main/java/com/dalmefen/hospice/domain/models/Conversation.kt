/*
 * Defines the Realm-stored conversation record, keyed by id, with preview text, unread count,
 * timestamps, photo URL, title and an embedded list of ConversationUser participants; the
 * companion holds each property's name as a string constant.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class Conversation(
        @PrimaryKey
        override var id: String = "",
        var text: String? = null,
        var unread: Int = 0,
        var createdOn: String?  = null,
        var modifiedOn: String = "",
        var users: RealmList<ConversationUser> = RealmList(),
        var photoUrl: String? = null,
        var title: String? = "") : IBaseEntity, RealmModel {

    /**
     * Each constant must equal its property name exactly, so renaming a property without updating
     * its constant would leave string-based field lookups pointing at nothing.
     */
    companion object Fields {
        const val ID = "id"
        const val TEXT = "text"
        const val UNREAD = "unread"
        const val CREATED_ON = "createdOn"
        const val MODIFIED_ON = "modifiedOn"
        const val USERS = "users"
        const val PHOTO_URL = "photoUrl"
        const val TITLE = "title"
    }
}
