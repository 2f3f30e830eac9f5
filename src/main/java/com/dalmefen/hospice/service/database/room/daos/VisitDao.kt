/*
 * Room access to HSSPVisit. Visits are filtered by user, agency, status, offline status, query id
 * and taskStartTime. Date parameters are converted by a type converter on the database, so the
 * comparisons act on the stored form. Visits are written with REPLACE inserts or by-key updates,
 * and removed one at a time or all at once.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalmefen.hospice.service.database.room.entities.VisitDB
import java.util.Date

@Dao
interface VisitDao {
    @Query("SELECT * FROM HSSPVisit")
    suspend fun getAllVisits(): List<VisitDB>

    /**
     * Open-ended on the right: returns every visit starting at or after the given moment.
     */
    @Query("SELECT * FROM HSSPVisit WHERE taskStartTime >= :date")
    suspend fun getAllVisitsByStartDate(date: Date): List<VisitDB>

    @Query("SELECT * FROM HSSPVisit WHERE visitId = :id")
    suspend fun getVisitById(id: String): VisitDB

    /**
     * Both ends are inclusive. With an end of midnight, a visit at midnight is returned, but a
     * later visit on that same day is not.
     */
    @Query("SELECT * FROM HSSPVisit WHERE taskStartTime >= :startDate AND taskStartTime <= :endDate")
    suspend fun getAllVisitsByDateRange(startDate: Date, endDate: Date): List<VisitDB>

    @Query("SELECT * FROM HSSPVisit WHERE userId = :user AND agencyId = :agency AND taskStartTime >= :date")
    suspend fun getAllVisitsByUserAgencyAndDate(user: String, agency: String, date: Date): List<VisitDB>

    /**
     * statusId is nullable, but in SQL "statusId = NULL" is never true, so passing null returns an
     * empty list rather than ignoring the status filter.
     */
    @Query("SELECT * FROM HSSPVisit WHERE userId = :userId AND agencyId = :agency AND statusId = :statusId AND taskStartTime >= :startDate AND taskStartTime <= :endDate")
    suspend fun getAllVisitsByUserAgencyStatusAndDateRange(userId: String, agency: String, statusId: Int?, startDate: Date, endDate: Date): List<VisitDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVisit(visit: VisitDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllVisits(visit: List<VisitDB>)

    /**
     * The same filters as the dated query below, but with no time limit.
     */
    @Query("SELECT * FROM HSSPVisit WHERE userId = :userId AND agencyId = :agencyId AND offlineStatus = :offlineStatus")
    suspend fun getAllVisitsByUserAgencyAndOfflineStatus(userId: String, agencyId: String, offlineStatus: Int): List<VisitDB>

    /**
     * Matches by primary key; a visit not yet stored is not inserted, so the call changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateVisit(visit: VisitDB)

    @Query("SELECT * FROM HSSPVisit WHERE userId = :user AND agencyId = :agency AND queryId = :queryId")
    suspend fun getVisitsByUserAgencyQueryId(user: String, agency: String, queryId: String): List<VisitDB>

    /**
     * Returns visits whose offlineStatus equals either argument; passing the same value twice
     * gives the same result as one.
     */
    @Query("SELECT * FROM HSSPVisit WHERE offlineStatus = :status OR offlineStatus = :status1")
    suspend fun getPendingSyncVisits(status: String, status1: String): List<VisitDB>

    @Query("SELECT * FROM HSSPVisit WHERE userId = :userId AND agencyId = :agencyId AND offlineStatus = :offlineStatus AND taskStartTime >= :startDate AND taskStartTime <= :endDate")
    suspend fun getAllVisitsByUserAgencyOfflineStatusAndDate(
        userId: String,
        agencyId: String,
        offlineStatus: Int,
        startDate: Date,
        endDate: Date
    ): List<VisitDB>

    /**
     * Deletes the visits of every user and agency.
     */
    @Query("DELETE FROM HSSPVisit")
    suspend fun clearAllVisits()

    @Query("DELETE FROM HSSPVisit where visitId = :id")
    suspend fun deleteVisit(id: String)
}
