/*
 * Defines a Realm-stored record of an event: task, agency, user, event type, timestamp and task
 * type as nullable strings, plus constants naming its fields.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity

import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.UUID

/**
 * The id defaults to a new random UUID string, so each instance gets its own primary key unless
 * one is passed in; the other fields default to empty strings.
 */
@RealmClass
open class OfflineEvent(
        @PrimaryKey
        override var id: String = UUID.randomUUID().toString(),
        var taskId: String? = "",
        var agencyId: String? = "",
        var userId: String? = "",
        var eventType: String? = "",
        var timeStamp: String? = "",
        var taskType: String? = ""
) : IBaseEntity {

    /**
     * These constants give the field names as strings, for use in queries instead of literals.
     */
    companion object {
        const val ID: String = "id"
        const val TASK_ID: String = "taskId"
        const val AGENCY_ID: String = "agencyId"
        const val USER_ID: String = "userId"
        const val EVENT_TYPE: String = "eventType"
        const val TIMESTAMP: String = "timestamp"
        const val TASK_TYPE: String = "taskType"
    }
}
