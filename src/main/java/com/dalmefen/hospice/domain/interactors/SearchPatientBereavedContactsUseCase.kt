/*
 * Searches one patient's bereaved contacts by term through the injected BereavementGateway and
 * returns the matches in a Response, with no changes to the list.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.BereavementGateway
import com.dalmefen.hospice.domain.models.Contact
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchPatientBereavedContactsUseCase : UseCase<SearchPatientBereavedContactsUseCase.Param,
        SearchPatientBereavedContactsUseCase.Response>(), KoinComponent {

    data class Param(val patientId: String, val term: String)

    data class Response(val contacts: List<Contact.BereavedContact>)

    /**
     * Koin resolves this lazily on first use, so BereavementGateway must be registered before
     * execute runs.
     */
    private val gateway: BereavementGateway by inject()

    override suspend fun execute(params: Param): Response {
        /**
         * Named arguments keep patientId and term from being swapped, since both are Strings.
         */
        return Response(gateway.searchBereavementContactsByPatientId(patientId = params.patientId, term = params.term))
    }

}
