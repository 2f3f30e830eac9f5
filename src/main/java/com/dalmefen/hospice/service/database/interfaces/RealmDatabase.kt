package com.dalmefen.hospice.service.database.interfaces

import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import io.realm.Realm

/**
 * Runs Realm transactions on the managed realm's current instance (see BaseHospiceRealm).
 */
interface RealmDatabase {

    fun getManagedRealm(): IHospiceManagedRealm

    fun getRealm(): Realm

    fun isClosed(): Boolean

    fun executeTransaction(transaction: Realm.Transaction)

    fun executeTransactionAsync(transaction: Realm.Transaction)

    fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: SimpleCallback)

    fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>)

    fun executeTransactionAsync(transaction: Realm.Transaction, callback: (() -> Unit)?)

    fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: (() -> Unit)?, errorCallback: ((Exception) -> Unit)?)
}
