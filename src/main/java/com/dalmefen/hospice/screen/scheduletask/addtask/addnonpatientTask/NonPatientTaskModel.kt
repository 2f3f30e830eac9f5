/*
 * Holds the form state for scheduling a task that is not tied to a patient, and sends the finished
 * request to the remote task service. The screen sets the public fields and calls the setter and
 * delete methods. postNonPatientTask then runs the network call on the IO dispatcher and reports
 * back on the UI dispatcher through one of two callbacks.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addnonpatientTask

import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.TaskIds
import com.dalmefen.hospice.domain.requests.NewNonPatientTaskScheduleRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.task.Shift
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NonPatientTaskModel : CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mTaskRemoteService: ITaskRemoteService by inject()
    private val mSharedPreferences: ISecurePreferencesStore by inject()

    var mBranch : Branch? = null
    /**
     * Never null; setShift changes this one instance in place rather than replacing it.
     */
    var mShift = Shift()
    var mTaskDate: TaskDate? = null
    var mCustomTask: CustomTask? = null
    var mUserId = ""
    var mOnCall = false
    var enableShift = false
    var mStartDate = ""
    var mEndDate = ""

    fun setShift(hour: Int, minute: Int, is24Hours: Boolean) {

        mShift.hour = hour
        mShift.minute = minute
        mShift.is24Hours = is24Hours

    }

    fun deleteTaskDate() {
        mTaskDate = null
    }

    fun deleteActivity() {
        mCustomTask = null
    }

    fun deleteBranch() {
        mBranch = null
    }

    /**
     * Returns at once. On success the ids reach successCallback, and any Exception goes to
     * errorCallback; both callbacks run on the UI dispatcher.
     */
    fun postNonPatientTask(newNonPatientTaskScheduleRequest: NewNonPatientTaskScheduleRequest, successCallback: ObjectCallback<TaskIds>, errorCallback: ObjectCallback<Exception>) {

        launch {
            try {
                val taskIds = withContext(appDispatchers.io()){
                    mTaskRemoteService.postNonPatientTasks(newNonPatientTaskScheduleRequest)
                }
                // This call is inside the try, so an exception thrown by successCallback itself is
                // also passed to errorCallback.
                successCallback.onCallback(taskIds)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    /**
     * With a supervisor job, one failed launch does not cancel the other coroutines started from
     * this scope.
     */
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job


}
