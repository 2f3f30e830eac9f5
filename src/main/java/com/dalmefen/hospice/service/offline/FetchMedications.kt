/*
 * Returns a patient's medications directly from the medication gateway, unchanged.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Medication

suspend fun OfflineDataManager.fetchMedications(patientId: String): List<Medication> = mMedicationGateway.getMedications(patientId)
