package com.dalmefen.hospice.screen.scheduletask.addtask.addinfectiontask

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit

/**
 * Screen contract that the presenter calls to open pickers, show the chosen patient and dates,
 * toggle the add button, report results and navigate. Date values arrive as already formatted
 * strings, and messages arrive either as string resource ids or as plain text.
 */
interface InfectionTaskView: BaseView {

    fun setPatient(patient: Patient)

    fun showPatient(patient: String)

    fun selectPatient()

    fun setInfectionDate()

    fun initializeDateHolder()

    fun setCreatedDate()

    fun selectInfectionDate()

    fun selectCreatedDate()

    fun showInfectionDate(date: String)

    fun showCreatedDate(date: String)

    fun enableAddNewTask(enabled: Boolean)

    fun showSuccessMessage(message: Int)

    fun launchInfectionReport(visit: Visit)

    /**
     * The presenter passes the model's current patient here, which is null until a patient has
     * been set.
     */
    fun navigateToSelectedPatient(patient: Patient? = null)

    fun navigateToSchedule()

    fun showError(message: String)

}
