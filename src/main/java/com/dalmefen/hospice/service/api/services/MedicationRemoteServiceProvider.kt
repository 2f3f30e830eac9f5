/*
 * Fetches and submits patient medications, frequency searches, refills and order sets through the
 * medication endpoints of the injected web service, converting raw responses into domain models.
 * Each method runs its call inside the base class's executeRequest block. Inside that block it
 * catches HttpException and throws whatever handleErrorBody builds from the exception plus a
 * message naming that call. Other exceptions are not caught here and leave the block unchanged.
 * The only state is the injected service, and provideMedicationWebServices is called once per
 * request.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.base.api.BaseRemoteService
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.OrderSet
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.RefillMedicationRequest
import com.dalmefen.hospice.domain.requests.SaveOrderSetRequest
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.HospiceWebServices
import com.dalmefen.hospice.service.api.models.MedicationFrequencyRaw
import com.dalmefen.hospice.service.api.models.MedicationRaw
import com.dalmefen.hospice.service.api.models.OrderSetRaw
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.service.mappers.toRaw
import com.dalmefen.hospice.util.SessionUtil
import org.koin.core.component.inject
import retrofit2.HttpException
import retrofit2.Response

class MedicationRemoteServiceProvider : BaseRemoteService(), IMedicationRemoteService {

    /**
     * Koin resolves this lazily on first access, so the definition must be registered before any
     * method here runs.
     */
    private val hospiceWebServices: HospiceWebServices by inject()

    override suspend fun getMedications(patientId: String): List<Medication> {
        return executeRequest {
            try {
                // Each raw item is mapped one to one, so an empty server list yields an empty
                // list.
                hospiceWebServices.provideMedicationWebServices()
                    .getMedications(patientId)
                    .map(MedicationRaw::toDomain)
            } catch (e: HttpException) {
                // handleErrorBody returns a throwable built from the HTTP error and this message.
                // Throwing it inside the block means executeRequest sees the converted exception
                // rather than the raw HttpException.
                throw handleErrorBody(e, "Get medications call failed")
            }
        }
    }

    override suspend fun getMedicationsByTerm(request: SearchMedicationRequest): List<Medication> {
        return executeRequest {
            try {
                // The search request is converted to its raw form before it is sent.
                hospiceWebServices.provideMedicationWebServices()
                    .getMedicationsByTerm(request.toRaw())
                    .map(MedicationRaw::toDomain)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Get medications search call failed")
            }
        }
    }

    override suspend fun saveMedication(medicationRequest: AddMedicationRequest): String {
        return executeRequest {
            try {
                // Only the id of the saved record is returned to the caller.
                hospiceWebServices.provideMedicationWebServices()
                    .saveMedication(medicationRequest.toRaw())
                    .id
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Save medications call failed")
            }
        }
    }

    override suspend fun updateMedication(
        medicationId: String,
        updateMedicationRequest: UpdateMedicationRequest
    ): String {
        return executeRequest {
            try {
                // The domain update request is passed to the endpoint as received, and the
                // endpoint's String result is returned unchanged.
                hospiceWebServices.provideMedicationWebServices()
                    .updateMedication(medicationId, updateMedicationRequest)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Update medication call failed")
            }
        }
    }

    override suspend fun searchFrequency(searchTerm: String): List<MedicationFrequency> {
        return executeRequest {
            try {
                hospiceWebServices.provideMedicationWebServices()
                    .searchFrequency(searchTerm)
                    .map(MedicationFrequencyRaw::toDomain)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Search medication frequency call failed")
            }
        }
    }

    /**
     * Kotlin does not check this annotation; it only declares OfflineException for Java callers.
     */
    @Throws(OfflineException::class)
    override suspend fun refillMedication(request: RefillMedicationRequest): Response<Unit> {
        // Because the Retrofit Response itself is returned, a non-2xx reply that arrives as a
        // Response rather than an HttpException is left for the caller to check with isSuccessful.
        return executeRequest {
            try {
                hospiceWebServices.provideMedicationWebServices()
                    .refillMedication(request)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Refill medication call failed")
            }
        }
    }

    override suspend fun getOrderSets(): List<OrderSet> {
        return executeRequest {
            try {
                // Provider ids are read from SessionUtil at call time, so the order sets returned
                // depend on the current session.
                hospiceWebServices.provideMedicationWebServices()
                    .getOrderSets(SessionUtil.providerIds)
                    .map(OrderSetRaw::toDomain)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Fetch order sets call failed")
            }
        }
    }

    override suspend fun getOrderSetMedications(orderSetId: String, patientId: String): List<Medication> {
        return executeRequest {
            try {
                hospiceWebServices.provideMedicationWebServices()
                    .getOrderSetMedications(orderSetId, patientId)
                    .map(MedicationRaw::toDomain)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Fetch order set medications call failed")
            }
        }
    }

    override suspend fun saveOrderSet(request: SaveOrderSetRequest) {
        // The endpoint's result is discarded, and the method returns Unit once the call succeeds.
        executeRequest {
            try {
                hospiceWebServices.provideMedicationWebServices()
                    .saveOrderSet(request)
            } catch (e: HttpException) {
                throw handleErrorBody(e, "Fetch order set medications call failed")
            }
        }
    }
}
