/*
 * Declares the operations the filter presenter calls on its screen: wiring listeners, marking
 * selections, showing preformatted date strings and navigating with the chosen filter.
 */
package com.dalmefen.hospice.screen.schedulelist.filtertask

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.enums.TaskActivities
import java.util.Date

interface FilterTaskView:BaseView {
    fun setInfectionReportClickListener()
    fun setNonPatientClickListener()
    fun setTaskClickListener()
    fun onInfectionTaskSelected()
    fun onTaskSelected()
    fun onNonPatientTaskSelected()
    fun setOnNavigationClickListener()
    fun updateStartDate(date:String)
    fun updateEndDate(date:String)
    fun setStartDateClicked()
    fun setEndDateClicked()
    fun onApplyButtonClicked()
    /**
     * Takes one TaskActivities value, which the presenter reads from the model's getActivities.
     */
    fun navigateToScheduleTab(startDate: Date, endDate: Date, task: TaskActivities)
}
