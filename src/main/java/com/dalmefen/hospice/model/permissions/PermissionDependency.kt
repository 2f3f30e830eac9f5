/*
 * Realm object holding one dependency string, unique as its primary key.
 */
package com.dalmefen.hospice.model.permissions

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PermissionDependency(
        @PrimaryKey var dependency: String = ""
) : RealmObject()
