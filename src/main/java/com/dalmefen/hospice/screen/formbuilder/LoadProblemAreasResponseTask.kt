/*
 * Calls the presenter's problem-area form use case with the model's area id and the visit's
 * patient id, both turned into strings, and returns the use case's response as is. A null patient
 * id becomes the text "null".
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.FetchProblemAreaFormUseCase
import com.dalmefen.hospice.domain.models.Visit

class LoadProblemAreasResponseTask(
    private val presenter: NotesV3FormBuilderPresenter,
    private val visit: Visit
) {
    suspend operator fun invoke(): FetchProblemAreaFormUseCase.Response {
        return presenter.fetchProblemAreasFormUseCase.execute(
            FetchProblemAreaFormUseCase.Params(
                areaId = presenter.mModel.getAreaId().toString(),
                patientId = visit.patientId.toString()
            )
        )
    }
}
