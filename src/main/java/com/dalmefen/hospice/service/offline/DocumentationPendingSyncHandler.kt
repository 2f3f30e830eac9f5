/*
 * Uploads answers that were edited offline for one task, then folds them into the locally stored
 * model. The handler reads the task's changed elements through the element helper and converts
 * them to a map. It sends that map to one of two form endpoints, chosen by task type. Once the
 * upload returns, the same map overwrites matching keys in the offline model and the saved changes
 * are deleted.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.notesV3.RealmElement
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.util.RealmElementConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DocumentationPendingSyncHandler : IPendingSyncHandler, KoinComponent {
    private val mElementHelper: IElementHelper by inject()
    private val mFormRemoteService: IFormRemoteServices by inject()
    private val mRealmElementConverter: RealmElementConverter by inject()
    private val mOfflineDataManager: OfflineDataManager by inject()

    /**
     * An event without a taskId is skipped; if either upload call throws, the local merge and the
     * deletion of saved changes do not run.
     */
    override suspend fun syncOfflineEvent(offlineEvent: OfflineEvent) {
        offlineEvent.taskId?.let { taskId ->
            val savedAnswers =
                    mRealmElementConverter.convertRealmElementsToMap(getSavedOfflineAnswers(taskId))

            if (offlineEvent.taskType == TaskActivities.INFECTION_REPORT.value) {
                mFormRemoteService.saveAnswersInfectionReport(
                        taskId = taskId,
                        answers = savedAnswers
                )
            } else
                mFormRemoteService.saveAnswers(
                        taskId = taskId,
                        answers = savedAnswers
                )

            updateLocalModel(taskId, savedAnswers as Map<String, Any>)
            deleteSavedChanges(taskId)
        }
    }

    /**
     * Changed answers replace local values key by key, so local {a=1, b=2} with changes {b=3} is
     * saved as {a=1, b=3}; keys found only locally stay.
     */
    private suspend fun updateLocalModel(visitId: String, changedAnswers: Map<String, Any>) {
        val localAnswers = mOfflineDataManager.getModelOffline(visitId).toMutableMap()
        changedAnswers.forEach { (key, answer) ->
            localAnswers[key] = answer
        }
        mOfflineDataManager.saveModelOffline(visitId, localAnswers)
    }

    private suspend fun deleteSavedChanges(visitId: String) {
        withContext(Dispatchers.Main) {
            mElementHelper.deleteSavedElements(taskId = visitId)
        }
    }

    private suspend fun getSavedOfflineAnswers(taskId: String): List<RealmElement> =
        withContext(Dispatchers.Main) {
            mElementHelper.getChangedElements(taskId)
        }
}
