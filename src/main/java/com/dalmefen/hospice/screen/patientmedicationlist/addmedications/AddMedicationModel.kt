/*
 * Runs physician-name and classification lookups off the main thread and reports each result
 * through a callback. Every call launches in this scope on the UI dispatcher, moves to the IO
 * dispatcher for the remote request, and then invokes the success or error callback back on the UI
 * dispatcher. All launches share one SupervisorJob, so one failed lookup does not cancel others
 * started from this model. Koin resolves the dependencies lazily on first access.
 */
package com.dalmefen.hospice.screen.patientmedicationlist.addmedications

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PhysicianName
import com.dalmefen.hospice.domain.requests.SearchPhysiciansRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IPhysiciansRemoteServices
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddMedicationModel : CoroutineScope, KoinComponent {
    var patient : Patient? = null
    private val appDispatchers: IAppDispatchers by inject()
    internal val lookupRemoteService : ILookupRemoteService by inject()
    internal val physiciansRemoteServices : IPhysiciansRemoteServices by inject()
    /**
     * Every launch from this model is a child of this job, so cancelling it would stop all pending
     * lookups together.
     */
    private val job: Job = SupervisorJob()

    /**
     * The getter runs on each launch, so appDispatchers is first resolved when the first lookup
     * starts.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    companion object {
        const val RESULT_LIMIT = 50
    }

    fun getPhysiciansByName(term: String, successCallback: ObjectCallback<List<PhysicianName>>, errorCallback: ObjectCallback<Exception>) {
        launch {
            try {
                // Despite its name, this variable holds the physician search response, and only
                // its physicians list is passed on.
                val patients = withContext(appDispatchers.io()) {
                    // First page of 30 results, searching by name rather than NPI number
                    val request = SearchPhysiciansRequest(
                        term,
                        1,
                        30,
                        SessionUtil.providerIds,
                        false)
                    physiciansRemoteServices.searchPhysiciansByName(request)
                }

                // Once withContext returns, execution is back on the UI dispatcher, so the
                // callback runs there.
                successCallback.onCallback(patients.physicians)
            } catch (exception: Exception) {
                // An exception thrown inside withContext is rethrown here and handed to
                // errorCallback instead of propagating into the scope.
                errorCallback.onCallback(exception)
            }
        }
    }

    fun getClassifications(term: String?, successCallback: ObjectCallback<List<String>>, errorCallback: ObjectCallback<Exception>) {
        launch {
            try {
                val patients = withContext(appDispatchers.io()) {
                    // A null term is sent as an empty string, so the service always receives a
                    // non-null term.
                    lookupRemoteService.getClassifications(term ?: "")
                }

                successCallback.onCallback(patients)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

}
