/*
 * Holds the filter state: the chosen activity, TASK by default, and a date range. The range
 * defaults to DateTimeUtil.getDateWithRange with PAST_TWO_WEEKS and NEXT_TWO_WEEKS, computed when
 * the model is created. resetDate recomputes both bounds with the same calls.
 */
package com.dalmefen.hospice.screen.schedulelist.filtertask

import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.Constant
import com.dalmefen.hospice.util.DateTimeUtil

import java.util.Date

class FilterTaskModel {

    private var mActivity = TaskActivities.TASK

    private var mStartDate = DateTimeUtil.getDateWithRange(Constant.PAST_TWO_WEEKS)

    private var mEndDate = DateTimeUtil.getDateWithRange(Constant.NEXT_TWO_WEEKS)

    fun onTaskSelected(task: TaskActivities) {
        mActivity = task
    }

    fun getActivities() = mActivity

    fun getStartDate(): Date {
        return mStartDate
    }

    fun getEndDate(): Date {
        return mEndDate
    }

    /**
     * Stored as given, with no check that start stays before end.
     */
    fun setStartDate(startDate: Date) {
        mStartDate = startDate
    }

    fun setEndDate(endDate: Date) {
        mEndDate = endDate
    }

    fun resetDate() {
        mStartDate = DateTimeUtil.getDateWithRange(Constant.PAST_TWO_WEEKS)
        mEndDate = DateTimeUtil.getDateWithRange(Constant.NEXT_TWO_WEEKS)
    }
}
