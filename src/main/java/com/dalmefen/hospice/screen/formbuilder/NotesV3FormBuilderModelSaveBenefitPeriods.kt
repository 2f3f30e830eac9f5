/*
 * Suspending call that hands the captured benefit periods to the model's visit repository for
 * saving. Any exception thrown there reaches the caller.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.BenefitPeriod
import kotlinx.coroutines.CoroutineScope

class NotesV3FormBuilderModelSaveBenefitPeriods(private val model: NotesV3FormBuilderModel, private val benefitPeriods: List<BenefitPeriod>) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope)
	{
		model.mVisitRepository.saveBenefitPeriods(benefitPeriods)
	}
	
}
