package com.dalmefen.hospice.service.database.interfaces

import io.realm.Realm

interface IBaseHelper {

    fun getCurrentUserId(): String

    fun getAgencyId(): String

    /**
     * Both callbacks default to no-ops, so callers may pass neither, one or both.
     */
    fun getRealm(): Realm

    fun executeTransaction(transaction: Realm.Transaction, onSuccess: (() -> Unit) = {}, onFail: ((Exception) -> Unit) = {})

    fun executeTransactionAsync(transaction: Realm.Transaction, onSuccess: () -> Unit = {}, onFail: (Exception) -> Unit = {})
}
