/*
 * Translates between the domain UserProfile and the DAO's stored form: saving maps the profile to
 * its database shape before inserting it, and loading fetches the stored record by id and maps it
 * back.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.UserProfile
import com.dalmefen.hospice.service.database.room.daos.UserProfileDao
import com.dalmefen.hospice.service.database.room.localServices.IUserProfileLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class UserProfileLocalServiceProvider(private val userProfileDao: UserProfileDao): IUserProfileLocalService {
    override suspend fun saveUserProfile(userProfile: UserProfile){
        // The DAO receives only the database-side representation, so the mapping must happen
        // before the insert.
        val db = userProfile.toDB()
        userProfileDao.insertUserProfile(db)
    }
    override suspend fun getUserProfileById(userId: String): UserProfile{
        val result = userProfileDao.getUserProfile(userId)
        // Callers get a domain UserProfile rather than the DAO's stored type.
        return result.toDomain()
    }
}
