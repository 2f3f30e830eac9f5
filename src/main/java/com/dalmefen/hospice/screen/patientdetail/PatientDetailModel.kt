/*
 * Holds the state of the patient detail screen and reaches the database and permission handler,
 * which Koin injects lazily on first use. The patient property is lateinit, so it must be assigned
 * before anything reads it. The model is itself a CoroutineScope whose context joins the IO
 * dispatcher with a SupervisorJob, so coroutines launched on it run off the main thread and one
 * failing child does not cancel the others. The permission check and the chart-item query pass
 * straight through to the injected services.
 */
package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.domain.models.Diagnosis
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.permissions.PatientChartItem
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.permissions.interfaces.IHospicePermissionHandler
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PatientDetailModel: CoroutineScope, KoinComponent {

    private val appDispatchers by inject<IAppDispatchers>()
    private val hospiceDatabase by inject<IHospiceDatabase>()
    private val hospicePermissionHandler by inject<IHospicePermissionHandler>()

    lateinit var patient: Patient
    var diagnoses: List<Diagnosis>? = null
    private var mIsKeyInformationExpanded: Boolean = false
    /**
     * Null assignments are ignored, so the field keeps its last non-null value and starts out as
     * an empty string.
     */
    var preferredPhone: String? = ""
        set(value) {
            if (value != null) {
                field = value
            }
        }
    var codeStatusEnum: Map<Int, String> = emptyMap()
    /**
     * The getter rebuilds the context on every access from the current IO dispatcher plus the
     * single shared job.
     */
    override val coroutineContext: CoroutineContext get() = appDispatchers.io() + job

    private val job: Job = SupervisorJob()

    fun fetchPatientChartItemPermissions(): List<PatientChartItem> {
        return hospiceDatabase.getPatientChartItemPermissions()
    }

    fun hasEditPatientChartPermission(): Boolean {
        return hospicePermissionHandler.hasPermission(
            PermissionEnum.ParentPermission.PATIENT_CHART,
            PermissionEnum.PermissionAction.EDIT
        )
    }

    fun setIsKeyInformationExpanded(expanded: Boolean) {
        mIsKeyInformationExpanded = expanded
    }

    fun isKeyInformationExpanded(): Boolean {
        return mIsKeyInformationExpanded
    }

    /**
     * Reads diagnoses from the patient passed in, not from the stored patient or the diagnoses
     * field. For example, descriptions "A" and "B" give "A, B", while a null or empty list gives
     * "".
     */
    fun getDiagnosesDescription(patient: Patient): String {
        var diagnosesString = ""
        val diagnoses = patient.diagnoses
        diagnoses?.forEachIndexed { index, diagnosis ->
            diagnosesString += diagnosis.description

            // The separator goes only between entries, so the result never ends with a trailing ",
            // ".
            if (index != diagnoses.lastIndex) {
                diagnosesString += ", "
            }
        }
        return diagnosesString
    }
}
