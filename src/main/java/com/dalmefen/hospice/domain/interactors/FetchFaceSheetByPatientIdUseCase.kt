/*
 * Fetches a patient's face sheet as a ConsentDocument: execute takes the patient id from Params,
 * passes it to the patients gateway, and returns the result unchanged inside Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.ConsentDocument
import org.koin.core.component.inject

class FetchFaceSheetByPatientIdUseCase : UseCase<FetchFaceSheetByPatientIdUseCase.Params, FetchFaceSheetByPatientIdUseCase.Response>() {

    /**
     * Resolved lazily through Koin on first access, so a PatientsGateway binding must be
     * registered before execute first runs.
     */
    private val patientsGateway: PatientsGateway by inject()

    data class Params(
        val patientId: String
    )

    override suspend fun execute(params: FetchFaceSheetByPatientIdUseCase.Params): FetchFaceSheetByPatientIdUseCase.Response {
        val response = patientsGateway.fetchFaceSheetDocument(patientId = params.patientId)
        return FetchFaceSheetByPatientIdUseCase.Response(
            document = response
        )
    }

    data class Response(
        val document: ConsentDocument
    )
}
