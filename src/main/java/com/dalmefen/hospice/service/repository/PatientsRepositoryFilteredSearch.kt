package com.dalmefen.hospice.service.repository

import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.service.mappers.toDomain
import retrofit2.HttpException

/**
 * Status and level arrays reach the web service unchanged, null entries included; page, pageLength
 * and term go in the query map, and the given location ids scope the results.
 */
internal suspend fun PatientsRepository.filteredSearch(
    pageParams: PageParams,
    term: String,
    status: Array<Int>,
    level: Array<Int>,
    locationIds: Array<String>,
): Patients {
    try {
        val queryParams = HashMap<String, String>()
        queryParams["page"] = pageParams.page.toString()
        queryParams["pageLength"] = pageParams.pageLength.toString()
        queryParams["term"] = term
        val patientWebservices = hospiceWebServices.providePatientWebServices()

        return patientWebservices.getPatientsByStatus(
            status,
            level,
            queryParams,
            locationIds
        ).toDomain()
    } catch (e: HttpException) {
        // Only HttpException is rewrapped by handleErrorBody; any other failure propagates
        // unchanged.
        throw handleErrorBody(e, "Get Patient by filters failed")
    }
}
