/*
 * Drives a patient's plan-of-care menu: setBundle loads the patient into the model, onCreated
 * shows their name as the subtitle, and each selection routes to a view navigation. The
 * comprehensive plan opens at once with a Visit built from patient fields, while the hospice aide
 * and homemaker plans fetch the discipline's plans, then the first plan's task details, and open a
 * read-only form. setBundle must run before anything reads the patient.
 */
package com.dalmefen.hospice.screen.planofcare

import android.os.Bundle

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.interactors.FetchPlanOfCareByDisciplineUseCase
import com.dalmefen.hospice.domain.interactors.FetchTaskDetailsByTaskIdUseCase
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.POCDiscipline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PlanOfCarePresenter(
    private val mView: PlanOfCareView,
    private val mModel: PlanOfCareModel
) : BasePresenter(mView), KoinComponent, CoroutineScope {

    private val fetchPlanOfCareByDisciplineUseCase by inject<FetchPlanOfCareByDisciplineUseCase>()
    internal val fetchTaskDetailsByTaskIdUseCase by inject<FetchTaskDetailsByTaskIdUseCase>()

    /**
     * Must run before onCreated, which reads the patient; a null bundle or a missing "patient"
     * entry leaves the model's patient unchanged.
     */
    fun setBundle(bundle: Bundle?) {
        bundle?.let {
            bundle.getParcelable<Patient>("patient")?.let { mModel.patient = it }
        }
    }

    override fun onCreated() {
        super.onCreated()
        // Joined with a comma, so first name Ann and last name Lee show as "Ann, Lee", unlike the
        // space-separated name given to the profile screen.
        mView.setSubTitle("${mModel.patient.firstName}, ${mModel.patient.lastName}")
    }

    fun onPlanOfCareProfileSelected() {
        val bundle = Bundle()
        bundle.putString("PatientId", mModel.patient.id)
        bundle.putString("taskPatientName", "${mModel.patient.firstName} ${mModel.patient.lastName}")
        mView.navigateToPlanOfCareProfile(bundle)
    }

    fun onHospiceAidePOCSelected() {
        navigateToPlanOfCareByDiscipline(POCDiscipline.HOSPICE_AIDE_PLAN_OF_CARE)
    }

    fun onHomemakerPOCSelected() {
        navigateToPlanOfCareByDiscipline(POCDiscipline.HOMEMAKER_PLAN_OF_CARE)
    }

    fun onComprehensivePOCSelected() {
        navigateToPlanOfCareByDiscipline(POCDiscipline.COMPREHENSIVE_PLAN_OF_CARE)
    }

    private fun navigateToPlanOfCareByDiscipline(discipline: POCDiscipline) {
        // The comprehensive plan of care opens directly; other disciplines load the first plan's task as a read-only form
        if (discipline == POCDiscipline.COMPREHENSIVE_PLAN_OF_CARE) {
            mView.navigateToComprehensivePOC(Visit(
                firstName = mModel.patient.firstName,
                lastName = mModel.patient.lastName,
                patientId = mModel.patient.id
            ))
            return
        }
        // Cleared at the end of the coroutine, whether the fetches succeed or an exception is
        // caught and toasted.
        mView.showLoading(true)
        launch {
            try {
                val planOfCare = fetchPlanOfCareByDisciplineUseCase.execute(FetchPlanOfCareByDisciplineUseCase.Params(
                    patientId = mModel.patient.id,
                    discipline = discipline.discipline.toString()
                )).planOfCare

                // No plan for this discipline shows a dialog and navigates nowhere.
                if (planOfCare.isEmpty()) {
                    mView.showDialog("Hospice", getString(R.string.no_plan_of_care_associated))
                } else {
                    // Only the first plan is opened, and its id doubles as the task id for the
                    // detail lookup.
                    val firstPlanOfCare = planOfCare.first()
                    val referenceNumber = firstPlanOfCare.id

                    // The detail fetch runs on the dispatcher from appDispatcher.io() and resumes
                    // in the launch scope with the result.
                    val taskDetail = withContext(appDispatcher.io()) {
                        fetchTaskDetailsByTaskIdUseCase.execute(FetchTaskDetailsByTaskIdUseCase.Params(
                            taskId = referenceNumber
                        )).taskDetail
                    }

                    // Arguments are positional, so their order must match Visit's constructor;
                    // fields the task detail lacks get empty strings, false and zeros.
                    val visit = Visit(
                        referenceNumber,
                        firstPlanOfCare.name,
                        taskDetail.startDate,
                        taskDetail.endDate,
                        taskDetail.patientId,
                        "",
                        "",
                        "",
                        taskDetail.status,
                        taskDetail.userFirstName,
                        taskDetail.userLastName,
                        "",
                        taskDetail.associatedTaskId,
                        false,
                        0,
                        0,
                        0.0,
                        0.0,
                        getUserId()
                    )
                    // Inside apply, this is the new bundle, so the form receives the visit flagged
                    // read-only.
                    Bundle().apply {
                        putParcelable("Visit", visit)
                        putBoolean("read_only", true)
                        mView.navigateToForm(this)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mView.showToast(R.string.unable_to_load_note)
            }
            mView.showLoading(false)
        }
    }
}
