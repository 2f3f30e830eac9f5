package com.dalmefen.hospice.service.database.interfaces

import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Manages the Realm instance so that the ".realm" database name can change at runtime.
 */
interface IHospiceManagedRealm {

    fun closeRealm()

    fun isRealmClosed(): Boolean

    /**
     * Takes a name rather than using the current one, so any named database file can be deleted.
     */
    fun deleteRealm(databaseName: String)

    val realmInstance: Realm

    fun setRealmConfiguration(realmConfiguration: RealmConfiguration)

    fun initRealm(databaseName: String)

    fun buildRealmConfig(databaseName: String): RealmConfiguration

    fun pruneDatabase(taskId: String)
}
