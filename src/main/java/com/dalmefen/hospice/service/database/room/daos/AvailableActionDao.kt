/*
 * Room data-access interface for the HSSPAvailableActions table, read by groupName. Each method is
 * suspend, so callers run it from a coroutine and Room runs the SQL off the caller's thread.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.AvailableActionsDB

@Dao
interface AvailableActionDao {
    /**
     * If several rows share the group name, Room maps only one of them, and which one is not fixed
     * because the query has no ORDER BY.
     */
    @Query("SELECT * FROM HSSPAvailableActions WHERE groupName = :groupName")
    suspend fun getAvailabelAction(groupName: String): AvailableActionsDB

    @Query("SELECT * FROM HSSPAvailableActions WHERE groupName = :groupName")
    suspend fun getAvailabelActions(groupName: String): List<AvailableActionsDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAvaliableAction(availableAction: AvailableActionsDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllAvailableActions(availableActions: List<AvailableActionsDB>)

    /**
     * Empties the whole table for every group.
     */
    @Query("DELETE FROM HSSPAvailableActions")
    suspend fun clearAvailabelActions()
}
