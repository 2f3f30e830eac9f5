/*
 * Reads a patient's medications, searches medications with a SearchMedicationRequest, and saves
 * one from an AddMedicationRequest.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.MedicationList
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest

interface MedicationGateway
{
	// Both reads return MedicationList, so patient lists and search results share one type.
	suspend fun getMedications(patientId: String) : MedicationList
	suspend fun getMedicationsByTerm(searchMedicationRequest: SearchMedicationRequest) : MedicationList
	suspend fun saveMedication(medicationRequest: AddMedicationRequest) : String
}
