/*
 * Suspending call that reports the exception captured at construction to the error callback after
 * saving changed elements fails.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSaveChangedElementsError(private val errorCallback: ObjectCallback<Exception>, private val e: Exception) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		return errorCallback.onCallback(e)
	}
	
}
