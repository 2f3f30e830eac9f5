/*
 * Fetches the current user's upcoming visits between dateFrom and dateTo for the given task
 * activities, returning the visit repository's result as is.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities

internal suspend fun SchedulePresenter.fetchUpComingVisits(
    dateFrom: String,
    dateTo: String,
    taskActivities: TaskActivities
) =
    mVisitRepository.getVisitsByStatus(
        getUserId(),
        dateFrom,
        dateTo,
        QueryVisitEnum.UP_COMING.queryType,
        taskActivities
    )
