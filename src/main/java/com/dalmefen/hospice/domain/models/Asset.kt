/*
 * Realm-persisted file record keyed by its id, with optional name, link and modified date and an
 * upload flag.
 */
package com.dalmefen.hospice.domain.models

import com.dalmefen.hospice.service.repository.interfaces.IBaseEntity
import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

/**
 * Open class with a default for every argument, since Realm must subclass it and build instances
 * itself.
 */
@RealmClass
open class Asset(@PrimaryKey override var id: String = "",
                 var mimeType: String = "",
                 var fileName: String? = null,
                 var url: String? = null,
        var modifiedDate: String? = null,
        var isUploaded: Boolean = false
) : IBaseEntity, RealmModel
