/*
 * Realm-stored conversation participant keyed by userId with first and last names, whose companion
 * constants repeat each property name as a string.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

@RealmClass
open class ConversationUser(
        @PrimaryKey
        var userId: String? = "",
        var firstName: String? = "",
        var lastName: String? = "") : IBaseEntity, RealmModel {

    companion object {
        const val USER_ID = "userId"
        const val FIRST_NAME = "firstName"
        const val LAST_NAME = "lastName"
    }
}
