/*
 * Asks the patients gateway to update a patient's photo asset using the given asset id, and yields
 * Unit.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import kotlin.Unit
import org.koin.core.component.inject

class UploadPatientProfileImageAssetUseCase :
    UseCase<UploadPatientProfileImageAssetUseCase.Params, Unit>() {

    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params) {
        val patientId = params.patientId
        val assetId = params.assetId
        // Both ids are passed as given, with no check for blank values.
        patientsGateway.updatePhotoAsset(patientId, assetId)
    }

    data class Params(
        val patientId: String,
        val assetId: String
    )
}
