/*
 * Asks the presenter's model for benefit periods, using the given value and the visit's id, from
 * within a suspend call.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit

class NotesV3FormBuilderPresenterBenefitPeriods(private val presenter: NotesV3FormBuilderPresenter,
                                                private val value: String,
                                                private val visit: Visit) {

    /**
     * Returns Unit, so whatever getBenefitPeriods yields is not passed back to the caller.
     */
    suspend operator fun invoke() {

        presenter.mModel
                .getBenefitPeriods(value, visit.id)

    }

}
