/*
 * Drives the medication list screen: on creation it fills the subtitle and may raise a
 * reconciliation alert, and on every resume it reloads the medications. Loading runs in a
 * coroutine that fetches on the IO dispatcher. It then splits the result through the model into
 * active and discontinued lists for the view. setPatient has to be called before onCreated,
 * because the subtitle, the alert check and each fetch read the model's patient.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

import android.content.DialogInterface
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchMedicationByPatientIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.coroutines.IAppDispatchers
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MedicationListPresenter constructor(private val mView: MedicationListView,
                                          private val mModel: MedicationListModel) : BasePresenter(mView), CoroutineScope, KoinComponent {
    private val appDispatchers: IAppDispatchers by inject()
    override val coroutineContext: CoroutineContext
        get() = appDispatchers.ui() + job

    private val fetchMedicationByPatientIdUseCase: FetchMedicationByPatientIdUseCase by inject()

    override fun onCreated() {
        super.onCreated()
        mView.setSwipeToRefresh()
        setSubTitle()

        // Runs after setSubTitle, and like it reads the patient given to setPatient.
        showMedicationReconciliationDialog()
    }

    private fun showMedicationReconciliationDialog() {
        // The alert appears only when at least one medication awaits reconciliation and the model
        // reports that a warning is due. A null count throws here.
        if (mModel.getNumberOfMedicationToReconcile()!! > 0 && mModel.shouldShowReconciliationWarning()) {
            val dueDate = DateTimeUtil.dateToString(mModel.patient?.medispanReconciliationDeadline!!)
            // A due date that is already past gets the fixed overdue text. Otherwise the date is
            // formatted as month and day into the reminder string.
            val message = if (DateTimeUtil.isBeforeCurrentDate(dueDate)) {
                getString(R.string.medications_beyond_reconciliation_due_date_warning)
            } else {
                String.format(getString(R.string.medication_reconciliation_warning), DateTimeUtil.dateToString(dueDate, "MMM d"))
            }
            // The first button only dismisses the dialog, while the second asks the view to open
            // an external page.
            mView.showDialog(getString(R.string.alert),
                    message, true,
                    getString(R.string.reconcile_Later), getString(R.string.log_in),
                    DialogInterface.OnClickListener { _, _ -> mView.dismissDialog() },
                    DialogInterface.OnClickListener { _, _ ->
                        mView.openURL("https://www.homecare.example")
                    })
        }
    }

    private fun setSubTitle() {
        val patient = mModel.patient
        mView.setSubTitle("${patient.lastName}, ${patient.firstName}")
    }

    override fun onResume() {
        super.onResume()
        getMedications()
    }

    fun getMedications() {
        mView.showLoading(true)

        launch {
            try {
                val patient = mModel.patient
                // The fetch runs off the UI dispatcher and receives the patient id and whether
                // offline mode is on.
                val result = withContext(appDispatchers.io()){
                    fetchMedicationByPatientIdUseCase.execute(FetchMedicationByPatientIdUseCase.Params(patient.id, isWorkOfflineModeEnabled())).medications
                }

                mView.showLoading(false)
                mView.dismissSwipeToRefresh()

                // Both filters run on the same fetched list. So a medication with a future
                // discontinue date shows as active, and it moves to discontinued on a later reload
                // once that date passes.
                withContext(appDispatchers.ui()){
                    val activeMedications = mModel.getActiveMedications(result)
                    val discontinuedMedications = mModel.getDiscontinuedMedications(result)

                    if(activeMedications.isEmpty()) mView.showNoActiveMedicationsFound()
                    else if(activeMedications.isNotEmpty()) mView.showActiveMedications(activeMedications)
                    if(discontinuedMedications.isEmpty()) mView.showNoDiscontinuedMedicationsFound()
                    else if (discontinuedMedications.isNotEmpty()) mView.showDiscontinuedMedications(discontinuedMedications)
                }
            } catch (exc: Exception) {
                // Any failure in fetching or filtering lands here, including an unparsable
                // discontinue date. The loading and refresh indicators are cleared, and the lists
                // shown before stay as they were.
                mView.dismissSwipeToRefresh()
                mView.showLoading(false)
            }
        }

    }

    /**
     * Must precede onCreated, since it fills the model's lateinit patient.
     */
    fun setPatient(patient: Patient) {
        mModel.patient = patient
    }
}
