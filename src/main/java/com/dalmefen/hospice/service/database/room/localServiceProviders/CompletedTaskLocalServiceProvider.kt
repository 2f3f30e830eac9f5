/*
 * Saves a completed task and looks one up by visit id, converting between domain and database
 * forms with the shared mappers.
 */
package com.dalmefen.hospice.service.database.room.localServiceProviders

import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.service.database.room.daos.CompletedTaskDao
import com.dalmefen.hospice.service.database.room.localServices.ICompletedTaskLocalService
import com.dalmefen.hospice.service.mappers.toDB
import com.dalmefen.hospice.service.mappers.toDomain

class CompletedTaskLocalServiceProvider(private val completedTaskDao: CompletedTaskDao): ICompletedTaskLocalService{
    override suspend fun saveCompletedTask(completedTask: CompletedTask) {
        completedTaskDao.saveCompletedTask(completedTask.toDB())
    }

    override suspend fun getCompletedTask(visitId: String): CompletedTask? =
        completedTaskDao.getCompletedTaskById(visitId).toDomain()

}
