/*
 * Lists a patient's medications, searches medications by term and saves a new one through the
 * remote medication web service, mapping between domain and raw types. Every call runs inside the
 * inherited executeRequest. A Retrofit HttpException from a non-2xx response is rethrown as the
 * value handleErrorBody builds from it and a per-call message, while other exceptions pass through
 * the try unchanged.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.gateways.MedicationGateway
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.mappers.toAllergyMedicationRaw
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class MedicationRepository : BaseRemoteService(), MedicationGateway, KoinComponent {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getMedications(patientId: String): List<Medication> = executeRequest {
        try {
            hospiceWebServices.provideMedicationWebServices().getMedications(patientId).map { it.toDomain() }
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, "Get medications call failed")
        }
    }

    /**
     * The search goes to the allergy medication endpoint, with the request converted by
     * toAllergyMedicationRaw rather than toRaw.
     */
    override suspend fun getMedicationsByTerm(searchMedicationRequest: SearchMedicationRequest): List<Medication> = executeRequest {
        try {
            hospiceWebServices.provideMedicationWebServices().getAllergyMedicationsByTerm(searchMedicationRequest.toAllergyMedicationRaw()).map { it.toDomain() }
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, "Get medications search call failed")
        }
    }

    /**
     * Returns only the id field of the service response and discards the rest.
     */
    override suspend fun saveMedication(medicationRequest: AddMedicationRequest): String = executeRequest {
        try {
            hospiceWebServices.provideMedicationWebServices().saveMedication(medicationRequest.toRaw()).id
        } catch (exception: HttpException) {
            throw handleErrorBody(exception, "Save medications call failed")
        }
    }
}
