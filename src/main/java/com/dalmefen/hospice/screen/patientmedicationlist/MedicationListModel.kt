/*
 * Splits a patient's medications into active and discontinued by comparing each parsed discontinue
 * date with the current time. It also answers the presenter's reconciliation questions from the
 * patient it holds. That patient must be assigned before either reconciliation method runs, since
 * both read it.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

import com.dalmefen.hospice.domain.models.Medication
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MedicationListModel : CoroutineScope, KoinComponent {
    private val appDispatchers: IAppDispatchers by inject()
    private val job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    /**
     * Assigned through the presenter's setPatient; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var patient: Patient

    fun shouldShowReconciliationWarning(): Boolean {
        var result = false
        // A null deadline makes the safe call yield null, which does not equal true. So only a
        // patient with isMedispan false and a non-blank deadline gets the warning.
        if (!patient.isMedispan && patient.medispanReconciliationDeadline?.isNotBlank() == true) {
            result = true
        }
        return result
    }

    fun getNumberOfMedicationToReconcile(): Int?{
       return patient.numberOfMedicationToReconcile
    }

    fun getDiscontinuedMedications(medications: List<Medication>): List<Medication>{
        val filteredMedications = mutableListOf<Medication>()
        if(medications.isNotEmpty()){
            medications.forEach { medication ->
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val discontinueDate = medication.discontinueDate
                if(discontinueDate != null) {
                    val discontinueDateDate: Date = format.parse(discontinueDate)!!
                    // Only a date strictly earlier than now counts as discontinued. A date equal
                    // to the current millisecond falls into neither this list nor the active one.
                    if(discontinueDateDate.time < Calendar.getInstance().timeInMillis){
                        filteredMedications.add(medication)
                    }
                }
            }
        }
        return filteredMedications
    }

    fun getActiveMedications(medications: List<Medication>): List<Medication>{
        val filteredMedications = mutableListOf<Medication>()
        if(medications.isNotEmpty()){
            medications.forEach { medication ->
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                val discontinueDate = medication.discontinueDate
                if(discontinueDate != null) {
                    val discontinueDateDate: Date = format.parse(discontinueDate)!!
                    if (discontinueDateDate.time > Calendar.getInstance().timeInMillis){
                        filteredMedications.add(medication)
                    }
                } else {
                    filteredMedications.add(medication)
                }
            }
        }
        return filteredMedications
    }
}
