/*
 * Declares suspending local storage for visits: save one, look it up by visit id, and list visits
 * by date, sync state, user, agency and offline status.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.Visit

interface IVisitLocalService {
    suspend fun saveVisit(visit: Visit)

    suspend fun getVisitByVisitId(visitId: String): Visit?

    suspend fun isVisitAvailableOffline(visitId: String): Boolean

    suspend fun getAllVisits(): List<Visit>
    /**
     * Dates are passed as plain strings, so callers must use the same format the implementation
     * stores and compares.
     */
    suspend fun getCalendarVisitsByDateRange(startDate: String, endDate: String): List<Visit>
    suspend fun getCalendarVisitsByStartDate(date: String): List<Visit>
    suspend fun getPendingSyncVisits(): List<Visit>
    /**
     * The same filter as getVisitsByUserAgencyOfflineStatusAndDate, without the date range.
     */
    suspend fun getVisitsByUserAgencyAndOfflineStatusId(
        userId: String,
        agencyId: String,
        offlineStatusId: Int,
    ): List<Visit>

    suspend fun getVisitsByUserAgencyOfflineStatusAndDate(
        userId: String,
        agencyId: String,
        offlineStatusId: Int,
        startDate: String,
        endDate: String
    ): List<Visit>
}
