/*
 * Keeps the schedule screen's selected activity and date range in a ViewModel so they survive
 * configuration changes.
 */
package com.dalmefen.hospice.screen.schedulelist

import androidx.lifecycle.ViewModel

import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil

/**
 * ViewModel class for the Schedule list screen.
 */
class ScheduleViewModel : ViewModel() {
    var currentActivity: TaskActivities = TaskActivities.TASK
    /**
     * Computed once at creation; reassign to move the range.
     */
    var beginDate: String = DateTimeUtil.getDateStringWithRange(Constant.PAST_TWO_WEEKS)
    var endDate: String = DateTimeUtil.getDateStringWithRange(Constant.NEXT_TWO_WEEKS)
}
