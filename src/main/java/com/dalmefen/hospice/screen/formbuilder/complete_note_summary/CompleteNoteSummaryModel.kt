/*
 * Holds the data behind a completed-note summary and fetches what it shows. setExtras copies the
 * launching Bundle into properties. It must run before getCompletedNoteInfo, which reads taskType
 * to choose which completed-task endpoint to call. Each suspend fetcher moves to the IO dispatcher
 * and returns the remote result to the caller's context. loadTaskDetail instead hands its
 * callbacks to the visit repository.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note_summary

import android.os.Bundle
import com.dalmefen.hospice.domain.models.AssetId
import com.dalmefen.hospice.domain.models.CompletedTask
import com.dalmefen.hospice.domain.models.Infection
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IInfectionRemoteService
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class CompleteNoteSummaryModel : CoroutineScope, KoinComponent {
    /**
     * A SupervisorJob means a failing child coroutine does not cancel the scope or its other
     * children.
     */
    private val job: Job = SupervisorJob()

    /**
     * Built on each access: coroutines launched here start on the UI dispatcher and are tied to
     * job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui().plus(job)

    var taskId: String? = null
        private set
    var patientName: String? = null
        private set
    /**
     * Reading this before setExtras throws UninitializedPropertyAccessException.
     */
    lateinit var taskType: TaskActivities
        private set
    var clinicianName: String? = null
        private set
    var isMissedVisit: Boolean = false
        private set
    /**
     * Unlike the fields above, these two can also be written from outside the class.
     */
    var signatureDate: String? = null
    var signatureTime: String? = null

    private val mAssetRemoteService: IAssetsRemoteService by inject()
    private val mVisitRepository: IVisitRepository by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val taskRemoteService: ITaskRemoteService by inject()
    private val mInfectionRemoteService: IInfectionRemoteService by inject()

    fun loadTaskDetail(
        taskId: String,
        successCallback: ObjectCallback<CompletedTask>,
        errorCallback: ObjectCallback<Exception>
    ) {
        mVisitRepository.loadTaskDetail(taskId, successCallback, errorCallback)
    }

    suspend fun getCompletedNoteInfo(taskId: String): CompletedTask {
        return withContext(appDispatchers.io()) {
            // For example, NON_PATIENT_ACTIVITY uses the non-patient endpoint, while TASK and
            // every other value fall to getCompletedTaskInfo.
            when (taskType) {
                TaskActivities.NON_PATIENT_ACTIVITY -> taskRemoteService.getCompletedNonPatientTaskInfo(
                    taskId
                )
                else -> taskRemoteService.getCompletedTaskInfo(taskId)
            }

        }
    }

    suspend fun getInfectionNoteInfo(id: String): Infection {
        return withContext(appDispatchers.io()) {
            mInfectionRemoteService.getInfection(id)
        }
    }

    suspend fun getSignatureAssetId(taskId: String): AssetId {
        return withContext(appDispatchers.io()) {
            taskRemoteService.getSignatureAssetId(taskId)
        }
    }

    suspend fun getSignatureAssetUrl(assetId: String): String {
        return withContext(appDispatchers.io()) {
            mAssetRemoteService.getAssetUrl(assetId)
        }
    }

    fun setExtras(bundle: Bundle) {
        taskId = bundle.getString("taskId")
        patientName = bundle.getString("PatientName")
        // Falls back to TASK if the key is absent or the safe cast yields null, so taskType is
        // always set afterwards.
        taskType =
            bundle.getString("taskType")?.let { TaskActivities.fromValue(it) as? TaskActivities }
                ?: TaskActivities.TASK
        clinicianName = bundle.getString("ClinicianName")
        // Defaults to false when the Bundle lacks the key.
        isMissedVisit = bundle.getBoolean("is_missed_visit", false)
        signatureDate = bundle.getString("selectedDate")
        signatureTime = bundle.getString("selectedTime")
    }
}
