/*
 * Delivers a template search result. It takes the templates held in the captured Templates object
 * and passes them to the callback.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Templates
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSearchTemplateByTermSuccess(private val objectCallback: ObjectCallback<List<Any>>, private val templates: Templates) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		// Copies them into a new mutable list before handing them over.
		return objectCallback.onCallback(templates.templates.toMutableList())
	}
	
}
