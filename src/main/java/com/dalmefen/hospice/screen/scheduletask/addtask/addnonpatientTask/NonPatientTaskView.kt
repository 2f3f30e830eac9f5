/*
 * Contract the presenter drives: it sets up click listeners, updates the activity, branch and date
 * labels, and opens the pickers and the schedule. It also toggles the add button, prepares the
 * shift widgets and shows results or errors.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addnonpatientTask

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate

interface NonPatientTaskView: BaseView {
    fun selectActivityClickListener()
    fun selectBranchClickListener()
    fun selectDateClickListener()
    fun selectAddButtonListener()
    fun setNonPatientTask(data: CustomTask)
    fun initializeDateHolder()
    fun setBranch(data: Branch)
    fun setTaskDate(date: TaskDate)
    fun showNonPatientActivity(data: String)
    fun showBranch(branch: String?)
    fun showDate(repeatOption: String, date: String)
    fun navigateToSelectActivity(taskDate: String, id: String)
    fun navigateToSelectBranch()
    /**
     * Both arguments default to null; the presenter passes only its current task date, which is
     * null before any date is picked.
     */
    fun navigateToSelectDate(date: TaskDate? = null, patient: Patient? = null)
    fun enableAddNewTask(enable: Boolean)
    fun initShiftTime()
    fun initShiftLength()
    fun setShiftStartTime()
    fun showError(message: String)
    fun showSuccessMessage(message: Int)
    fun navigateToSchedule()
}
