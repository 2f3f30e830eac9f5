/*
 * Realm-persisted record of one value, filed under a taskId and an elementName. Each new instance
 * gets a random UUID string as its primary key unless one is supplied, and it carries a hasChanged
 * flag. The companion holds the field names as strings for building Realm queries.
 */
package com.dalmefen.hospice.model.notesV3

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import java.util.UUID

@RealmClass
open class RealmElement(
        @PrimaryKey @Index var elementKey: String? = UUID.randomUUID().toString(),
        @Index var taskId: String = "",
        @Index var elementName: String? = "",
        var value: String? = "",
        var hasChanged: Boolean = false,
        var inputType: String = "",
        var timeStamp: String = ""
) : IBaseEntity {

    /**
     * These strings must match the property names exactly, because Realm queries look up fields by
     * name.
     */
    companion object {
        const val TASK_ID = "taskId"
        const val ELEMENT_NAME = "elementName"
        const val HAS_CHANGED = "hasChanged"
    }
}
