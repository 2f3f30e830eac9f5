/*
 * Holds the add-infection-report form state and sends the finished report to the remote infection
 * service. The presenter writes the patient, name and date fields directly and reads them back for
 * validation. An empty date string means no date has been chosen yet. postInfectionReport starts a
 * coroutine on the UI dispatcher, runs only the service call on the IO dispatcher, and then
 * reports the result through one of the two callbacks on the UI side.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask

import com.dalmefen.hospice.domain.models.InfectionReportId
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.requests.NewInfectionReportRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.IInfectionRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

class InfectionTaskModel : CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val mInfectionRemoteService: IInfectionRemoteService by inject()
    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the scope, so later posts
     * can still launch.
     */
    private val job: Job = SupervisorJob()

    /**
     * The getter re-reads the injected UI dispatcher on each access and pairs it with the same
     * job, so every launch is a child of that job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job


    var patient: Patient? = null
    var patientId: String? = null
    var patientFirstName: String? = null
    var patientLastName: String? = null
    /**
     * The presenter treats a blank value as "not chosen", so clearing sets "" rather than null.
     */
    var infectionDate: String = ""
    var createdDate: String = ""
    /**
     * Set by the fragment when a visit note launches it with a patient. The presenter skips
     * clearing dependent fields and keeps the patient while this is set.
     */
    private var isLaunchFromSubVisit = false

    fun isLaunchFromSubVisit(launchFromSubVisit: Boolean) {
        this.isLaunchFromSubVisit = launchFromSubVisit
    }

    fun isLaunchFromSubVisit(): Boolean {
        return isLaunchFromSubVisit
    }

    fun deleteInfectionDate() {
        this.infectionDate = ""
    }

    fun deleteCreatedDate() {
        this.createdDate = ""
    }

    fun postInfectionReport(newInfectionReportRequest: NewInfectionReportRequest,
                            successCallback: ObjectCallback<InfectionReportId>,
                            errorCallback: ObjectCallback<Exception>) {
        // The coroutine resumes on the UI dispatcher after withContext, so both callbacks run
        // there.
        launch {
            try {
                val id = withContext(context = appDispatchers.io()) {
                    mInfectionRemoteService.postInfection(newInfectionReportRequest)
                }
                successCallback.onCallback(id)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }


}
