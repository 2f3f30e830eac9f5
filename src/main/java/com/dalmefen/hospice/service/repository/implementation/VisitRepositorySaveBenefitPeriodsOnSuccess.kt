/*
 * Success callback that resumes the waiting coroutine with Unit.
 */
package com.dalmefen.hospice.service.repository.implementation

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class VisitRepositorySaveBenefitPeriodsOnSuccess(private val continuation: Continuation<Unit>) : () -> Unit {
    override fun invoke() {
        // Only one resume per continuation is allowed.
        continuation.resume(Unit)
    }
}
