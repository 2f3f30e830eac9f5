/*
 * Fetches a task's PDF bytes for display, picking the remote endpoint by task type and falling
 * back to a stored copy when the remote call throws OfflineException. setExtras must run before
 * getPDFDocumentData, because the task type is lateinit. The fetch runs on the IO dispatcher, and
 * remote results or non-offline failures are handed back on the UI dispatcher.
 */
package com.dalmefen.hospice.screen.formbuilder.show_pdf

import android.os.Bundle
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IFormRemoteServices
import com.dalmefen.hospice.service.repository.interfaces.IVisitRepository
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class ShowPDFModel : CoroutineScope, KoinComponent {

    private lateinit var mTaskType: TaskActivities

    private val mFormRemoteServices: IFormRemoteServices by inject()
    private val mVisitRepository: IVisitRepository by inject()
    private val appDispatchers: IAppDispatchers by inject()

    /**
     * A SupervisorJob keeps one failed launch from cancelling the scope for later fetches.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + appDispatchers.io()

    /**
     * Stays "" when the bundle has no "taskId" key.
     */
    var taskId = ""

    val taskType: TaskActivities
        get() = mTaskType

    fun setExtras(bundle: Bundle) {
        bundle.getString("taskId")?.let {
            taskId = it
        }

        // A missing "taskType" key leaves mTaskType uninitialised.
        bundle.getString("taskType")?.let {
            mTaskType = TaskActivities.fromValue(it) as TaskActivities
        }
    }

    fun getPDFDocumentData(onSuccess: (ByteArray) -> Unit, onFail: (Exception) -> Unit) {
        launch {
            try {
                // If setExtras never set the type, reading mTaskType throws
                // UninitializedPropertyAccessException, which the catch below passes to onFail.
                val response = if(mTaskType == TaskActivities.INFECTION_REPORT){
                    mFormRemoteServices.getDocumentPDFInfectionReport(taskId)
                }else{
                    mFormRemoteServices.getDocumentPDF(taskId)
                }
                withContext(appDispatchers.ui()) {
                    onSuccess(response)
                }
            } catch (exception: Exception) {
                withContext(appDispatchers.ui()) {
                    if (exception is OfflineException) { //for offline mode load the pdf document from the visit repository
                        loadOfflineDocument(onSuccess, onFail)
                    } else {
                        onFail(exception)
                    }
                }
            }
        }
    }

    /**
     * Looks up the locally saved document by the same taskId and routes the repository's success
     * or error to the caller's callbacks.
     */
    fun loadOfflineDocument(onSuccess: (ByteArray) -> Unit, onFail: (Exception) -> Unit) {
        mVisitRepository.loadPDFDocument(taskId, ObjectCallback {
            onSuccess(it)
        }, ObjectCallback {
            onFail(it)
        })
    }
}
