/*
 * Declares the user id, agency id and Realm a helper works with, plus transaction runners that
 * report through success and failure callbacks.
 */
package com.dalmefen.hospice.service.database.interfaces

import io.realm.Realm

interface IBaseHelper {

    val currentUserId: String

    val agencyId: String

    val realm: Realm

    /**
     * Runs the transaction with no-op success and failure callbacks.
     */
    fun executeTransaction(transaction: Realm.Transaction) = executeTransaction(transaction, {}, {})

    fun executeTransaction(transaction: Realm.Transaction, onSuccess: (() -> Unit) = {}, onFail: ((Exception) -> Unit) = {})

    fun executeTransactionAsync(transaction: Realm.Transaction, onSuccess: () -> Unit = {}, onFail: (Exception) -> Unit = {})
}
