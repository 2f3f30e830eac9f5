/*
 * Declares suspending storage for completed tasks, saved one at a time and read back by visit id,
 * with null when none exists.
 */
package com.dalmefen.hospice.service.database.room.localServices

import com.dalmefen.hospice.domain.models.CompletedTask

interface ICompletedTaskLocalService {

    suspend fun saveCompletedTask(completedTask: CompletedTask)

    suspend fun getCompletedTask(visitId: String): CompletedTask?
}
