/*
 * Saves a patient's emergency preparedness priority by handing the id and request in Params to the
 * patients gateway unchanged; execute catches no gateway errors.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PatientEmergencyPreparednessRequest
import org.koin.core.component.inject

class SaveEmergencyPriorityDataUseCase :UseCase<SaveEmergencyPriorityDataUseCase.Params, Unit>(){
    override suspend fun execute(params: Params) {
        // The gateway names its patient parameter id, so Params.patientId is passed to it by name.
        patientsGateway.saveEmergencyPreparednessPriority (
            id = params.patientId,
            request = params.patientEmergencyPreparednessRequest
        )
    }
    data class Params(
        val patientId: String,
        val patientEmergencyPreparednessRequest: PatientEmergencyPreparednessRequest
    )

    private val patientsGateway: PatientsGateway by inject()
}
