/*
 * Declares suspending plan-of-care operations keyed by patientId. Only getPlanOfCare is marked as
 * throwing OfflineException, and only updateProblemStatement returns Unit.
 */
package com.dalmefen.hospice.domain.gateways

import com.dalmefen.hospice.domain.models.POCArea
import com.dalmefen.hospice.domain.models.PlanOfCare
import com.dalmefen.hospice.domain.requests.UpdateProblemStatement
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.model.patient.POCProblemStatement

interface PlanOfCaresGateway {
    suspend fun getProblemStatements(patientId: String): List<POCProblemStatement>
    @Throws(OfflineException::class)
    suspend fun getPlanOfCare(patientId: String): List<PlanOfCare>
    suspend fun getPlanOfCareAreas(patientId: String): List<POCArea>
    /**
     * Returns the same List<POCProblemStatement> type as getProblemStatements, with an added
     * discipline string.
     */
    suspend fun getPatientPlanOfCareByDiscipline(patientId: String, discipline: String): List<POCProblemStatement>
    suspend fun updateProblemStatement(
        patientId: String,
        request: UpdateProblemStatement
    )
}
