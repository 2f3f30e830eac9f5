/*
 * Keeps the identifiers for one physician-order screen and loads that patient's diagnoses through
 * the injected patient service. patientId must be set before getDiagnoses runs, or the lateinit
 * read throws.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiagnosesModel : KoinComponent {
    private val patientService: IPatientRemoteService by inject()

    lateinit var patientId: String
    lateinit var patientName: String
    lateinit var taskId: String
    lateinit var orderType: String

    suspend fun getDiagnoses(): List<Diagnosis> {
        // A null diagnoses field becomes an empty list.
        return patientService.getPatientById(patientId).diagnoses ?: emptyList()
    }
}
