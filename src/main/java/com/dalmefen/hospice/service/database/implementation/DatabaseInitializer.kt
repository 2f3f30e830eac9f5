/*
 * Prepares the Realm database at startup by initialising Realm with the injected Context, pruning
 * expired database files, and then installing the default configuration. Realm.init must run first
 * because the later steps use Realm. Any exception is printed, reported to Crashlytics and turned
 * into a false result.
 */
package com.dalmefen.hospice.service.database.implementation

import android.content.Context
import com.dalmefen.hospice.service.database.interfaces.IDatabaseInitializer
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import io.realm.Realm
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DatabaseInitializer : KoinComponent, IDatabaseInitializer {

    private val mManagedRealm: IHospiceManagedRealm by inject()
    val mContext: Context by inject()

    override fun initDatabase(database: String): Boolean {
        try {
            Realm.init(mContext)

            mManagedRealm.pruneDatabase(database)
            mManagedRealm.initRealm(database)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)

            return false
        }
    }
}
