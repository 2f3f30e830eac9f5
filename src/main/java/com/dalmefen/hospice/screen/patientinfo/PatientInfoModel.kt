/*
 * Holds the currently selected patient and its demographic record, and fetches demographic data
 * from a remote service, reporting the result through callbacks. Its dependencies are injected
 * lazily through Koin. Coroutines start on the UI dispatcher under a SupervisorJob, and the
 * network call moves to the IO dispatcher. The patient and patientDemographic fields are plain
 * mutable state, and getPatientDemographicById does not assign either of them.
 */
package com.dalmefen.hospice.screen.patientinfo

import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext

/**
 * @brief Contains properties regarding current patient
 **/

class PatientInfoModel : CoroutineScope, KoinComponent {

    private val appDispatchers: IAppDispatchers by inject()

    /**
     * Computed on every access, so the job declared further down is read only when a coroutine
     * starts. With a SupervisorJob, one failed launch does not cancel the others.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val mPatientWebService: IPatientRemoteService by inject()
    private val mHospicePermissionHandler: IHospicePermissionHandler by inject()

    var patientDemographic: PatientDemographic? = null
    var patient: Patient? = null
    private val job = SupervisorJob()

    /**
     * Asks the permission handler for the VIEW action on the ALLERGIES parent permission.
     */
    fun hasViewAllergyPermission(): Boolean {
        return mHospicePermissionHandler.hasPermission(
            PermissionEnum.ParentPermission.ALLERGIES, PermissionEnum.PermissionAction.VIEW
        )
    }

    fun getPatientDemographicById(
        id: String,
        successCallback: ObjectCallback<PatientDemographic>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                // withContext suspends until the IO work finishes, then resumes on the UI
                // dispatcher, so both callbacks run there.
                val response = withContext(appDispatchers.io()) {
                    mPatientWebService.getPatientDemographicById(id)
                }
                // This call sits inside the try, so an exception thrown by the success callback
                // itself is also passed to errorCallback.
                successCallback.onCallback(response)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }
        }
    }
}
