/*
 * Offline managers get a Realm from a Koin-injected managed realm and run write transactions
 * against it.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm

import io.realm.Realm

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseOfflineManager : KoinComponent {

    private val mManagedRealm: IHospiceManagedRealm by inject()

    /**
     * Fetches the realm instance on each call and runs the transaction synchronously.
     */
    fun executeTransaction(transaction: Realm.Transaction) = getRealm().executeTransaction(transaction)

    //region Protected methods
    protected fun getRealm(): Realm = mManagedRealm.realmInstance
    //endregion
}
