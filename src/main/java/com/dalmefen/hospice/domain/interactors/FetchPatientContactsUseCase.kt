package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.Contact
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Fetch Patient Contacts Use Case
 *
 * Retrieves a list of all contacts for a given patient
 *
 * Arguments Object:
 *  patientId: String
 *
 * Response Object:
 *  contacts: List<Contact>
 */
class FetchPatientContactsUseCase :
    UseCase<FetchPatientContactsUseCase.Param, FetchPatientContactsUseCase.Response>(),
    KoinComponent {

    /**
     * Resolved from Koin on first access, so a missing PatientsGateway binding fails at execute,
     * not at construction.
     */
    private val gateway: PatientsGateway by inject()

    override suspend fun execute(params: Param): Response {
        // The gateway's list is returned as-is, with no filtering or ordering here.
        return Response(contacts = gateway.fetchDetailedContactsByPatientId(params.patientId))
    }

    data class Param(
        val patientId: String
    )

    data class Response(
            val contacts: List<Contact>
    )
}
