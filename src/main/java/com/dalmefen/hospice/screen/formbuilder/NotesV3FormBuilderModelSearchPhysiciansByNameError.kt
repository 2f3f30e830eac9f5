/*
 * Handles a failed physician search. It first logs the exception to Crashlytics, then answers the
 * callback with an empty list.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil
import com.dalmefen.notesv3library.common.model.callbacks.ObjectCallback
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSearchPhysiciansByNameError(private val e: Exception, private val objectCallback: ObjectCallback<List<Any>>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		FirebaseCrashlyticsUtil.logCrashlyticsException(e)
		// Callers always get a list, so a failure looks the same to them as finding no physicians.
		return objectCallback.onCallback(mutableListOf())
	}
	
}
