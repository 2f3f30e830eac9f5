/*
 * Room access to HSSPCompletedTask, read and deleted by taskId, with a save that adds a row or
 * overwrites it.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.CompletedTaskDB

@Dao
interface CompletedTaskDao {
    @Query("SELECT * FROM HSSPCompletedTask")
    suspend fun getAllCompletedTasks(): List<CompletedTaskDB>

    @Query("SELECT * FROM HSSPCompletedTask WHERE taskId = :taskId")
    suspend fun getCompletedTaskById(taskId: String): CompletedTaskDB

    /**
     * Deleting a taskId that has no row changes nothing and raises no error.
     */
    @Query("DELETE FROM HSSPCompletedTask WHERE taskId = :taskId")
    suspend fun deleteCompletedTaskById(taskId: String)

    /**
     * Because of REPLACE, saving a task whose key is already stored swaps out the old row instead
     * of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveCompletedTask(task: CompletedTaskDB)

    @Query("DELETE FROM HSSPCompletedTask")
    suspend fun clearCompletedtask()
}
