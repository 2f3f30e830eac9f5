/*
 * Looks up a patient's contacts through the Koin-injected PatientsGateway and wraps the returned
 * list in a Response, with no paging or filtering applied here.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Contact
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchContactsByPatientIdUseCase :
    UseCase<FetchContactsByPatientIdUseCase.Params, FetchContactsByPatientIdUseCase.Response>(),
    KoinComponent {

    private val patientsGateway: PatientsGateway by inject()

    /**
     * The gateway's list is passed through as is, so an empty list yields a Response with no
     * contacts.
     */
    override suspend fun execute(params: Params): Response {
        return Response(
            contacts = patientsGateway.getPatientContactsFull(
                patientId = params.patientId
            )
        )
    }

    data class Params(
        val patientId: String
    )

    data class Response(
        val contacts: List<Contact>
    )
}
