/*
 * A Realm migration that changes nothing for any version step; every instance equals every other
 * and all share one hash code.
 */
package com.dalmefen.hospice.service.database.implementation

import io.realm.DynamicRealm
import io.realm.RealmMigration

class RealmMigrations : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }

    override fun equals(other: Any?): Boolean {
        return other is RealmMigrations
    }

    override fun hashCode(): Int {
        return HASH_CODE
    }

    companion object {
        private const val HASH_CODE = 37
    }
}
