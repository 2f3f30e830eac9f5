/*
 * Awaits every deferred in the list and returns their results in list order, throwing if any of
 * them fails.
 */
package com.dalmefen.hospice.screen.formbuilder

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class LoadPlanOfCareAwaitAll(
    private val deferred: ArrayList<Deferred<Any?>>
) {
    suspend operator fun invoke(): List<Any?> {
        return deferred.awaitAll()
    }
}
