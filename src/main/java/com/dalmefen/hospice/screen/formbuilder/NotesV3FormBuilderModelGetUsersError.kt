/*
 * Forwards the exception from a failed user fetch, unchanged, to the wrapped error callback.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.model.callbacks.ObjectCallback

class NotesV3FormBuilderModelGetUsersError(private val errorCallback: ObjectCallback<Exception>) : (Exception) -> Unit {
	override fun invoke(error: Exception)
	{
		errorCallback.onCallback(error)
	}
	
}
