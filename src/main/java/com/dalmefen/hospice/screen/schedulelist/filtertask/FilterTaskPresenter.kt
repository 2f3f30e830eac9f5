/*
 * Keeps a date range and an activity filter in step between a screen and its model. Each choice
 * updates the view's display and is stored in the model. Applying the filter reads every value
 * back from the model. onCreated wires up the listeners and shows the stored dates, and onPause
 * resets the dates and shows them again.
 */
package com.dalmefen.hospice.screen.schedulelist.filtertask

import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.util.DateTimeUtil
import java.util.Date

class FilterTaskPresenter(val mView:FilterTaskView,val mModel:FilterTaskModel):BasePresenter(mView) {
    override fun onCreated() {
        super.onCreated()
        initClickListener()
        mView.setOnNavigationClickListener()
        // The view receives dates only as strings formatted by DateTimeUtil.getPostedDate, never
        // as Date objects.
        mView.updateStartDate(DateTimeUtil.getPostedDate(mModel.getStartDate()))
        mView.updateEndDate(DateTimeUtil.getPostedDate(mModel.getEndDate()))
    }

    private fun initClickListener(){
        mView.setInfectionReportClickListener()
        mView.setNonPatientClickListener()
        mView.setTaskClickListener()
        mView.setStartDateClicked()
        mView.setEndDateClicked()
        mView.onApplyButtonClicked()
    }

    fun selectTask(task:TaskActivities){
        mView.onTaskSelected()
        mModel.onTaskSelected(task)
    }

    /**
     * The three selectors differ only in which view callback marks the selection; all of them
     * store the task through the same model call.
     */
    fun selectInfectionActivity(task: TaskActivities){
        mView.onInfectionTaskSelected()
        mModel.onTaskSelected(task)
    }

    fun selectNonPatientActivities(task: TaskActivities){
        mView.onNonPatientTaskSelected()
        mModel.onTaskSelected(task)
    }


    fun setStartDate(startDate: Date){
        mView.updateStartDate(DateTimeUtil.getPostedDate(startDate))
        mModel.setStartDate(startDate)
    }

    fun setEndDate(endDate: Date){
        mView.updateEndDate(DateTimeUtil.getPostedDate(endDate))
        mModel.setEndDate(endDate)
    }

    fun navigateToSchedule(){
        // Reads all three values when called, so whatever the setters and selectors last stored is
        // what gets sent.
        mView.navigateToScheduleTab(mModel.getStartDate(),mModel.getEndDate(),mModel.getActivities())
    }

    fun getStartDate():Date{
        return mModel.getStartDate()
    }

    override fun onPause() {
        super.onPause()
        // The reset runs before the redraw so the labels show the reset dates, not the ones picked
        // before the pause.
        mModel.resetDate()
        mView.updateStartDate(DateTimeUtil.getPostedDate(mModel.getStartDate()))
        mView.updateEndDate(DateTimeUtil.getPostedDate(mModel.getEndDate()))
    }
}
