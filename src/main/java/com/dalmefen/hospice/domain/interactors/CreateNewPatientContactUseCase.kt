/*
 * Creates a contact for a patient: execute passes the patient id and the contact request from
 * Params to the injected PatientsGateway, then wraps the contact id the gateway returns in
 * Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.requests.AddContactRequest
import org.koin.core.component.inject

class CreateNewPatientContactUseCase : UseCase<CreateNewPatientContactUseCase.Params, CreateNewPatientContactUseCase.Response>() {
    /**
     * Use it as data on params @CreateNewPatientContactUseCase
     */
    data class Params(
        val patientId: String,
        val addContactRequest: AddContactRequest
    )

    /**
     * Check it on @CreateNewPatientContactUseCase
     */
    data class Response(val contactId: String)

    /**
     * Koin resolves this lazily on first access, so a PatientsGateway binding must be registered
     * before execute runs.
     */
    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val contactId = gateway.createContactForPatient(
            params.patientId,
            params.addContactRequest
        )

        return Response(contactId)
    }
}
