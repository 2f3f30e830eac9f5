package com.dalmefen.hospice.screen.schedulelist.filtertask

import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.DateTimeUtil

import java.util.Date

class FilterTaskModel {

    private var mActivity = TaskActivities.TASK

    private var mStartDate = DateTimeUtil.getDateWithRange(-14)

    private var mEndDate = DateTimeUtil.getDateWithRange(14)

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

    fun setStartDate(startDate: Date) {
        mStartDate = startDate
    }

    fun setEndDate(endDate: Date) {
        mEndDate = endDate
    }

    /**
     * Both bounds are recomputed from the time of this call, not from when the model was created,
     * and the selected activity is kept.
     */
    fun resetDate() {
        mStartDate = DateTimeUtil.getDateWithRange(-14)
        mEndDate = DateTimeUtil.getDateWithRange(14)
    }
}
