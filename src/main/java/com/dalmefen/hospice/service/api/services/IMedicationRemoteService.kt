/*
 * Declares suspend calls for medications: listing a patient's medications, searching by request,
 * saving or updating one (each returning a String), listing order sets and one order set's
 * medications for a patient, saving an order set, refilling, and searching frequencies by term.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.OrderSet
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.RefillMedicationRequest
import com.dalmefen.hospice.domain.requests.SaveOrderSetRequest
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import retrofit2.Response

interface IMedicationRemoteService {
    suspend fun getMedications(patientId: String): List<Medication>
    suspend fun getMedicationsByTerm(request: SearchMedicationRequest): List<Medication>
    suspend fun getOrderSets(): List<OrderSet>
    suspend fun saveMedication(medicationRequest: AddMedicationRequest): String
    suspend fun updateMedication(medicationId: String, updateMedicationRequest: UpdateMedicationRequest): String
    /**
     * Takes a patient id alongside the order set id, unlike getOrderSets, which takes neither.
     */
    suspend fun getOrderSetMedications(orderSetId: String, patientId: String): List<Medication>
    suspend fun saveOrderSet(request: SaveOrderSetRequest)
    /**
     * Unlike every other member here, returns Retrofit's Response<Unit>, so an error status
     * arrives as a value and the caller must check isSuccessful itself. It is also the only member
     * declaring OfflineException.
     */
    @Throws(OfflineException::class)
    suspend fun refillMedication(request: RefillMedicationRequest): Response<Unit>
    /**
     * Returns MedicationFrequency, a type from the requests package, as a search result.
     */
    suspend fun searchFrequency(searchTerm: String): List<MedicationFrequency>
}
