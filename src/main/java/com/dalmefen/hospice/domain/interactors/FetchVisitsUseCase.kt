/*
 * Fetches a user's visits for a date range and schedule state through the users gateway, saves
 * each one back through the same gateway, then returns the fetched list.
 */
package com.dalmefen.hospice.domain.interactors

import com.dalmefen.hospice.domain.UseCase
import com.dalmefen.hospice.domain.gateways.UsersGateway
import com.dalmefen.hospice.domain.models.DateRange
import com.dalmefen.hospice.domain.models.Visit
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchVisitsUseCase :
        UseCase<FetchVisitsUseCase.Params, FetchVisitsUseCase.Response>(),
        KoinComponent {

    private val usersGateway:UsersGateway by inject()

    override suspend fun execute(params: Params):Response {

          val data = usersGateway.fetchVisitsByDateRange(params.userId, params.dateRange, params.scheduleState)
          // Saves run one at a time in list order; if one throws, later visits stay unsaved and no
          // response is returned.
          for (visit in data){

              //  saving each fetched visit through the gateway
              usersGateway.saveVisit(visit)
          }
          return Response(data)
    }

    data class Params(
        val userId: String,
        val dateRange: DateRange,
        val scheduleState: String
    )

    data class Response(
        val visits:List<Visit>
    )
}
