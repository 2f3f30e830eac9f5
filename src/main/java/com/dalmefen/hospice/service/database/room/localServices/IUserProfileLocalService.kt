/*
 * Declares suspending storage for user profiles: save one profile, or read it by user id, with
 * null when absent.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.UserProfile

interface IUserProfileLocalService {

    suspend fun getUserProfileById(userId: String): UserProfile?

    suspend fun saveUserProfile(userProfile: UserProfile)
}
