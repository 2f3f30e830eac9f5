/*
 * Handles the data work for the demographic screen. It checks whether the user may edit the
 * patient chart, posts demographic updates for the patient in mPatientDemographic, and loads the
 * country list. Network calls run as coroutines in this object's own scope, on the injected IO
 * dispatcher. Results return through success and error callbacks, not return values.
 */
package com.dalmefen.hospice.screen.patientinfo.demographic

import com.dalmefen.hospice.domain.models.Country
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.domain.models.SaveDemographicDataRequest
import com.dalmefen.hospice.domain.models.SaveDemographicDataResponse
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.api.services.ILookupRemoteService
import com.dalmefen.hospice.service.api.services.IPatientRemoteService
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@Suppress("TooManyFunctions")
class DemographicModel : CoroutineScope, KoinComponent {
    /**
     * Needs a patient with a non-null id before postDemographicData runs, or the !! throws a
     * NullPointerException, which that method's catch passes to errorCallback.
     */
    var mPatientDemographic: PatientDemographic? = null
    private val mPatientRemoteService: IPatientRemoteService by inject()
    private val appDispatchers: IAppDispatchers by inject()
    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later calls still start.
     */
    private val job: Job = SupervisorJob()

    /**
     * Every launch in this class starts on the IO dispatcher under the shared job.
     */
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.io() + job

    private val mHospicePermissionHandler by inject<IHospicePermissionHandler>()

    fun hasEditPatientChartPermission(): Boolean {
        return mHospicePermissionHandler.hasPermission(
            PermissionEnum.ParentPermission.PATIENT_CHART,
            PermissionEnum.PermissionAction.EDIT
        )
    }

    fun postDemographicData(
        request: SaveDemographicDataRequest,
        successCallback: ObjectCallback<SaveDemographicDataResponse>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                val demographicResponse = mPatientRemoteService.postDemographicData(
                    mPatientDemographic?.id!!, request
                )
                successCallback.onCallback(demographicResponse)
            } catch (e: Exception) {
                // Only the error path switches to the UI dispatcher. successCallback above is
                // called directly inside the IO-based coroutine.
                withContext(appDispatchers.ui()) {
                    errorCallback.onCallback(e)
                }
            }
        }
    }

    private val lookupRemoteService: ILookupRemoteService by inject()

    @Suppress("TooGenericExceptionCaught")
    fun getCountry(
        successCallback: ObjectCallback<List<Country>>,
        errorCallback: ObjectCallback<Exception>
    ) {
        launch {
            try {
                // The scope already runs on IO, and both callbacks run in the launching
                // coroutine's context.
                val countries = withContext(appDispatchers.io()) {
                    lookupRemoteService.getCountries()
                }
                successCallback.onCallback(countries)
            } catch (e: Exception) {
                errorCallback.onCallback(e)
            }

        }
    }
}
