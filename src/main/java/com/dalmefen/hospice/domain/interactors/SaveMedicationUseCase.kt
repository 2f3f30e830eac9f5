/*
 * Saves a medication by forwarding the AddMedicationRequest in Params, unchanged, to the injected
 * MedicationGateway; nothing is returned.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import org.koin.core.component.inject

/**
 * @see UseCase
 */
class SaveMedicationUseCase : UseCase<SaveMedicationUseCase.Params, Unit>() {

    /**
     * Resolved lazily through Koin when first read, inside execute.
     */
    private val gateway: MedicationGateway by inject()

    override suspend fun execute(params: Params) {
        gateway.saveMedication(params.request)
    }

    data class Params(val request: AddMedicationRequest)
}
