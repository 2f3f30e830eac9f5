/*
 * Fetches the current user's regular, non-patient and infection-report visits for one date window
 * at the same time, and appends each list that arrived to a list the caller owns. A failed request
 * contributes nothing.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * visits is filled in place, and it is complete only after collect returns.
 */
internal class UpcomingTasksCollector(
    private val manager: OfflineDataManager,
    private val startDate: String,
    private val endDate: String,
    private val visits: MutableList<Visit>
) {

    /**
     * All three async calls start before any await, so they run concurrently.
     * upcomingTasksToDownload passes a supervisorScope, so one failure does not cancel the others.
     */
    suspend fun collect(scope: CoroutineScope) {
        val tasks = arrayListOf(
            scope.async {
                manager.mUsersRemoteService.getVisits(
                    manager.mVisitHelper.currentUserId,
                    mapOf("startDate" to startDate, "endDate" to endDate)
                )
            },
            scope.async {
                manager.mUsersRemoteService.getNonPatientVisits(
                    manager.mVisitHelper.currentUserId,
                    startDate, endDate,
                    QueryVisitEnum.UP_COMING.getQueryTypeTitle()
                )
            },
            scope.async {
                manager.mUsersRemoteService.getInfectionReportVisits(
                    manager.mVisitHelper.currentUserId,
                    startDate, endDate,
                    QueryVisitEnum.UP_COMING.getQueryTypeTitle()
                )
            }
        )

        // A failed request leaves Unit in its slot so the result indices stay aligned
        val results = ArrayList<Any>(10)
        for (task in tasks) {
            try {
                results.add(task.await())
            } catch (e: Exception) {
                e.printStackTrace()
                results.add(Unit)
            }
        }

        // A failed slot holds Unit, which fails the List check and is skipped. Lists are appended
        // in the order regular, non-patient, infection-report.
        if (results[0] is List<*>) {
            visits.addAll(results[0] as ArrayList<Visit>)
        }
        if (results[1] is List<*>) {
            visits.addAll(results[1] as ArrayList<Visit>)
        }
        if (results[2] is List<*>) {
            visits.addAll(results[2] as ArrayList<Visit>)
        }
    }
}
