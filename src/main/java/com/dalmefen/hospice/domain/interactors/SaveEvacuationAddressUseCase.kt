/*
 * Stores a patient's evacuation zone address by passing the id and address request from Params to
 * the patients gateway, with no validation, mapping or error handling in execute.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.EvacuationZoneAddressRequest
import org.koin.core.component.inject

class SaveEvacuationAddressUseCase : UseCase<SaveEvacuationAddressUseCase.Params, Unit>() {
    override suspend fun execute(params: Params) {
        patientsGateway.saveEvacuationZoneAddress(
            id = params.patientId,
            request = params.evacuationZoneAddressRequest
        )
    }

    data class Params(
        val patientId: String,
        val evacuationZoneAddressRequest: EvacuationZoneAddressRequest
    )

    /**
     * Koin supplies this lazily on first access.
     */
    private val patientsGateway: PatientsGateway by inject()
}
