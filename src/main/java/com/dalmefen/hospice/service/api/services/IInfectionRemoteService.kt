/*
 * Reads one Infection by id and posts a NewInfectionReportRequest, getting the new report's id
 * back as an InfectionReportId.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.Infection
import com.dalmefen.hospice.domain.models.InfectionReportId
import com.dalmefen.hospice.domain.requests.NewInfectionReportRequest

interface IInfectionRemoteService {
    suspend fun getInfection(id: String): Infection
    suspend fun postInfection(newInfectionReportRequest: NewInfectionReportRequest): InfectionReportId
}
