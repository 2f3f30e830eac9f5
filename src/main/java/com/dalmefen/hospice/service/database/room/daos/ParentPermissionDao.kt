package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.ParentPermissionsDB

@Dao
interface ParentPermissionDao {
    /**
     * The rows of one group name; the other column holds the group's Int permission ids, not names.
     */
    @Query("SELECT * FROM HSSPParentPermission WHERE groupName = :groupName")
    suspend fun getParentPermissions(groupName: String): List<ParentPermissionsDB>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertParentPermission(parentPermission: ParentPermissionsDB)

    /**
     * Rows with a stored key are replaced, so reinserting the same list keeps one copy of each.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllParentPermissions(parentPermissions: List<ParentPermissionsDB>)

    @Query("DELETE FROM HSSPParentPermission")
    suspend fun clearParentPermissions()
}
