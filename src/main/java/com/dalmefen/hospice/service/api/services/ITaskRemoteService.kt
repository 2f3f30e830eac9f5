/*
 * Declares suspend calls that list tasks for a patient and user over several start dates and
 * schedule patient or non-patient tasks, each returning TaskIds. It also covers finding users for
 * a task and reading completed-task details or a signature asset id.
 */
package com.dalmefen.hospice.service.api.services

import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.domain.requests.NewNonPatientTaskScheduleRequest
import com.dalmefen.hospice.domain.requests.NewTaskScheduleRequest
import java.util.ArrayList

interface ITaskRemoteService {
    /**
     * startDates is typed as ArrayList, so a read-only List must be copied into one before
     * calling.
     */
    suspend fun getTasks(patientId:String, userId:String, startDates:ArrayList<String>): List<Task>
    suspend fun postNonPatientTasks(newNonPatientTaskScheduleRequest: NewNonPatientTaskScheduleRequest): TaskIds
    suspend fun getUsersByTask(term: String, taskId: String): List<User>
    suspend fun postTasks(newTaskScheduleRequest: NewTaskScheduleRequest): TaskIds
    suspend fun getCompletedTaskInfo(taskId: String):CompletedTask
    suspend fun getSignatureAssetId(taskId: String): AssetId

    suspend fun getCompletedNonPatientTaskInfo(taskId: String):CompletedTask

}
