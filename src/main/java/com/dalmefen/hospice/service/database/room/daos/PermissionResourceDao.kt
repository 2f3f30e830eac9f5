/*
 * Room access to HSSPPermissionResource. Resources are written with REPLACE inserts and read back
 * by id.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.PermissionResourceDB

@Dao
interface PermissionResourceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermissionResource(permissionResource: PermissionResourceDB)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermissionResources(permissionResource: List<PermissionResourceDB>)

    /**
     * Takes a single id but returns a list; the list is empty if no row has that id.
     */
    @Query("SELECT * FROM HSSPPermissionResource WHERE id = :id")
    suspend fun getPermissionResources(id: String): List<PermissionResourceDB>

    /**
     * Deletes every resource, whatever its id.
     */
    @Query("DELETE FROM HSSPPermissionResource")
    suspend fun clearPermissionResources()
}
