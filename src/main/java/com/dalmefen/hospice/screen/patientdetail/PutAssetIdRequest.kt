/*
 * Attaches an uploaded asset id to a patient's profile image through the presenter's
 * UploadPatientProfileImageAssetUseCase, run as a suspend function object.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.interactors.UploadPatientProfileImageAssetUseCase

internal class PutAssetIdRequest(private val presenter: PatientDetailPresenter, private val patientId: String, private val assetId: String) {
    /**
     * The use case result is discarded. Any exception from execute propagates to the caller.
     */
    suspend operator fun invoke() {
        presenter
            .uploadPatientProfileImageAssetUseCase
            .execute(UploadPatientProfileImageAssetUseCase.Params(patientId, assetId))
    }
}
