/*
 * Contract the schedule-task presenter uses to drive its fragment. The navigate calls each open a
 * selection screen and take a typed listener that receives the user's choice.
 * removeSelectDataFragment and navigateToSchedule close that screen again, and updateToolbar lets
 * callers set the title directly.
 */
package com.dalmefen.hospice.screen.scheduletask

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest

interface ScheduleTaskView : BaseView {
    fun setOnNavigationClickListener()

    fun navigateToAddNewTask()

    fun displayFragment(containerView: ViewGroup, fragment: Fragment, tag: String)

    fun navigateToSelectBranch(listener: OnDataSelectedListener<Branch>)

    fun navigateToSelectNonPatientActivities(
        req: NonPatientActivityRequest,
        listener: OnDataSelectedListener<CustomTask>,
    )

    /**
     * patient defaults to null, but listener comes after it with no default, so callers who omit
     * patient must pass listener by name.
     */
    fun navigateToSelectPatient(
        patient: Patient? = null,
        listener: OnDataSelectedListener<Patient>,
    )

    /**
     * task can be omitted the same way, with listener then named; patientId is always required.
     */
    fun navigateToSelectTask(
        patientId: String,
        startDates: List<String>?,
        task: Task? = null,
        listener: OnDataSelectedListener<Task>,
    )

    fun navigateToSelectDate(
        date: TaskDate?,
        patient: Patient?,
        listener: OnDataSelectedListener<TaskDate>,
    )

    fun updateToolbar(title: String)

    fun removeSelectDataFragment()

    fun navigateToSchedule()
}
