/*
 * Runs a patient search filtered by term, paging, locations, statuses and levels through the
 * injected gateway, then saves the results through the same gateway before returning them.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.PatientsGateway
import com.dalmefen.hospice.domain.models.PageParams
import com.dalmefen.hospice.domain.models.Patients
import org.koin.core.component.inject

class SearchPatientsUseCase :
    UseCase<SearchPatientsUseCase.Params, SearchPatientsUseCase.Response>() {
    private val patientsGateway: PatientsGateway by inject()

    override suspend fun execute(params: Params): Response {

        val patients: Patients = patientsGateway.filteredSearch(
            params.term,
            params.pageParams,
            params.locationIds,
            params.status,
            params.level
        )
        // If the save throws, no Response is returned; only the inner patients list is saved,
        // while the whole Patients object is returned.
        patientsGateway.savePatients(patients.patients)
        return Response(patients)
    }

    /**
     * Array fields make the generated equals compare by reference, so two Params with equal
     * contents are not equal.
     */
    data class Params(
        val term: String,
        val pageParams: PageParams,
        val locationIds: Array<String>,
        val status: Array<Int>,
        val level: Array<Int>
    )

    data class Response(val patients: Patients)
}
