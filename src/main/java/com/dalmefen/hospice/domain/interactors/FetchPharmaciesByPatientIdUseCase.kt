/*
 * Looks up the pharmacies tied to one patient by passing the patient id straight to the patients
 * gateway and wrapping the list it returns in a Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Pharmacy
import org.koin.core.component.inject

class FetchPharmaciesByPatientIdUseCase : UseCase<FetchPharmaciesByPatientIdUseCase.Params, FetchPharmaciesByPatientIdUseCase.Response>() {

    /**
     * Koin resolves this lazily on first access, so a missing PatientsGateway binding shows up
     * only when execute first runs.
     */
    private val patientsGateway by inject<PatientsGateway>()

    override suspend fun execute(params: Params): Response {
        val pharmacies = patientsGateway.getPatientPharmacies(params.patientId)

        return Response(pharmacies)
    }

    data class Params(
            val patientId: String
    )

    data class Response(
            val pharmacies: List<Pharmacy>
    )
}
