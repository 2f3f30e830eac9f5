/*
 * Declares what the task-date screen must offer: reading the chosen TaskDate, wiring the list,
 * click and repeat-option listeners, and showing or filling the start, end and schedule-date
 * fields. It also refreshes the date list, enables the button, warns about past dates, shows the
 * benefit period and navigates onward.
 */
package com.dalmefen.hospice.screen.scheduletask.selectdate

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.model.task.TaskDate
import org.threeten.bp.ZonedDateTime

interface SelectTaskDateView : BaseView {
    fun getSelectedDate(): TaskDate
    fun setupList()
    fun setupOnClickListener()
    fun setupRepeatOptionSelectListener()
    fun updateStartDate(startDate: String)
    fun updateEndDate(endDate: String)
    fun updateScheduleDates(scheduleDate: String)
    fun showMultipleSelect(show: Boolean)
    fun showStartDate(show: Boolean, option: Int)
    fun showEndDate(show: Boolean)
    fun showScheduleDates(show: Boolean)
    fun setRepeatDefaultSelection()
    fun setRepeatOption(option: Int)
    fun updateList(dates: List<ZonedDateTime>)
    fun enableButton(enable: Boolean)
    fun showPastDateAlert()
    fun setBenefitPeriod(period: String)
    fun navigateToTaskFragment()
}
