/*
 * Loads a patient's clinical information by passing the id to the patients gateway and wrapping
 * its single result in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.ClinicalInfo
import org.koin.core.component.inject

class FetchClinicalInfoByPatientIdUseCase :
    UseCase<FetchClinicalInfoByPatientIdUseCase.Params, FetchClinicalInfoByPatientIdUseCase.Response>() {

    private val patientsGateway: PatientsGateway by inject()

    data class Params(val patientId: String)

    data class Response(val info: ClinicalInfo)

    override suspend fun execute(params: Params): Response {
        // The id is passed on unchecked, so an empty or unknown id reaches the gateway as is.
        return Response(patientsGateway.getPatientClinicalInfo(params.patientId))
    }
}
