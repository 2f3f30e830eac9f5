/*
 * Waits for every deferred in the list and returns their results in the same order as the list.
 */
package com.dalmefen.hospice.screen.formbuilder

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.awaitAll

class NotesV3FormBuilderPresenterAwaitAll(private val deferred: ArrayList<Deferred<Any>>) {

    suspend operator fun invoke(): List<Any> {

        // If any deferred fails, awaitAll throws that failure right away instead of waiting for
        // the rest.
        return deferred.awaitAll()

    }

}
