/*
 * Fetches visits for a date range from UsersGateway, writes each one back through the same
 * gateway, then returns the list it fetched.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.DateRange
import com.dalmefen.hospice.domain.models.Visit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GetVisitsUseCase : UseCase<GetVisitsUseCase.Params, GetVisitsUseCase.Response>(), KoinComponent {
    private val usersGateway by inject<UsersGateway>()

    override suspend fun execute(params: Params): Response {
        val visits = usersGateway.getVisitsByDateRange(params.dateRange)
        // Saves run one at a time in list order, each suspending in turn. An empty result makes no
        // save calls and returns an empty list.
        visits.forEach {
            usersGateway.saveVisit(it)
        }
        // Returns the same list that was fetched.
        return Response(visits)
    }

    data class Response(val visits: List<Visit>)
    data class Params(val dateRange: DateRange)
}
