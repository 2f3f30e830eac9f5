/*
 * Loads a visit's completed-task record, choosing the non-patient or the regular remote call by
 * the visit's task type.
 */
package com.dalmefen.hospice.service.offline

import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities

internal class CompletedTaskFetcher(
    private val visit: Visit,
    private val manager: OfflineDataManager
) {

    suspend fun fetch(): CompletedTask {
        // ignoreCase is false, so only an exact-case match takes the non-patient call; every other
        // value uses getCompletedTaskInfo.
        return if (visit.taskType.equals(
                TaskActivities.NON_PATIENT_ACTIVITY.value,
                false
            )
        ) manager.mTaskRemoteService.getCompletedNonPatientTaskInfo(
            visit.id
        ) else manager.mTaskRemoteService.getCompletedTaskInfo(visit.id)
    }
}
