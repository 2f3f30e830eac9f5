/*
 * Returns a patient's medications either from MedicationGateway, saving them through
 * PatientsGateway, or, when the caller asks, straight from PatientsGateway; both gateways come
 * from Koin injection.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Medication
import org.koin.core.component.inject

class FetchMedicationByPatientIdUseCase :
    UseCase<FetchMedicationByPatientIdUseCase.Params, FetchMedicationByPatientIdUseCase.Response>() {

    data class Params(
        val patientId: String,
        val loadFromDB: Boolean = false
    )
    data class Response(val medications: List<Medication>)
    private val gateway: MedicationGateway by inject()
    private val mPatientsGateway: PatientsGateway by inject()

    /**
     * loadFromDB defaults to false, which takes the first branch, so the saved list is refreshed
     * on every plain fetch; if getMedications throws, the save is never reached.
     */
    override suspend fun execute(params: Params): Response = if (!params.loadFromDB) {
        gateway.getMedications(params.patientId)
            .also { mPatientsGateway.savePatientMedications(patientId = params.patientId, it) }
            .let { Response(it) }
    } else {
        mPatientsGateway.getPatientMedications(params.patientId)
            .let { Response(it) }
    }
}
