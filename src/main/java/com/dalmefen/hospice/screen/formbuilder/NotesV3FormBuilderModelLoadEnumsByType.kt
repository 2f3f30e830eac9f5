/*
 * Suspending call that loads the hospice enums of one type through the model's use case. It
 * returns only their list and never reads the coroutine scope.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.enums.LoadEnumsByTypeUseCase
import com.dalmefen.hospice.model.enums.HospiceEnum
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelLoadEnumsByType(private val model: NotesV3FormBuilderModel, private val enumType: String) : suspend (CoroutineScope) -> List<HospiceEnum> {
	override suspend fun invoke(scope: CoroutineScope): List<HospiceEnum>
	{
		// The enum type string goes in as the use case's only parameter, and the hospiceEnum list
		// is taken out of its result.
		return model.mLoadEnumsByTypeUseCase.execute(LoadEnumsByTypeUseCase.Params(enumType)).hospiceEnum
	}
	
}
