/*
 * Room access to HSSPPermissionGroup. Groups can be read as bare rows or through
 * PermissionGroupAssociativeTable, the result type that gathers related data.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.dalmefen.hospice.service.database.room.entities.PermissionGroupAssociativeTable
import com.dalmefen.hospice.service.database.room.entities.PermissionGroupDB

@Dao
interface PermissionGroupDao {
    /**
     * Returns only the group rows, without the related data the transactional query below loads.
     */
    @Query("SELECT * FROM HSSPPermissionGroup")
    suspend fun getAllPermissionGroups(): List<PermissionGroupDB>

    @Transaction
    @Query("SELECT * FROM HSSPPermissionGroup")
    suspend fun getPermissionGroupWithParentAndActions(): List<PermissionGroupAssociativeTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermissionGroup(permissionGroup: PermissionGroupDB)

    @Query("DELETE FROM HSSPPermissionGroup")
    suspend fun clearPermissionGroup()
}
