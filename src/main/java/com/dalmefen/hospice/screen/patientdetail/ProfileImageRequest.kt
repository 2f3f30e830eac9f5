/*
 * Fetches one patient's profile picture through the presenter's
 * FetchPatientProfileImageByIdUseCase, keyed by the stored patient's id.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.FetchPatientProfileImageByIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.ProfilePicture

internal class ProfileImageRequest(private val presenter: PatientDetailPresenter, private val patient: Patient) {
    /**
     * Only the profileImage field of the response is returned.
     */
    suspend operator fun invoke(): ProfilePicture = presenter
        .fetchPatientProfileImageByIdUseCase
        .execute(FetchPatientProfileImageByIdUseCase.Params(patient.id))
        .profileImage
}
