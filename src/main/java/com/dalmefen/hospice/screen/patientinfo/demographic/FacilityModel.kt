/*
 * Sends a patient's demographic data to the remote patient service in a coroutine and reports the
 * result through callbacks. The id of mPatientDemographic identifies the patient in the request,
 * so that field must be set before posting. The scope runs work on the injected IO dispatcher, and
 * both callbacks are switched to the UI dispatcher.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataResponse
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FacilityModel : CoroutineScope, KoinComponent {

    var mPatientDemographic: PatientDemographic? = null

    private val mPatientRemoteService: IPatientRemoteService by inject()
    private val appDispatchers: IAppDispatchers by inject()
    /**
     * With a SupervisorJob, one failed launch does not cancel this scope's other running or later
     * launches.
     */
    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    fun postDemographicData(
        request: SaveDemographicDataRequest,
        successCallback: ObjectCallback<SaveDemographicDataResponse>,
        errorCallback: ObjectCallback<Exception>) {

        launch {
            try {
                // If mPatientDemographic or its id is null, the !! throws a NullPointerException,
                // which the catch below hands to errorCallback.
                val response = mPatientRemoteService.postDemographicData(
                    mPatientDemographic?.id!!, request)

                withContext(appDispatchers.ui()) {
                    successCallback.onCallback(response)
                }
            } catch (e: Exception) {
                withContext(appDispatchers.ui()) {
                    errorCallback.onCallback(e)
                }
            }
        }
    }
}
