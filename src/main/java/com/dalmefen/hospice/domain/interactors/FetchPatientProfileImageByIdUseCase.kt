/*
 * Looks up one patient's profile picture through the patients gateway and returns it wrapped in a
 * Response, passing the patient id through unchanged.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.ProfilePicture
import org.koin.core.component.inject

class FetchPatientProfileImageByIdUseCase : UseCase<FetchPatientProfileImageByIdUseCase.Params,
        FetchPatientProfileImageByIdUseCase.Response>() {

    /**
     * Koin resolves this lazily on first access, so a missing binding fails inside execute rather
     * than when the use case is constructed.
     */
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {
        val profileImage = patientsGateway.fetchProfilePictureById(params.patientId)
        return Response(profileImage)
    }

    data class Params(val patientId: String)

    data class Response(val profileImage: ProfilePicture)
}
