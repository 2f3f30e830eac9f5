/*
 * Answers the callback with a new empty mutable list. It runs no search and does not read the
 * coroutine scope.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSearchTemplateByTermEmpty(private val objectCallback: ObjectCallback<List<Any>>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		return objectCallback.onCallback(mutableListOf())
	}
	
}
