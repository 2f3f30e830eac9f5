/*
 * Lets the user pick one activity type and a date range for the schedule list, then passes the
 * choice back to the previous screen. The fragment is the view for FilterTaskPresenter, which
 * keeps the selection in a FilterTaskModel. The set…ClickListener and on…Clicked methods only
 * attach handlers that forward clicks to the presenter. The on…Selected and update… methods redraw
 * whatever state the presenter sends back. On apply, navigateToScheduleTab posts the dates and
 * task as the fragment result "refresh_list" and pops this screen.
 */
package com.dalmefen.hospice.screen.schedulelist.filtertask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentFilterTaskBinding
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.Ui
import com.dalmefen.hospice.util.Utility

import java.util.Date

class FilterTaskFragment : BaseFragment(), FilterTaskView,OnBackPressedListener {

    /**
     * Assigned in onCreateView; any view method called before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentFilterTaskBinding
    /**
     * Must be assigned by initPresenter before onViewCreated runs, or the onCreated call there
     * throws.
     */
    private lateinit var mPresenter: FilterTaskPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentFilterTaskBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.filter)
        mPresenter.onCreated()
    }

    override fun initPresenter(): Presenter {
        mPresenter = FilterTaskPresenter(this, FilterTaskModel())
        return mPresenter
    }

    override fun setTaskClickListener() {
        mBinding.task.setOnClickListener { mPresenter.selectTask(TaskActivities.TASK) }
    }

    override fun setNonPatientClickListener() {
        mBinding.nonPatient.setOnClickListener { mPresenter.selectNonPatientActivities(TaskActivities.NON_PATIENT_ACTIVITY) }
    }

    override fun setInfectionReportClickListener() {
        mBinding.infection.setOnClickListener { mPresenter.selectInfectionActivity(TaskActivities.INFECTION_REPORT) }
    }

    override fun setStartDateClicked() {
        // The picked date only goes to the presenter; the field text changes only when
        // updateStartDate is called.
        mBinding.filterStartDate.setOnClickListener { Ui.getDatePicker(context = requireContext()) { setStarDate(it) } }
    }

    override fun setEndDateClicked() {
        mBinding.filterEndDate.setOnClickListener {
            // minDate is the presenter's start date in epoch millis, read when the field is
            // tapped, so the end cannot be picked earlier than the start chosen so far; changing
            // the start afterwards does not touch an already chosen end here.
            Ui.getDatePicker(context = requireContext(), minDate = mPresenter.getStartDate().time) { setEndDate(it) }
        }
    }

    override fun onApplyButtonClicked() {
        mBinding.applyButton.setOnClickListener {
            // The filter is applied only with a connection; offline, the user gets a toast and
            // stays on this screen.
            if (Utility.hasInternet(requireContext())) {
                mPresenter.navigateToSchedule()
            } else {
                showToast(R.string.unable_to_apply_filter)
            }
        }
    }

    /**
     * The three check marks act as one choice: each on…Selected method shows exactly one and hides
     * the other two.
     */
    override fun onTaskSelected() {
        mBinding.tasksActivitiesCheck.visibility = View.VISIBLE
        mBinding.infectionActivitiesCheck.visibility = View.GONE
        mBinding.nonPatientActivitiesCheck.visibility = View.GONE
    }

    override fun onNonPatientTaskSelected() {
        mBinding.tasksActivitiesCheck.visibility = View.GONE
        mBinding.infectionActivitiesCheck.visibility = View.GONE
        mBinding.nonPatientActivitiesCheck.visibility = View.VISIBLE
    }

    override fun onInfectionTaskSelected() {
        mBinding.tasksActivitiesCheck.visibility = View.GONE
        mBinding.infectionActivitiesCheck.visibility = View.VISIBLE
        mBinding.nonPatientActivitiesCheck.visibility = View.GONE
    }

    override fun updateStartDate(date: String) {
        mBinding.filterStartDate.setText(date)
    }

    override fun updateEndDate(date: String) {
        mBinding.filterEndDate.setText(date)
    }

    override fun navigateToScheduleTab(startDate: Date, endDate: Date, task: TaskActivities) {
        // These keys must match what the "refresh_list" result listener reads; dates are written
        // through DateTimeUtil.toString and the task as its value string.
        val bundle = Bundle().apply {
            putString("start_date_key", DateTimeUtil.toString(startDate))
            putString("end_date_key", DateTimeUtil.toString(endDate))
            putString("task_activity_key", task.value)
        }
        // The result is stored before popping, so the listener receives it once its screen is
        // started again.
        setFragmentResult("refresh_list", bundle)
        backPressed()
    }

    fun setStarDate(startDate: Date) {
        mPresenter.setStartDate(startDate)
    }

    fun setEndDate(endDate: Date) {
        mPresenter.setEndDate(endDate)
    }

    override fun setOnNavigationClickListener() {
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mBinding.toolbar.setNavigationOnClickListener { backPressed() }
    }

    /**
     * Shared by the toolbar arrow, the device back handler and the apply path.
     */
    private fun backPressed() {
        findNavController().popBackStack()
    }

    override fun onBackPressed() {
        backPressed()
    }
}
