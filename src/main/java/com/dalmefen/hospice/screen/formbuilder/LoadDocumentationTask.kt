/*
 * Runs the documentation load inside its own coroutineScope. Any exception from the load or its
 * child coroutines is handed to errorCallback instead of reaching the caller.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import kotlinx.coroutines.coroutineScope

class LoadDocumentationTask(
    private val errorCallback: ObjectCallback<Exception>,
    private val presenter: NotesV3FormBuilderPresenter,
    private val visit: Visit
) {
    suspend operator fun invoke() {
        try {
            coroutineScope {
                LoadDocumentationCoroutine(presenter, visit)(this)
            }
        } catch (e: Exception) {
            errorCallback.onCallback(e)
        }
    }
}
