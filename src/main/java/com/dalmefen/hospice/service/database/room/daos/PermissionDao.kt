/*
 * Room access to HSSPPermission, where a permission is looked up by its pair of integer values.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.PermissionDB

@Dao
interface PermissionDao {
    /**
     * A row is returned only when both permissionValue and actionValue match.
     */
    @Query("SELECT * FROM HSSPPermission WHERE permissionValue = :permissionValue AND actionValue = :actionValue")
    suspend fun getPermission(permissionValue: Int, actionValue: Int): PermissionDB

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermission(permission: PermissionDB)

    @Query("DELETE FROM HSSPPermission")
    suspend fun clearPermissions()
}
