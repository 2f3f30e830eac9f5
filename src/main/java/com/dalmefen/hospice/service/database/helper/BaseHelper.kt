/*
 * Gives Realm helpers shared access to the managed realm instance, the signed-in user id, the
 * session agency id, and transaction wrappers that report their outcome through success and
 * failure callbacks.
 */
package com.dalmefen.hospice.service.database.helper

import com.dalmefen.hospice.service.database.interfaces.IBaseHelper
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import io.realm.Realm
import io.realm.exceptions.RealmException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseHelper : IBaseHelper, KoinComponent {

    private val mManagedRealm : IHospiceManagedRealm by inject()
    private val mSharedPreferences: ISecurePreferencesStore by inject()

    override val realm: Realm
        get() = mManagedRealm.realmInstance

    /**
     * Read from secure preferences on every access, so a missing or null value becomes an empty
     * string.
     */
    override val currentUserId: String
        get() = mSharedPreferences.getStoreByName("ProfilePrefStore")
            .getString("UserId", "") ?: ""

    override val agencyId: String
        get() = SessionUtil.agencyId

    override fun executeTransaction(
        transaction: Realm.Transaction,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit
    ) {
        // Only RealmException reaches onFail; any other exception propagates to the caller, and
        // onSuccess runs only after executeTransaction returns normally.
        try {
            realm.executeTransaction(transaction)
            onSuccess()
        } catch (re: RealmException) {
            onFail(re)
        }
    }

    override fun executeTransactionAsync(
        transaction: Realm.Transaction,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit
    ) {
        // Realm's error callback supplies a Throwable, so it is wrapped in an Exception to match
        // onFail.
        realm.executeTransactionAsync(transaction, { onSuccess() }, { e ->
            onFail(Exception(e))
        })
    }
}
