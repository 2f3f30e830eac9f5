/*
 * Wraps a managed Realm provider so callers can read the Realm, check whether it is closed and run
 * transactions without handling exceptions themselves. Every call resolves the Realm through
 * getManagedRealm().realmInstance, so all methods share that one instance. The lambda overloads
 * turn nullable Kotlin functions into SimpleCallback and ObjectCallback objects, using shared
 * defaults for nulls, and then delegate to the callback overloads.
 */
package com.dalmefen.hospice.service.database.implementation

import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.service.database.interfaces.RealmDatabase
import io.realm.Realm

open class BaseHospiceRealm(private val managedRealm: IHospiceManagedRealm) : RealmDatabase {

    override fun getManagedRealm(): IHospiceManagedRealm {
        return managedRealm
    }

    override fun getRealm(): Realm {
        return getManagedRealm().realmInstance
    }

    /**
     * Returns true when reading the Realm throws, so a Realm that cannot be obtained counts as
     * closed.
     */
    override fun isClosed(): Boolean {
        try {
            return getRealm().isClosed
        } catch (error: Exception) {
            error.printStackTrace()
        }

        return true
    }

    /**
     * Failures are printed and swallowed, so the caller gets no signal that the transaction did
     * not run.
     */
    override fun executeTransaction(transaction: Realm.Transaction) {
        try {
            getRealm().executeTransaction(transaction)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun executeTransactionAsync(transaction: Realm.Transaction) {
        try {
            getRealm().executeTransactionAsync(transaction)
        } catch (error: Exception) {
            error.printStackTrace()
        }
    }

    override fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: SimpleCallback) {
        try {
            getRealm().executeTransactionAsync(transaction, Realm.Transaction.OnSuccess { successCallback.onCallback() })
        } catch (error: Exception) {
            error.printStackTrace()
        }

    }

    /**
     * Errors raised while starting the transaction go to errorCallback, and so do errors that
     * Realm reports later through OnError, so the caller sees both on one path.
     */
    override fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: SimpleCallback, errorCallback: ObjectCallback<Exception>) {
        try {
            getRealm().executeTransactionAsync(transaction,
                    Realm.Transaction.OnSuccess { successCallback.onCallback() },
                    Realm.Transaction.OnError { error -> errorCallback.onCallback(error as Exception) })
        } catch (error: Exception) {
            errorCallback.onCallback(error)
        }

    }

    /**
     * A null callback maps to sEmptyCallback, so the transaction still runs and nothing happens on
     * success.
     */
    override fun executeTransactionAsync(transaction: Realm.Transaction, callback: (() -> Unit)?) {
        executeTransactionAsync(transaction, callback?.let { SimpleCallback { it() } } ?: sEmptyCallback)
    }

    override fun executeTransactionAsync(transaction: Realm.Transaction, successCallback: (() -> Unit)?, errorCallback: ((Exception) -> Unit)?) {
        executeTransactionAsync(transaction,
                successCallback?.let { SimpleCallback { it() } } ?: sEmptyCallback,
                errorCallback?.let { ObjectCallback<Exception> { error -> it(error) } } ?: sEmptyErrorCallback)
    }

    /**
     * These are the shared defaults for null lambdas: the success default does nothing, and the
     * error default only prints the stack trace.
     */
    companion object {
        private val sEmptyCallback = SimpleCallback { }
        private val sEmptyErrorCallback = ObjectCallback<Exception> { error -> error.printStackTrace() }
    }
}
