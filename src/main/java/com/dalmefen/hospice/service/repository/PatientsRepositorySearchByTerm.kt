/*
 * Fetches one page of patients matching a term from the slim mobile endpoint, scoped to the
 * session's location ids; an HTTP failure is rethrown as the error built by handleErrorBody.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.SessionUtil
import retrofit2.HttpException

internal suspend fun PatientsRepository.searchByTerm(pageParams: PageParams, term: String): Patients {
    try {
        val queryParams = HashMap<String, String>()
        queryParams["page"] = pageParams.page.toString()
        queryParams["pageLength"] = pageParams.pageLength.toString()
        queryParams["term"] = term

        val patientWebservices = hospiceWebServices.providePatientWebServices()

        // Each session location id is trimmed and sent as a ready-made pair, so " 12 " becomes
        // "locationIds[]=12"; an empty session list sends an empty array.
        return patientWebservices.getPatientsSlimForMobile(queryParams, SessionUtil.locationIds.map { "locationIds[]=${it.trim()}" }.toTypedArray(),).toDomain()
    } catch (e: HttpException) {
        throw handleErrorBody(e, "Get Patient by id call failed")
    }
}
