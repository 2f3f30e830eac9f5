/*
 * Wraps remote medication, lookup and template calls for the add-medication screen. It keeps the
 * order's context (patient, medication being edited, task and physician data) in mutable
 * properties that callers set before use. Each callback-style method launches a coroutine on the
 * UI dispatcher and runs the network call inside withContext on the IO dispatcher. It then reports
 * the result, or any thrown Exception, through the matching callback on the UI context. Template
 * search is the only suspend function, and it leaves threading and error handling to its caller.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.PharmacyIntegrationStatus
import com.dalmefen.hospice.domain.models.Template
import com.dalmefen.hospice.domain.requests.AddMedicationRequest
import com.dalmefen.hospice.domain.requests.MedicationFrequency
import com.dalmefen.hospice.domain.requests.SearchMedicationRequest
import com.dalmefen.hospice.domain.requests.UpdateMedicationRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IMedicationRemoteService
import com.dalmefen.hospice.service.api.services.ITemplatesRemoteServices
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

class AddMedicationModel : CoroutineScope, KoinComponent {
    private val appDispatchers: IAppDispatchers by inject()

    internal val medicationRemoteService: IMedicationRemoteService by inject()

    internal val lookupRemoteService: ILookupRemoteService by inject()

    private val templatesRemoteService: ITemplatesRemoteServices by inject()

    /**
     * Must be assigned before getMedicationsByTerm runs. Reading it earlier throws
     * UninitializedPropertyAccessException, which happens inside that method's try block and so
     * reaches errorCallback.
     */
    lateinit var patientId: String

    /**
     * updateMedication takes the target id from this property, so it must hold the medication
     * being edited before that call.
     */
    var medication: Medication? = null

    var editingOrderSetMedication: Boolean = false

    var pharmacyIntegrationStatus: PharmacyIntegrationStatus? = null

    var taskDate: String? = null

    var taskId: String? = ""

    var physicianName: String = ""

    /**
     * The getter runs on each access, so using job, which is declared below, works. Under the
     * SupervisorJob parent, one failed request does not cancel the others launched from this
     * model.
     */
    override val coroutineContext: CoroutineContext get() = appDispatchers.ui() + job

    private val job: Job = SupervisorJob()

    fun updateMedication(
        updateMedicationRequest: UpdateMedicationRequest,
        successCallback: ObjectCallback<String>,
        errorCallback: ObjectCallback<Exception>
    ) {
        // Only the withContext block moves to IO. After it returns, execution is back on the UI
        // dispatcher, so both callbacks run there.
        launch {
            try {
                val response =
                    withContext(appDispatchers.io()) {
                        medicationRemoteService.updateMedication(
                            medication?.id.toString(),
                            updateMedicationRequest
                        )
                    }
                successCallback.onCallback(response)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun getMedicationsByTerm(
        searchTerm: String,
        successCallback: ObjectCallback<List<Medication>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val medicationsResponse =
                    withContext(appDispatchers.io()) {
                        // The request bundles the search term, every provider id held in the
                        // current session copied into a list, the patient id and the fixed value
                        // 30.
                        medicationRemoteService.getMedicationsByTerm(
                            SearchMedicationRequest(
                                searchTerm,
                                SessionUtil.providerIds.toList(),
                                patientId,
                                30
                            )
                        )
                    }
                // The list from the service goes to successCallback as is, and an empty list still
                // counts as success.
                successCallback.onCallback(medicationsResponse)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    /**
     * There is no dispatcher switch or try/catch here. The call runs in the caller's coroutine
     * context, and any exception propagates to the caller. Only the templates list of the response
     * is returned.
     */
    suspend fun searchTemplatesByTerm(term: String): List<Template> =
        templatesRemoteService.searchTemplatesByTerm(term).templates

    fun getClassifications(
        genericDrugId: String,
        successCallback: ObjectCallback<List<String>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val classificationsResponse =
                    withContext(appDispatchers.io()) {
                        // Classifications are looked up by the generic drug id alone, with no
                        // patient or session data attached.
                        lookupRemoteService.getClassifications(genericDrugId)
                    }
                successCallback.onCallback(classificationsResponse)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun addMedication(
        addMedicationRequest: AddMedicationRequest,
        successCallback: ObjectCallback<String>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val response =
                    withContext(appDispatchers.io()) {
                        // The String returned by saveMedication is passed unchanged to
                        // successCallback.
                        medicationRemoteService.saveMedication(addMedicationRequest)
                    }
                successCallback.onCallback(response)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }

    fun searchFrequency(
        searchTerm: String,
        successCallback: ObjectCallback<List<MedicationFrequency>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val medicationFrequencyResponse =
                    withContext(appDispatchers.io()) {
                        // Frequency search sends only the raw term, unlike medication search,
                        // which adds session and patient data.
                        medicationRemoteService.searchFrequency(searchTerm)
                    }
                successCallback.onCallback(medicationFrequencyResponse)
            } catch (exception: Exception) {
                errorCallback.onCallback(exception)
            }
        }
    }
}
