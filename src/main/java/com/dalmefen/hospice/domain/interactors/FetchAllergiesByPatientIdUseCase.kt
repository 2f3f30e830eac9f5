/*
 * Looks up a patient's allergies: execute passes the patient ID from Params to the Koin-injected
 * AllergyGateway and returns that gateway's list unchanged inside a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.AllergyGateway
import com.dalmefen.hospice.model.patient.Allergy
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchAllergiesByPatientIdUseCase : UseCase<FetchAllergiesByPatientIdUseCase.Params?, FetchAllergiesByPatientIdUseCase.Response>(),
    KoinComponent {

    data class Params(
        val patientId: String,
    )

    data class Response(
        val allergies: List<Allergy?>,
    )

    /**
     * Koin's inject delegate resolves the gateway lazily, on first access inside execute.
     */
    private val gateway by inject<AllergyGateway>()

    override suspend fun execute(params: Params?): Response {
        /**
         * A null params throws NullPointerException here, before the gateway is called.
         */
        val allergyList = gateway.getAllergies( params!!.patientId)

        return Response(
            allergies = allergyList
        )
    }
}
