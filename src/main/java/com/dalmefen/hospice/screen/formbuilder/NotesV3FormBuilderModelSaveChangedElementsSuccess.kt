/*
 * Suspending call that reports a successful save. It passes the string resource id of the
 * note-saved message to the success callback.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSaveChangedElementsSuccess(private val successCallback: ObjectCallback<Int>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		return successCallback.onCallback(R.string.note_saved_successfully)
	}
	
}
