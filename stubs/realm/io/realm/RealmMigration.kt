// Stand-in for Realm's database, kept in memory: schema migration callback. The in-memory store
// has no older file to migrate, so it is never called.
package io.realm

interface RealmMigration {
    fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long)
}
