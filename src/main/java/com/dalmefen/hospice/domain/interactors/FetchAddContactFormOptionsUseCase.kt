/*
 * Gathers the option lists for an add-contact form: US state codes, countries and country phone
 * codes. It starts the three lookups through the injected LookupsGateway at once, then waits for
 * all of them before packing them into one Response.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCaseSync
import com.dalmefen.hospice.domain.gateways.LookupsGateway
import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.CountryPhoneCode
import com.dalmefen.hospice.domain.models.StateCode
import kotlinx.coroutines.async
import org.koin.core.component.inject

class FetchAddContactFormOptionsUseCase : UseCaseSync<Unit, FetchAddContactFormOptionsUseCase.Response>() {
    private val lookupsGateway: LookupsGateway by inject()

    // The three lookups run concurrently in the use case's own scope.
    override suspend fun execute(params: Unit): Response {
        val states = async { lookupsGateway.fetchAmericaStateCodes() }
        val countries = async { lookupsGateway.fetchCountries() }
        val phoneCodes = async { lookupsGateway.fetchCountryPhoneCodes() }

        // Each await suspends until its lookup is done, so the Response is built only once all
        // three lists are in, and an exception thrown by a lookup comes back out of its await.
        return FetchAddContactFormOptionsUseCase.Response(
            states.await(),
            countries.await(),
            phoneCodes.await(),
        )
    }

    data class Response(
        val states: List<StateCode>,
        val countries: List<Country>,
        val countryPhoneCodes: List<CountryPhoneCode>
    )
}
