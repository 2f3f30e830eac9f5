/*
 * Forwards a patient id and demographic request from Params to the patients gateway's save call,
 * adding no validation or mapping and returning Unit when the suspend call completes.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import org.koin.core.component.inject

class SaveDemographicDataUseCase : UseCase<SaveDemographicDataUseCase.Params, Unit>() {

    override suspend fun execute(params: Params) {
        patientsGateway.saveDemographicData(
            patientId = params.patientId,
            request = params.demographicData
        )
    }

    data class Params(
        val patientId: String,
        val demographicData: SaveDemographicDataRequest
    )

    /**
     * Resolved lazily through Koin on first use, so a missing binding fails only when execute
     * first reaches the gateway.
     */
    private val patientsGateway: PatientsGateway by inject()
}
