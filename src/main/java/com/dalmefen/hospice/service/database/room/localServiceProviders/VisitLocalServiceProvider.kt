package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.service.database.helper.BaseHelper
import com.dalmefen.hospice.service.database.room.daos.VisitDao
import com.dalmefen.hospice.service.database.room.entities.VisitDB
import com.dalmefen.hospice.service.database.room.localServices.IVisitLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.firebase.FirebaseCrashlyticsUtil

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.SupervisorJob

class VisitLocalServiceProvider(
    private val visitDao: VisitDao
) : BaseHelper(), IVisitLocalService {

    /**
     * Field-injected, so reading coroutineContext before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appDispatchers: IAppDispatchers

    /**
     * One SupervisorJob is shared by every coroutineContext read, so a failing child coroutine
     * does not cancel its siblings.
     */
    private val job = SupervisorJob()
    /**
     * Built anew on each access by combining the shared job with the IO dispatcher.
     */
    val coroutineContext: CoroutineContext
        get() = job + appDispatchers.io()

    override suspend fun isVisitAvailableOffline(visitId: String): Boolean {
        val result = visitDao.getVisitById(visitId)
        // Returns false when no visit matches the id, and true only when its offlineStatus is
        // PENDING_SYNC (3).
        return result?.offlineStatus == OfflineStatus.PENDING_SYNC.status
    }

    override suspend fun getPendingSyncVisits(): MutableList<Visit> {
        //Pending Syncs

        val pendingSyncVisits = mutableListOf<Visit>()
        val dbPendingSyncVisits = mutableListOf<VisitDB?>()

        try {
            // Selects visits whose status is PENDING_SYNC or SYNC_IN_PROGRESS, with both status
            // codes passed as strings. The emptiness check and the copy each run the query, and a
            // null or empty result leaves the list empty.
            if (!visitDao.getPendingSyncVisits(
                    OfflineStatus.PENDING_SYNC.status.toString(),
                    OfflineStatus.SYNC_IN_PROGRESS.status.toString()
                ).isNullOrEmpty()
            ) {
                dbPendingSyncVisits.addAll(
                    visitDao.getPendingSyncVisits(
                        OfflineStatus.PENDING_SYNC.status.toString(),
                        OfflineStatus.SYNC_IN_PROGRESS.status.toString()
                    ) as Collection<VisitDB>
                )
            }
        } catch (e: Exception) {
            // A failed query is logged and yields an empty list instead of an exception.
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
            return pendingSyncVisits
        }

        // Mapping has its own try, so a failure stops the loop but keeps what was already
        // converted. For example, if the third of five rows throws, two visits are returned.
        try {
            for(visit in dbPendingSyncVisits) {
                visit?.let {
                    pendingSyncVisits.add(it.toDomain())
                }
            }
        } catch (e: Exception) {
            FirebaseCrashlyticsUtil.logCrashlyticsException(e)
        }

        return pendingSyncVisits
    }

    override suspend fun getCalendarVisitsByStartDate(date: String): List<Visit> {
        var visitByStartDate = mutableListOf<Visit>()

        // An unparseable date makes toSQLDate return null, so the method returns an empty list
        // without querying.
        var startDateSQL =  DateTimeUtil.toSQLDate(date)
        startDateSQL?.let {
            val currentUserId = this.currentUserId
            val currentAgencyId = agencyId
            val result = visitDao.getAllVisitsByUserAgencyAndDate(currentUserId,currentAgencyId,startDateSQL)

            for(visit in result) {
                visit?.let {
                    visitByStartDate.add(visit.toDomain())
                }
            }
        }

        return visitByStartDate
    }

    override suspend fun getCalendarVisitsByDateRange(startDate: String, endDate: String): List<Visit> {
        var visitByDateRange = mutableListOf<Visit>()
        var startDateSQL =  DateTimeUtil.toSQLDate(startDate)
        var endDateSQL =  DateTimeUtil.toSQLDate(endDate)

       // Both ends must parse; if either is null, no query runs and the result is empty.
       if( startDateSQL != null && endDateSQL != null) {
        val result= visitDao.getAllVisitsByDateRange(startDateSQL, endDateSQL)

           for (visit in result) {
               visit?.let {
                   visitByDateRange.add(visit.toDomain())
               }
           }
       }

        return visitByDateRange
    }

    override suspend fun saveVisit(visit: Visit) {
        visitDao.insertVisit(visit.toDB())
    }

    override suspend fun getVisitsByUserAgencyAndOfflineStatusId(
        userId: String,
        agencyId: String,
        offlineStatusId: Int
    ): List<Visit> {
        // The offline status is passed as an Int here, whereas getPendingSyncVisits passes status
        // codes as strings.
        val dbVisitsAvailableOffline = visitDao.getAllVisitsByUserAgencyAndOfflineStatus(
            userId = userId,
            agencyId = agencyId,
            offlineStatus = offlineStatusId
        )
        val visits = mutableListOf<Visit>()
        for(visit in dbVisitsAvailableOffline) {
            visit?.let {
                visits.add(it.toDomain())
            }
        }
        return visits
    }

    override suspend fun getVisitsByUserAgencyOfflineStatusAndDate(
        userId: String,
        agencyId: String,
        offlineStatusId: Int,
        startDate: String,
        endDate: String,
    ): List<Visit> {

        val startDateSQLDate =  DateTimeUtil.toSQLDate(startDate)
        val endDateSQLDate =  DateTimeUtil.toSQLDate(endDate)

        // Unlike getCalendarVisitsByDateRange, an unparseable start or end date here throws
        // NullPointerException through the !! operators instead of returning an empty list.
        val dbVisitsAvailableOffline = visitDao.getAllVisitsByUserAgencyOfflineStatusAndDate(
            userId = userId,
            agencyId = agencyId,
            offlineStatus = offlineStatusId,
            startDate = startDateSQLDate!!,
            endDate = endDateSQLDate!!
        )
        val visits = mutableListOf<Visit>()
        for(visit in dbVisitsAvailableOffline) {
            visit?.let {
                visits.add(it.toDomain())
            }
        }
        return visits
    }

    override suspend fun getVisitByVisitId(visitId: String): Visit {
        return visitDao.getVisitById(visitId).toDomain()
    }

    override suspend fun getAllVisits(): List<Visit> {
        val dbVisits = visitDao.getAllVisits()
        val visits = mutableListOf<Visit>()
        for(visit  in dbVisits ){
            visit?.let {
                visits.add(it.toDomain())
            }
        }
        return  visits
    }
}
