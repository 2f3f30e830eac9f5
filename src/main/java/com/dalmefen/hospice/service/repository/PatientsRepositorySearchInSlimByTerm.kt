/*
 * Fetches one page of patients matching a term from the patients endpoint, limited to the
 * session's location ids; an HTTP failure is rethrown as the error from handleErrorBody.
 */
package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.SessionUtil
import retrofit2.HttpException

internal suspend fun PatientsRepository.searchInSlimByTerm(pageParams: PageParams, term: String): Patients {
    try {
        val queryParams = HashMap<String, String>()
        queryParams["page"] = pageParams.page.toString()
        queryParams["pageLength"] = pageParams.pageLength.toString()
        queryParams["term"] = term
        val patientWebservices = hospiceWebServices.providePatientWebServices()

        // Unlike searchByTerm, the session location ids go through as they are, untrimmed and with
        // no key prefix.
        return patientWebservices.getPatients(queryParams, SessionUtil.locationIds).toDomain()
    } catch (e: HttpException) {
        throw handleErrorBody(e, "Get Patient call failed")
    }
}
