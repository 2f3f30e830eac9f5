package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository

/**
 * Fetches visits through [IVisitRepository.getVisitsByStatus].
 *
 * @param repository [IVisitRepository] which to wrap
 * @param userId requesting user's id
 * @param dateFrom earliest date boundary for visit display
 * @param dateTo latest date boundary for visit display
 * @param status of the visit
 * @param currentActivity [TaskActivities]
 * @return A list of visits - _possibly empty_
 */
internal suspend inline fun fetchVisitsByStatus(
    repository: IVisitRepository,
    userId: String,
    dateFrom: String,
    dateTo: String,
    status: Int,
    currentActivity: TaskActivities
): List<Visit> = repository.getVisitsByStatus(userId, dateFrom, dateTo, status, currentActivity)
