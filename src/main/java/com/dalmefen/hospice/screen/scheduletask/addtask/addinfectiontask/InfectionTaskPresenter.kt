/*
 * Drives the add-infection-report screen by turning view events into model updates and screen
 * changes. Input follows a fixed order: patient, then infection date, then created date. Changing
 * an earlier value clears the later ones and disables the add button. While the model's sub-visit
 * flag is set, none of this clearing happens. On submit, it validates the infection date, builds a
 * NewInfectionReportRequest from the model and posts it. On success it either hands the view a
 * Visit built from the returned id or goes back to the schedule.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.InfectionReportId
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.domain.requests.NewInfectionReportRequest
import com.dalmefen.hospice.model.callbacks.ObjectCallback
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.DateTimeUtil

class InfectionTaskPresenter(val mView: InfectionTaskView,
                             val mModel: InfectionTaskModel)
    : BasePresenter(mView) {


    override fun onCreated() {
        super.onCreated()
        // Each of the view's three select methods is called once, at creation, before the date
        // holder is reset.
        initViewClickListeners()
        mView.initializeDateHolder()
    }

    override fun onResume() {
        super.onResume()
        mView.dismissKeyboard()
        // The title is changed only in sub-visit mode, and this runs on every resume.
        if (mModel.isLaunchFromSubVisit()) {
            mView.setTitle(getString(R.string.add_infection_report))
        }
    }

    private fun initViewClickListeners() {
        mView.selectInfectionDate()
        mView.selectCreatedDate()
        mView.selectPatient()
    }

    fun isLaunchFromSubVisit(launchFromSubVisit: Boolean) {
        mModel.isLaunchFromSubVisit(launchFromSubVisit)
    }

    fun selectPatient() {
        mView.navigateToSelectedPatient(mModel.patient)
    }

    /**
     * The infection date can be picked only after a patient id is stored; otherwise an error
     * dialog appears and nothing opens.
     */
    fun updateInfectionDate() {
        if (mModel.patientId != null) {
            mView.setInfectionDate()
        } else {
            showErrorMessage(R.string.message_select_patient_required)
        }
    }

    fun updateCreatedDate() {
        // Outside sub-visit mode, the created date requires an infection date first. In sub-visit
        // mode, it can be picked at any time.
        if (!mModel.isLaunchFromSubVisit() && mModel.infectionDate.isBlank()) {
            showErrorMessage(R.string.message_select_infection_date)
        } else {
            mView.setCreatedDate()
        }
    }

    fun setInfectionDate(date: String) {
        mModel.infectionDate = date
        mView.showInfectionDate(date)
        // A new infection date invalidates the created date, which is cleared and must be picked
        // again before the add button is re-enabled.
        cleanInfectionDate()
    }

    fun setCreatedDate(date: String) {
        // Only a non-blank created date is stored and enables the add button. A blank one just
        // resets the date holder and keeps the old model value.
        if (!date.isBlank()) {
            mModel.createdDate = date
            mView.showCreatedDate(date)
            mView.enableAddNewTask(true)
        } else {
            mView.initializeDateHolder()
        }
    }

    fun setPatient(patient: Patient) {
        mModel.patient = patient
        mModel.patientId = patient.id
        setPatientName(patient.firstName, patient.lastName)
        // A new patient clears both dates through cleanPatient, which cascades into
        // cleanInfectionDate.
        cleanPatient()
    }

    fun setPatientId(id: String?) {
        mModel.patientId = id
        cleanPatient()
    }

    fun setPatientName(firstName: String?, lastName: String?) {
        mModel.patientFirstName = firstName
        mModel.patientLastName = lastName
        // The name is shown surname first. For example, firstName "Ann" and lastName "Lee" display
        // as "Lee Ann".
        mView.showPatient(lastName + " " + firstName)
    }

    private fun showErrorMessage(message: Int) {
        // Loading is hidden first so the dialog is never shown over a spinner. The dialog title is
        // always the generic add-task error.
        mView.showLoading(false)
        mView.showDialog(R.string.message_add_new_task_error, message)
    }

    fun cleanAllField() {
        cleanPatient()
        // In sub-visit mode the patient given at launch is kept. Otherwise it is dropped and the
        // placeholder text is shown.
        if (!mModel.isLaunchFromSubVisit()) {
            mModel.patient = null
            mModel.patientId = null
            mView.showPatient("List")
        }
    }

    private fun cleanPatient() {
        if (!mModel.isLaunchFromSubVisit()) {
            mModel.deleteInfectionDate()
            mView.showInfectionDate(getString(R.string.date_format_hint))
            cleanInfectionDate()
            mView.initializeDateHolder()
            mView.enableAddNewTask(false)
        }
    }

    private fun cleanInfectionDate() {
        if (!mModel.isLaunchFromSubVisit()) {
            mModel.deleteCreatedDate()
            mView.showCreatedDate(getString(R.string.date_format_hint))
            mView.enableAddNewTask(false)
        }
    }

    fun addInfectionReport() {
        // Only the infection date is checked here. The created date and patientId go into the
        // request as stored, and patientId may be null.
        if (mModel.infectionDate.isBlank()) {
            showErrorMessage(R.string.error_message_select_infection_date)
            return
        }
        addInfectionReport(NewInfectionReportRequest(mModel.createdDate, mModel.infectionDate, mModel.patientId, mUserId, null))
    }

    fun addInfectionReport(newInfectionReportRequest: NewInfectionReportRequest) {
        // Loading stays visible until one of the two callbacks hides it.
        mView.showLoading(true)
        mModel.postInfectionReport(newInfectionReportRequest, object : ObjectCallback<InfectionReportId> {
            override fun onCallback(obj: InfectionReportId) {
                mView.showLoading(false)
                mView.showSuccessMessage(R.string.success_infection_report)
                if (mModel.isLaunchFromSubVisit()) {
                    // In sub-visit mode a Visit is built only when the returned id is non-null.
                    // With a null id, the success message still appears but no further navigation
                    // happens.
                    obj.id?.let {
                        // The created date is converted to the API format, the remaining fields
                        // are mostly empty or zero, and the type is set to INFECTION_REPORT.
                        val visit = Visit(obj.id, "",
                                DateTimeUtil.toAPIDateFormat(mModel.createdDate),
                                "", mModel.patientId, "",
                                "", "", "",
                                mModel.patientFirstName, mModel.patientLastName, "",
                                "", false, 0, 0,
                                0.0, 0.0, getUserId(), "", null, null,
                                0, taskType = TaskActivities.INFECTION_REPORT.value)
                        mView.launchInfectionReport(visit)
                    }
                } else {
                    mView.navigateToSchedule()
                }
            }
        }, object : ObjectCallback<Exception> {
            override fun onCallback(obj: Exception) {
                mView.showLoading(false)
                // A null or empty message falls back to a generic error text.
                if (!obj.message.isNullOrEmpty())
                    mView.showError(obj.message!!)
                else
                    mView.showError(getString(R.string.message_add_new_task_error))
            }
        })
    }

}
