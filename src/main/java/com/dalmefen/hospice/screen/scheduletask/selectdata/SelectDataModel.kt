/*
 * Fetches the lists a scheduling selection screen needs: patients, tasks, non-patient activities,
 * branches and users. Each list comes from a remote service injected through Koin. Every fetch
 * launches a coroutine in this scope, stores it in cancellableJob, and passes either the result or
 * the caught exception to the caller's callbacks. The scope runs on the UI dispatcher, so both
 * callbacks are invoked there. Paging fields, the search query and the selected patient and task
 * ids are kept here as mutable state for callers to read and set.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdata

import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.Patients
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.domain.models.User
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.service.api.services.IBranchRemoteService
import com.dalmefen.hospice.service.api.services.ICustomTaskRemoteService
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.api.services.ITaskRemoteService
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class SelectDataModel : CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val patientRemoteService: IPatientRemoteService by inject()
    private val mTaskRemoteService: ITaskRemoteService by inject()
    private val mCustomTaskWebServices: ICustomTaskRemoteService by inject()
    private val mBranchWebServices: IBranchRemoteService by inject()

    /**
     * This is a getter, so it is evaluated on each access rather than during construction, which
     * means it can safely read job even though job is declared below. Because job is a
     * SupervisorJob, one failed fetch does not cancel the other fetches or the scope.
     */
    override val coroutineContext: CoroutineContext get() = appDispatchers.ui() + job

    /**
     * Each fetch overwrites this reference, so it only ever holds the job launched most recently.
     */
    private var cancellableJob: Job? = null

    private val job: Job = SupervisorJob()

    var mNpaRequest: NonPatientActivityRequest? = null

    var pageNumber: Int = 1
    var pageLength: Int = 20
    var pageCount: Int = 0
    var itemCount: Int = 0

    /**
     * Outside this class, the query can only be changed through changeSearchQuery.
     */
    var searchQuery: String = ""
        private set

    var patientId: String = ""

    var taskId: String = ""

    /**
     * This is lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var startDates: ArrayList<String>

    fun getPatients(
        term: String,
        page: Int,
        pageLength: Int,
        successCallback: ObjectCallback<Patients>,
        errorCallback: ObjectCallback<Exception>
    ) {

        // The other fetches wrap their service call in withContext(appDispatchers.io()), but this
        // one does not, so the call is made from the UI-dispatcher context.
        cancellableJob = launch {
            try {
                val patients = patientRemoteService.getPatientsSlimForMobile(
                    term,
                    page,
                    pageLength,
                    SessionUtil.locationIds
                )
                successCallback.onCallback(patients)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun getTasks(
        patientId: String,
        userId: String,
        startDates: ArrayList<String>,
        successCallback: ObjectCallback<List<Task>>,
        errorCallback: ObjectCallback<Exception>
    ) {

        cancellableJob = launch {
            try {
                // withContext moves only the network call onto the IO dispatcher. When it returns,
                // execution is back on the UI dispatcher, so successCallback runs there.
                val dTasks = withContext(appDispatchers.io()) {
                    mTaskRemoteService.getTasks(patientId, userId, startDates)
                }
                successCallback.onCallback(dTasks)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun getNonPatientActivities(
        request: NonPatientActivityRequest,
        successCallback: ObjectCallback<List<CustomTask>>,
        errorCallback: ObjectCallback<Exception>
    ) {

        cancellableJob = launch {
            try {
                val dResponse = withContext(appDispatchers.io()) {
                    mCustomTaskWebServices.getNonPatientActivities(request)
                }
                successCallback.onCallback(dResponse)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun getAllBranches(
        successCallback: ObjectCallback<List<Branch>>,
        errorCallback: ObjectCallback<Exception>
    ) {

        cancellableJob = launch {
            try {
                val dResponse = withContext(appDispatchers.io()) {
                    mBranchWebServices.getAllBranches()
                }
                successCallback.onCallback(dResponse)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun getUsersByTask(
        term: String,
        taskId: String,
        successCallback: ObjectCallback<List<User>>,
        errorCallback: ObjectCallback<Exception>
    ) {

        cancellableJob = launch {
            try {
                val dUsers = withContext(appDispatchers.io()) {
                    mTaskRemoteService.getUsersByTask(term, taskId)
                }
                successCallback.onCallback(dUsers)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }

    fun changeSearchQuery(query: String) {
        searchQuery = query
    }

    fun cancelRequest() {
        // If no fetch has started yet, this does nothing. Otherwise it cancels only the job
        // launched last. Cancellation is cooperative, so it takes effect at the job's next
        // suspension point.
        cancellableJob?.cancel()
    }
}
