/*
 * Holds the state and remote calls behind a task's signature screen. takeBundle must run first: it
 * reads the task id, type and date/time from the screen arguments, and for missed visits also
 * builds MissedVisitData. postAssets, putAssetId and uploadFile each launch a coroutine on the UI
 * dispatcher under a shared supervisor job and report through success or error callbacks.
 * updateSignatureTimestamp is a suspend call moved to the IO dispatcher and routed by the stored
 * taskType.
 */
package com.dalmefen.hospice.screen.signature

import android.os.Bundle

import com.dalmefen.hospice.domain.models.AssetToken
import com.dalmefen.hospice.domain.requests.TaskSignatureRequest
import com.dalmefen.hospice.domain.requests.UploadFileRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.callbacks.SimpleCallback
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.service.api.services.IAssetsRemoteService
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.ISecurePreferencesStore

import io.realm.Realm

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SignatureModel : CoroutineScope, KoinComponent {

    private val patientRemoteService: IPatientRemoteService by inject()
    private val mAssetRemoteService: IAssetsRemoteService by inject()
    private val mSecurePreferences: ISecurePreferencesStore by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val formRemoteServices: IFormRemoteServices by inject()
    private val mManagedRealm: IHospiceManagedRealm by inject()
    private val realm: Realm get() = mManagedRealm.realmInstance
    /**
     * SupervisorJob lets one failed launch finish without cancelling sibling coroutines started
     * from this model.
     */
    private val job: Job = SupervisorJob()
    private var bundle: Bundle? = null

    var taskId: String = ""
        private set

    var taskType: TaskActivities = TaskActivities.TASK
        private set

    var date: String = ""
        private set

    var time: String = ""
        private set

    /**
     * Assigned only in takeBundle's missed-visit branch; reading it in any other case throws
     * UninitializedPropertyAccessException.
     */
    lateinit var missedVisitData: MissedVisitData

    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    /**
     * Throws IllegalArgumentException when taskId or the date keys required for the visit kind are
     * missing.
     */
    fun takeBundle(bundle: Bundle) {
        this.bundle = bundle
        taskId = bundle.getString("taskId")
            ?: throw IllegalArgumentException("Task id cannot be null for the missed visit")
        // A missing taskType key falls back to TASK.
        taskType = bundle.getString("taskType")
            ?.let { TaskActivities.fromValue(it) } ?: TaskActivities.TASK
        // isMissedVisit reads this.bundle, so the assignment above must come first.
        if (isMissedVisit()) {
            date = bundle.getString("selectedDateTime")
                ?: throw IllegalArgumentException("Selected date time is null")
            // Missed visits carry one combined value, so date and time both hold selectedDateTime.
            time = date
            missedVisitData = MissedVisitData(
                taskId,
                bundle.getInt("missed_visit_reason"),
                bundle.getBoolean("notify_physician"),
                bundle.getString("notify_physician_id"),
                bundle.getBoolean("notify_case_manager"),
                bundle.getString("notify_case_manager_id"),
                bundle.getString("narrative"),
                date,
                time
            )
        } else {
            date = bundle.getString("selectedDate")
                ?: throw IllegalArgumentException("Selected date is null")
            time = bundle.getString("selectedTime")
                ?: throw IllegalArgumentException("Selected time is null")
        }
    }

    /**
     * Returns false before takeBundle, since bundle is still null then.
     */
    fun isMissedVisit(): Boolean = bundle?.getBoolean("is_missed_visit", false) ?: false

    /**
     * Reads "UserId" from the "ProfilePrefStore" store and yields "" when it is unset.
     */
    fun getPatientId(): String =
        mSecurePreferences.getStoreByName("ProfilePrefStore")
            .getString("UserId", "") ?: ""

    fun postAssets(
        fileName: String,
        fileSize: Int,
        successCallback: ObjectCallback<AssetToken>,
        errorCallback: ObjectCallback<Exception>
    ) {
        // The whole call runs in the try, so a failure goes to errorCallback instead of escaping
        // the launched coroutine.
        launch {
            try {
                // The Int size is widened to Long for the service call.
                val postAssetsResult = mAssetRemoteService.postAssets(fileName, fileSize.toLong())
                successCallback.onCallback(postAssetsResult)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun putAssetId(
        patientId: String,
        assetId: String,
        successCallback: SimpleCallback,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                patientRemoteService.updatePatientAssetId(patientId, assetId)
                successCallback.onCallback()
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun uploadFile(
        accessToken: String,
        filePath: String,
        successCallback: SimpleCallback,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val uploadFileRequest = UploadFileRequest(accessToken, filePath)
                mAssetRemoteService.uploadFile(uploadFileRequest)
                successCallback.onCallback()
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    /**
     * Unlike the callback methods, the caller awaits this call, and exceptions propagate to it.
     */
    suspend fun updateSignatureTimestamp(
        taskId: String,
        taskSignatureRequest: TaskSignatureRequest
    ): Unit = withContext(appDispatchers.io()) {
        // Routing uses the taskType field set by takeBundle, not the taskId argument.
        if (taskType == TaskActivities.INFECTION_REPORT)
            formRemoteServices.saveSignatureTimestampInfectionReport(taskId, taskSignatureRequest)
        else
            formRemoteServices.saveSignatureTimestamp(taskId, taskSignatureRequest)
    }
}
