/*
 * Clears the model's visits, refills them from all four queries on the IO dispatcher, publishes
 * them with the date range, then calls onSuccess.
 */
package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.model.enums.TaskActivities
import kotlinx.coroutines.withContext

internal suspend fun SchedulePresenter.loadVisits(
    dateFrom: String,
    dateTo: String,
    onSuccess: () -> Unit,
    taskActivities: TaskActivities
) {
    mModel.visits.clear()
    // If any query throws, updateVisits and onSuccess are skipped.
    withContext(appDispatcher.io()) { fetchAllVisits(dateFrom, dateTo, taskActivities) }
    mModel.updateVisits(mModel.visits, dateFrom, dateTo)
    onSuccess()
}
