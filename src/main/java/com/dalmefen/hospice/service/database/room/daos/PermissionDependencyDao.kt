/*
 * Room access to HSSPPermissionDependency. Rows are saved singly or as a list and read back all
 * together.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.PermissionDependencyDB

@Dao
interface PermissionDependencyDao {

    /**
     * REPLACE makes a batch that repeats an existing key overwrite that row instead of failing the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermissionDependencies(permissionDependency: List<PermissionDependencyDB>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun savePermissionDependency(permissionDependency: PermissionDependencyDB)

    /**
     * There is no filter, so every stored dependency is returned at once.
     */
    @Query("SELECT * FROM HSSPPermissionDependency")
    suspend fun getPermissionDependencies(): List<PermissionDependencyDB>

    @Query("DELETE FROM HSSPPermissionDependency")
    suspend fun clearPermissionDependency()
}
