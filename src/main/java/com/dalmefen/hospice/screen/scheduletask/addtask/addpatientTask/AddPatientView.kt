/*
 * Declares the contract for the screen that adds a task to a patient's schedule. Its methods set
 * up the payer, shift and date inputs, show the chosen patient, task and date, report success or
 * errors, and open the selection screens or the schedule.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Payer
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.model.task.TaskDate
import org.threeten.bp.ZonedDateTime
import java.util.ArrayList

interface AddPatientView: BaseView {

    fun initPayerSpinner()

    fun initShiftTime()

    fun initShiftLength()

    fun initializeDateHolder()

    fun setPayerTypeData(
        payerTypes: List<HospiceEnum>,
        payers: ArrayList<Payer>
    )

    fun setShiftClickListener()

    fun setStartTime()

    fun showSuccessMessage(message: Int)

    fun showError(message: String)

    fun showDate(
        repeatOption: String,
        date: String
    )

    fun showTask(task: Task?)

    fun showPatient(patient: String)

    fun selectTask(task: Task)

    fun setPatient(patient: Patient)

    fun setTaskDate(taskDate: TaskDate)

    fun loadPayerSpinnerData(payers: List<Payer>)

    /**
     * A null startDates or task is accepted, so the task picker can open before any date or task
     * has been chosen.
     */
    fun navigateToSelectTask(
        patientId: String,
        startDates: List<ZonedDateTime>?,
        task: Task?
    )

    /**
     * Both arguments default to null, so callers can open the date picker with no prior date or
     * patient.
     */
    fun navigateToSelectDate(
        date: TaskDate? = null,
        patient: Patient? = null
    )

    fun navigateToSelectedPatient(patient: Patient? = null)

    fun navigateToSchedule()

    /**
     * Controls whether the add-task action is available.
     */
    fun enableAddNewTask(enable: Boolean)
    fun showPatientBenefitPeriod(patient: Patient?)
    fun selectPatientClickListener()
    fun selectTaskClickListener()
    fun selectDateClickListener()
    fun selectAddButtonClickListener()
}
