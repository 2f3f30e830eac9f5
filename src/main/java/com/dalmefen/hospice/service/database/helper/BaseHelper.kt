package com.dalmefen.hospice.service.database.helper

import com.dalmefen.hospice.service.database.interfaces.IBaseHelper
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore
import io.realm.Realm
import io.realm.exceptions.RealmException
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Base for the database helpers. The Realm instance and preference store are resolved through Koin
 * on first use, not at construction.
 */
abstract class BaseHelper : IBaseHelper, KoinComponent {

    private val mManagedRealm : IHospiceManagedRealm by inject()
    private val mSharedPreferences: ISecurePreferencesStore by inject()

    override fun getRealm(): Realm {
        return mManagedRealm.getRealmInstance()
    }

    override fun getCurrentUserId(): String {
        // Returns an empty string, never null, when no user id is stored.
        return mSharedPreferences.getStoreByName("ProfilePrefStore")
            .getString("UserId", "") ?: ""
    }

    override fun getAgencyId(): String {
        return SessionUtil.getAgencyId()
    }

    override fun executeTransaction(
        transaction: Realm.Transaction,
        onSuccess: () -> Unit,
        onFail: (Exception) -> Unit
    ) {
        // Only a RealmException reaches onFail; any other exception propagates to the caller.
        // onSuccess runs only after the transaction has committed.
        try {
            getRealm().executeTransaction(transaction)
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
        // The async error arrives as a Throwable and is wrapped so it fits the Exception-typed
        // onFail.
        getRealm().executeTransactionAsync(transaction, { onSuccess() }, { e ->
            onFail(Exception(e))
        })
    }
}
