package com.dalmefen.hospice.service.database.room.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.dalmefen.hospice.service.database.room.entities.UserDB

@Dao
interface UserDao {

    /**
     * Nullable result: null when no user has this id.
     */
    @Query("SELECT * FROM HSSPUser WHERE userId = :id")
    suspend fun getUserById(id: String): UserDB?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(user: UserDB)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveUsers(user: List<UserDB>)

    @Query("DELETE FROM HSSPUser")
    suspend fun clearUser()

    /**
     * Reads only the photoUrl column instead of the whole row.
     * Returns an empty string when the user is unknown or has no photo.
     */
    @Query("SELECT COALESCE((SELECT photoUrl FROM HSSPUser WHERE userId = :id), '')")
    suspend fun getPhotoUrl(id: String): String

    @Query("SELECT * FROM HSSPUser")
    suspend fun getAllUsers(): List<UserDB>
}
