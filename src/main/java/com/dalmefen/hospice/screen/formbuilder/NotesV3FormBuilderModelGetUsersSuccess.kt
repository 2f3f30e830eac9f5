/*
 * Turns a fetched list of users into UserData entries and passes them to the callback as one
 * mutable list.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.screen.formbuilder.datamodels.UserData
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback

class NotesV3FormBuilderModelGetUsersSuccess(private val objectCallback: ObjectCallback<List<Any>>) : (List<User>) -> Unit {
	override fun invoke(result: List<User>)
	{
		objectCallback.onCallback(
		result.map {
		// Display name is last name, comma, space, first name, so first "A" and last "B" become
		// "B, A".
		UserData(it.id, "${it.lastName}, ${it.firstName}")
		}.toMutableList())
	}
	
}
