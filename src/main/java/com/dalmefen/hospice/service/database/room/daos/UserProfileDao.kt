/*
 * Room access to HSSPUserProfile: a REPLACE insert, a read by userId and a read of all profiles.
 */
package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.UserProfileDB

@Dao
interface UserProfileDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserProfile(userProfile: UserProfileDB)

    /**
     * If several profiles share the userId, only one is mapped, in no set order.
     */
    @Query("SELECT * FROM HSSPUserProfile WHERE userId = :id")
    suspend fun getUserProfile(id: String): UserProfileDB

    @Query("SELECT * FROM HSSPUserProfile")
    suspend fun getUserProfiles(): List<UserProfileDB>

    @Query("DELETE FROM HSSPUserProfile")
    suspend fun clearUserProfile()
}
