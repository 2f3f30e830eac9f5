/*
 * Posts a screening with the visit's patientId as screenedId and returns the response id, which
 * may be null.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.domain.interactors.PostPatientScreeningUseCase

suspend fun NotesV3FormBuilderPresenter.navigateToCovid19ScreeningId(): String? {
    // Throws NullPointerException if the visit has no patientId.
    val patientId = mModel.getVisit().patientId!!
    return postPatientScreeningUseCase.execute(
            PostPatientScreeningUseCase.Params(screenedId = patientId)
    ).id
}
