/*
 * Delivers a physician search result to the callback. It takes the physicians list out of the
 * captured PhysicianNames and passes it on.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.PhysicianNames
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSearchPhysiciansByNameSuccess(private val objectCallback: ObjectCallback<List<Any>>, private val physicians: PhysicianNames) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		// Copies the list into a new mutable list before handing it over.
		return objectCallback.onCallback(physicians.physicians.toMutableList())
	}
	
}
