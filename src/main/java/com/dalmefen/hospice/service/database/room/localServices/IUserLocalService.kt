package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.models.User

/**
 * @description Local Service to provide access to all client users in database
 */

interface IUserLocalService {

    suspend fun insertUser(user: User)
    suspend fun getUserByID(id: String): User
    suspend fun saveUsers(users: List<User>)
    @Throws(NoDataException::class)
    suspend fun getUsers(): List<User>
    suspend fun getPhotoUrl(id: String): String
}
