/*
 * Adapts UserDao to IUserLocalService, mapping users between domain and DB forms. The read methods
 * turn empty or missing results into NoDataException rather than returning empty values.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.exceptions.NoDataException
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.service.database.room.daos.UserDao
import com.dalmefen.hospice.service.database.room.localServices.IUserLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class UserLocalServiceProvider(private val userDao: UserDao): IUserLocalService {
    override suspend fun insertUser(user: User) =
        userDao.insertUser(user.toDB())

    override suspend fun saveUsers(users: List<User>) =
        userDao.saveUsers(users.map { it.toDB() })

    /**
     * An empty users table throws instead of returning an empty list, so callers must catch
     * NoDataException to detect the empty case.
     */
    override suspend fun getUsers(): List<User> =
        userDao.getAllUsers().toDomain().takeIf { it.isNotEmpty() } ?: throw NoDataException("No users in the local db")

    /**
     * A null row from the DAO becomes NoDataException. The message does not include the id that
     * was looked up.
     */
    override suspend fun getUserByID(id: String): User =
        userDao.getUserById(id)?.toDomain() ?: throw NoDataException("Unable to find user with id")

    override suspend fun getPhotoUrl(id: String): String =
        userDao.getPhotoUrl(id)
}
