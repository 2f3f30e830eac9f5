/*
 * Loads the form model map from mModel.getPOCFormModel for the visit's patient id. A null id is
 * passed as the string "null".
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.models.Visit

class LoadPlanOfCareModelTask(
    private val presenter: NotesV3FormBuilderPresenter,
    private val visit: Visit
) {
    suspend operator fun invoke(): Map<String, Any?> {
        return presenter.mModel.getPOCFormModel(visit.patientId.toString())
    }
}
