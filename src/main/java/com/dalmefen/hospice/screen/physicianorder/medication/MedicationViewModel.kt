/*
 * Holds the state behind a patient's medication screen. setBundle copies navigation arguments into
 * fields, and the first patient id it receives starts a background fetch of the patient's
 * reconciliation details. That fetch fills the reconciliation fields and raises a dialog flag that
 * the screen observes and can reset through setShouldShowReconciliationDialog. getMedications
 * loads the patient's medications off the main thread, splits them into active and discontinued
 * lists, and raises the loading flag for the length of the call. Both fetches read patientId, so
 * setBundle must have supplied it first or the lateinit access throws.
 */
package com.dalmefen.hospice.screen.physicianorder.medication

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalmefen.hospice.domain.interactors.FetchPatientDetailByIdUseCase
import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.service.api.services.IMedicationRemoteService
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.MedicationUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MedicationViewModel : ViewModel(), KoinComponent {

    /**
     * Each lateinit field is set only when the bundle carries its key, and reading one that was
     * never set throws.
     */
    lateinit var patientId: String
    lateinit var patientName: String
    lateinit var orderType: String
    lateinit var taskId: String
    lateinit var taskName: String
    lateinit var taskDate : String
    lateinit var medication: Medication
    var physicianName: String? = null

    /**
     * These keep their defaults (0, null, false) until the patient fetch finishes, so readers
     * before then see those defaults.
     */
    var noOfMedicationToReconcile = 0
    var mMedispanReconciliationDeadline: String? = null
    var mbIsMedispan = false

    private val _activeMedications = MutableLiveData<List<Medication>>(emptyList())
    var activeMedications: LiveData<List<Medication>> = _activeMedications

    private val _discontinuedMedications = MutableLiveData<List<Medication>>(emptyList())
    var discontinuedMedications: LiveData<List<Medication>> = _discontinuedMedications

    private val _isLoading = MutableLiveData<Boolean>(false)
    var isLoading: LiveData<Boolean> = _isLoading

    private val _shouldShowReconciliationDialog = MutableLiveData(false)
    var shouldShowReconciliationDialog: LiveData<Boolean> = _shouldShowReconciliationDialog

    private val medicationRemoteService: IMedicationRemoteService by inject()
    private val appDispatchers: IAppDispatchers by inject()
    private val fetchPatientDetailByIdUseCase: FetchPatientDetailByIdUseCase by inject()
    val mPreferenceStore: IPreferencesStore by inject()

    /**
     * A null bundle or a missing key leaves the field as it was, so values from an earlier call
     * are kept.
     */
    fun setBundle(bundle: Bundle?){

        if(bundle!=null) {
            bundle.getString("Order type")?.let { it ->
                orderType = it
            }
            bundle.getString("taskPatientName")?.let { it ->
                patientName = it
            }
            bundle.getString("PatientId")?.let { it ->
                // setBundle runs on every view creation; the patient is fetched only the first time.
                val isFirstPatientId = !::patientId.isInitialized
                patientId = it
                if (isFirstPatientId) fetchPatientAndShowMedicationReconciliationDialog()
            }
            bundle.getString("taskId")?.let {
                taskId=it
            }
            bundle.getString("physician.name")?.let {
                physicianName=it
            }
            bundle.getString("taskName")?.let {
                taskName=it
            }
            bundle.getString("taskDate")?.let {
                taskDate=it
            }
        }
    }

    fun isWorkOfflineModeEnabled(): Boolean {
        val sharedPref =
            mPreferenceStore.getStoreByName("ProfilePrefs")
        // Reads false when the key was never stored.
        return sharedPref.getBoolean("enabledWorkOfflineMode", false)
    }

    fun getNumberOfMedicationToReconcile(): Int{
        return noOfMedicationToReconcile
    }

    fun shouldShowReconciliationWarning(): Boolean {
        // True only when the patient is not Medispan and a non-blank deadline exists. For example,
        // mbIsMedispan false with a deadline gives true, while mbIsMedispan true gives false
        // whatever the deadline.
        return !(mbIsMedispan || mMedispanReconciliationDeadline.isNullOrBlank())
    }

    fun showWarningDialog(): Boolean {
        // Adds a second condition: the deadline must also be before the current date as judged by
        // DateTimeUtil.
        return shouldShowReconciliationWarning() && DateTimeUtil.isBeforeCurrentDate(mMedispanReconciliationDeadline)
    }

    fun setShouldShowReconciliationDialog(show: Boolean) {
        _shouldShowReconciliationDialog.value = show
    }

    private fun fetchPatientAndShowMedicationReconciliationDialog() {
        viewModelScope.launch {
            try {
                // Only the fetch runs on the IO dispatcher; state is updated back on the launching context
                val patient = withContext(appDispatchers.io()) {
                    fetchPatientDetailByIdUseCase.execute(
                        FetchPatientDetailByIdUseCase.Params(
                            patientId
                        )
                    ).patient
                }

                mbIsMedispan = patient.isMedispan
                // A null count throws here and the catch swallows it. mbIsMedispan has already
                // been updated, but the deadline keeps its old value and the dialog flag is never
                // raised.
                noOfMedicationToReconcile = patient.numberOfMedicationToReconcile!!
                mMedispanReconciliationDeadline = patient.medispanReconciliationDeadline

                // Set last so observers react only after all three fields hold the fetched values.
                _shouldShowReconciliationDialog.value = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun getMedications() {
        // This runs on the caller's thread before the launch, and LiveData's value setter requires
        // the main thread.
        _isLoading.value = true
        viewModelScope.launch {
            try {
                withContext(appDispatchers.io()) {
                    val medications = medicationRemoteService.getMedications(patientId)
                    // postValue is used because this block runs on the IO dispatcher, where the
                    // value setter is not allowed.
                    _activeMedications.postValue(MedicationUtil().getActiveMedications(medications))
                    _discontinuedMedications.postValue(MedicationUtil().getDiscontinuedMedications(medications))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block clears the loading flag whether the fetch succeeded or threw.
                // It switches to the UI dispatcher so the value setter runs on the main thread.
                withContext(appDispatchers.ui()) {
                    _isLoading.value = false
                }
            }
        }
    }
}
