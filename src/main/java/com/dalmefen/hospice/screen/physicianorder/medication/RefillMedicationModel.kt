/*
 * Holds the refill screen's state, the chosen medication and the patient id, and makes the refill
 * network call through a Koin-injected remote service. It is also a coroutine scope on the UI
 * dispatcher, tied to its own SupervisorJob. patientId is lateinit and must be assigned before it
 * is read.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.requests.RefillMedicationRequest
import com.dalmefen.hospice.model.exceptions.OfflineException
import com.dalmefen.hospice.service.api.services.IMedicationRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

class RefillMedicationModel : CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()
    private val medicationRemoteService: IMedicationRemoteService by inject()

    /**
     * The getter rebuilds the context on each access from the UI dispatcher and the one shared
     * job. Because the job is a SupervisorJob, one failed child coroutine does not cancel the
     * others.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    var medication: Medication? = null
    lateinit var patientId: String
    private val job: Job = SupervisorJob()

    @Throws(OfflineException::class)
    suspend fun refillMedication(request: RefillMedicationRequest): Response<Unit> =
        medicationRemoteService.refillMedication(request)
}
