/*
 * Runs the diagnoses screen of a physician order. setBundle copies patient and task values into
 * the model, and onResume uses them for the title, then loads the list and wires the view. Loading
 * runs in a coroutine and moves to the UI dispatcher for each view update. The same model values
 * are packed into a new Bundle for the add-diagnosis screen, so setBundle has to run before
 * onResume for them to be set.
 */
package com.dalmefen.hospice.screen.physicianorder.diagnoses

import android.os.Bundle

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.util.coroutines.IAppDispatchers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DiagnosesPresenter(
    val view: DiagnosesView,
    val model: DiagnosesModel,
) : BasePresenter(view), CoroutineScope, KoinComponent {

    /**
     * Resolved lazily through Koin; it supplies the UI dispatcher that every view call inside the
     * loading coroutine switches to.
     */
    private val appDispatchers: IAppDispatchers by inject()

    override fun onResume() {
        super.onResume()
        setTitle()
        getDiagnoses()
        view.setSwipeToRefresh()
        view.setClickListeners()
    }

    fun setBundle(bundle: Bundle?) {
        // A null bundle or a missing key leaves the earlier model value as it was instead of
        // clearing it.
        bundle?.let {
            it.getString("PatientId")?.let { patientId ->
                model.patientId = patientId
            }

            it.getString("Order type")?.let { orderType ->
                model.orderType = orderType
            }

            it.getString("taskPatientName")?.let { taskPatientName ->
                model.patientName = taskPatientName
            }

            it.getString("taskId")?.let { taskId ->
                model.taskId = taskId
            }
        }
    }

    private fun setTitle() {
        view.setTitle(model.orderType)
        view.setSubTitle(model.patientName)
    }

    fun getDiagnoses() {
        view.showLoading(true)
        launch {
            try {
                val diagnoses = model.getDiagnoses()
                withContext(appDispatchers.ui()) {
                    // An empty result and a caught failure both end on the no-diagnoses state;
                    // only the failure also shows a toast.
                    if (diagnoses.isEmpty()) {
                        view.showNoDiagnoses()
                    } else {
                        view.showDiagnoses(diagnoses)
                    }
                }
            } catch (error: Exception) {
                withContext(appDispatchers.ui()) {
                    view.showToast(error.localizedMessage)
                    view.showNoDiagnoses()
                }
            } finally {
                // Runs after both a successful load and a caught exception, so the loading and
                // refresh indicators are cleared either way.
                withContext(appDispatchers.ui()) {
                    view.dismissSwipeToRefresh()
                    view.showLoading(false)
                }
            }
        }
    }

    fun navigateToAddDiagnosis() {
        view.navigateToAddDiagnoses(
            Bundle().apply {
                putString("Order type", "Add Diagnosis")
                putString("taskId", model.taskId)
                putString("taskPatientName", model.patientName)
                putString("PatientId", model.patientId)
            }
        )
    }

}
