/*
 * Failure callback that ends a suspended save by resuming its continuation with the error.
 */
package com.dalmefen.hospice.service.repository.implementation

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resumeWithException

internal class VisitRepositorySaveBenefitPeriodsOnFailure(private val continuation: Continuation<Unit>) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // A continuation may be resumed only once, so this must not run alongside the success
        // callback.
        continuation.resumeWithException(e)
    }
}
