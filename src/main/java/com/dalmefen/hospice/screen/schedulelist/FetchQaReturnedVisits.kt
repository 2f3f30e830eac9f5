/*
 * Fetches the current user's QA-returned visits between dateFrom and dateTo for the given task
 * activities, returning the visit repository's result as is.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities

internal suspend fun SchedulePresenter.fetchQaReturnedVisits(
    dateFrom: String,
    dateTo: String,
    taskActivities: TaskActivities
) =
    mVisitRepository.getVisitsByStatus(
        getUserId(),
        dateFrom,
        dateTo,
        QueryVisitEnum.QA_RETURNED.queryType,
        taskActivities
    )
