/*
 * Drives the schedule-task view: on creation it wires the back arrow and opens the add-task
 * screen, and it builds the argument bundles shared by the selection screens.
 */
package com.dalmefen.hospice.screen.scheduletask

import android.os.Bundle
import android.os.Parcelable
import com.dalmefen.hospice.base.BasePresenter

class ScheduleTaskPresenter(private val mView: ScheduleTaskView) :
    BasePresenter(mView) {
    override fun onCreated() {
        super.onCreated()
        mView.setOnNavigationClickListener()
        mView.navigateToAddNewTask()
    }

    fun getBundle(dataType: String, value: Parcelable?): Bundle {
        val bundle = Bundle()
        // Any value, whatever its type, goes under "selectedDate".
        bundle.putParcelable("selectedDate", value)
        bundle.putString("dataType", dataType)
        return bundle
    }
}
