/*
 * The four status queries run concurrently inside one coroutine scope, so if any query throws, the
 * others are cancelled, the error reaches the caller, and the model is left untouched.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

// Queries the four visit groups in parallel, then records their counts and visits in order.
internal suspend fun SchedulePresenter.fetchAllVisits(
    dateFrom: String,
    dateTo: String,
    taskActivities: TaskActivities
) = coroutineScope {
    // awaitAll returns results in argument order, so index 0 is past due, 1 upcoming, 2 completed
    // and 3 QA returned, whichever query finishes first.
    awaitAll(
        async {
            fetchPastDueVisits(dateFrom, dateTo, taskActivities)
        },
        async {
            fetchUpComingVisits(dateFrom, dateTo, taskActivities)
        },
        async {
            fetchCompletedVisits(dateFrom, dateTo, taskActivities)
        },
        async {
            fetchQaReturnedVisits(dateFrom, dateTo, taskActivities)
        }
    ).let { visits ->
        mModel.updateVisitsCount(QueryVisitEnum.PAST_DUE.getQueryTypeTitle(), visits[0].size)
        // The visits are appended, not replaced, so the caller must clear mModel.visits
        // beforehand, as loadVisits does.
        mModel.visits.addAll(visits[0])

        mModel.updateVisitsCount(QueryVisitEnum.UP_COMING.getQueryTypeTitle(), visits[1].size)
        mModel.visits.addAll(visits[1])

        mModel.updateVisitsCount(QueryVisitEnum.COMPLETED.getQueryTypeTitle(), visits[2].size)
        mModel.visits.addAll(visits[2])

        mModel.updateVisitsCount(QueryVisitEnum.QA_RETURNED.getQueryTypeTitle(), visits[3].size)
        mModel.visits.addAll(visits[3])
    }
}
