/*
 * Returns one patient, read either through the stored-details lookup or through fetchById, chosen
 * by shouldGetFromDB. Only the fetch path also saves the patient before returning it.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Patient
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchPatientDetailByIdUseCase : UseCase<FetchPatientDetailByIdUseCase.Params, FetchPatientDetailByIdUseCase.Response>(), KoinComponent {
    private val patientsGateway by inject<PatientsGateway>()
    override suspend fun execute(params: Params): Response {
        return if (params.shouldGetFromDB) {
            val patient = patientsGateway.getPatientDetailsFromBDForId(params.patientId)
            Response(patient)
        } else {
            val remotePatient = patientsGateway.fetchById(params.patientId)
            // Saving comes before the return, so an exception from savePatient ends the call
            // without a response.
            patientsGateway.savePatient(remotePatient)
            return Response(remotePatient)

        }
    }

    /**
     * With the default of false, callers passing only an id get the fetch-and-save path.
     */
    data class Params(val patientId: String, val shouldGetFromDB: Boolean = false)

    data class Response(val patient: Patient)
}
