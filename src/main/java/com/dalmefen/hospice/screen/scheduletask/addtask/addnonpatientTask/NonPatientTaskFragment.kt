/*
 * Runs the form for adding a non-patient task, where the user picks an activity, a branch, a date,
 * a shift length and a shift start time, then submits. Clicks and spinner changes are passed to
 * NonPatientTaskPresenter, and the overridden view methods write the values they receive into the
 * bound widgets. Activity, branch and date pickers are opened through the ScheduleTaskFragment
 * found in onAttach. Each picker callback stores its result through the presenter, removes the
 * picker and restores the schedule toolbar title. The presenter's cleanUpAllField runs on every
 * pause.
 */
package com.dalmefen.hospice.screen.scheduletask.addtask.addnonpatientTask

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentAddNonPatientTaskBinding
import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskFragment
import com.dalmefen.hospice.screen.scheduletask.ScheduleTaskView
import com.dalmefen.hospice.screen.scheduletask.addtask.AddNewTasksFragment
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.util.Ui

class NonPatientTaskFragment : BaseFragment(), NonPatientTaskView, OnDataSelectedListener<TaskDate> {

    private lateinit var mBinding: FragmentAddNonPatientTaskBinding
    /**
     * Set only inside initPresenter, so any use before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mPresenter: NonPatientTaskPresenter
    /**
     * Assigned in onAttach, so every navigate method depends on the fragment being attached inside
     * the expected parent chain.
     */
    private lateinit var mScheduleTaskView: ScheduleTaskView

    companion object {
        /**
         * The bundle becomes the fragment's arguments as given; a null bundle leaves it with no
         * arguments.
         */
        fun getNewInstance(bundle: Bundle?) : NonPatientTaskFragment {
            return NonPatientTaskFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun initPresenter(): Presenter {
        // apply stores the same presenter instance that is returned, so this fragment and
        // BaseFragment work with one object.
        return NonPatientTaskPresenter(this, NonPatientTaskModel()).apply {
            mPresenter = this
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the returned root is added to the container by the
        // fragment manager.
        mBinding = FragmentAddNonPatientTaskBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called once the binding exists, so presenter calls into the view can safely reach
        // mBinding.
        mPresenter.onCreated()
    }

    /**
     * Both casts are unchecked; under any other parent or grandparent type, attaching fails with
     * ClassCastException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The schedule screen hosts AddNewTasksFragment, which hosts this fragment
        mScheduleTaskView = ((parentFragment as AddNewTasksFragment).parentFragment) as ScheduleTaskFragment
    }

    override fun selectActivityClickListener() {
        mBinding.nonPatientActivityLayout.setOnClickListener {
            mPresenter.selectActivity()
        }
    }

    override fun selectBranchClickListener() {
        mBinding.nonPatientBranchLayout.setOnClickListener {
            mPresenter.selectBranch()
        }
    }

    override fun selectDateClickListener() {
        mBinding.nonPatientDate.setOnClickListener {
            mPresenter.selectDate()
        }
    }

    override fun selectAddButtonListener() {
        mBinding.nonPatientAddBtn.setOnClickListener {
            mPresenter.submitNonPatientTask()
        }
    }

    override fun setNonPatientTask(data: CustomTask) {
        mPresenter.setCustomTask(data)
    }

    override fun setTaskDate(date: TaskDate) {
        mPresenter.setDate(date)
    }

    override fun setBranch(data: Branch) {
        mPresenter.setBranch(data)
    }

    override fun showNonPatientActivity(data: String) {
        mBinding.activityView.setText(data)
    }

    override fun showDate(repeatOption: String, date: String) {
        mBinding.nonPatientDateView.setText(date)
        mBinding.nonPatientRepeatView.setText(if(repeatOption.isEmpty()) "" else repeatOption)
    }

    override fun showBranch(branch: String?) {
        // A null branch shows the R.string.list placeholder text instead.
        mBinding.nonPatientBranchView.setText(branch ?: getString(R.string.list))
    }

    override fun showError(message: String) {
        // The dialog title is always the fixed add-task error string; the given message becomes
        // the body.
        val errorMessage = getString(R.string.message_add_new_task_error)
        showDialog(errorMessage, message)
    }

    override fun showSuccessMessage(message: Int) {
        // The snackbar is shown only while the view exists; after the view is destroyed the
        // message is dropped.
        view?.let { Ui.showSnackBar(it, message, requireContext()) }
    }

    override fun navigateToSelectActivity(taskDate: String, id: String) {
        // The request carries the single id wrapped in a one-element list, together with the task
        // date string.
        val nonPatientActivityRequest = NonPatientActivityRequest(arrayListOf(id), taskDate)
        // The task is stored first, then the picker is removed and the toolbar title is reset.
        val onDataSelected = object: OnDataSelectedListener<CustomTask> {
            override fun onDataSelected(data: CustomTask) {
                setNonPatientTask(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }
        }
        mScheduleTaskView.navigateToSelectNonPatientActivities(nonPatientActivityRequest, onDataSelected)
    }

    override fun navigateToSelectBranch() {
        val onDataSelected = object: OnDataSelectedListener<Branch> {
            override fun onDataSelected(data: Branch) {
                setBranch(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }
        }
        mScheduleTaskView.navigateToSelectBranch(onDataSelected)
    }

    override fun navigateToSelectDate(date: TaskDate?, patient: Patient?) {
        // Besides the callback passed below, this fragment is registered in the static
        // NonPatientDateListener. That static field keeps a reference to the fragment until
        // onDataSelected clears it.
        ScheduleTaskFragment.NonPatientDateListener = this
        val onDataSelected = object: OnDataSelectedListener<TaskDate> {
            override fun onDataSelected(data: TaskDate) {
                setTaskDate(data)
                mScheduleTaskView.removeSelectDataFragment()
                mScheduleTaskView.updateToolbar(getString(R.string.title_schedule_task))
            }
        }
        mScheduleTaskView.navigateToSelectDate(date, patient, onDataSelected)
    }

    override fun navigateToSchedule() {
        mScheduleTaskView.navigateToSchedule()
    }

    override fun enableAddNewTask(enable: Boolean) {
        mBinding.nonPatientAddBtn.isEnabled = enable
    }

    /**
     * Handles dates delivered through the static listener. The field is cleared first, so each
     * registration delivers at most once.
     */
    override fun onDataSelected(data: TaskDate) {
        ScheduleTaskFragment.NonPatientDateListener = null
        setTaskDate(data)
    }

    override fun onPause() {
        super.onPause()
        // Form values are cleared on each pause, so they do not survive a pause.
        mPresenter.cleanUpAllField()
    }

    override fun onResume() {
        super.onResume()
        dismissKeyboard()
    }

    override fun initializeDateHolder() {
        // The date field shows the hint text until showDate replaces it.
        mBinding.nonPatientDateView.setText(getString(R.string.date_format_hint))
    }

    override fun initShiftLength() {
        val shiftLengthSpinner = mBinding.nonPatientShiftLength
        val listRole = resources.getStringArray(R.array.shift_length)
        val adapterRole = ArrayAdapter(
            shiftLengthSpinner.context,
            R.layout.left_length_item,
            listRole
        )
        // Marks the length as not chosen before the adapter is set. A Spinner normally reports
        // position 0 after layout, which replaces the -1.
        mPresenter.selectShiftLength(-1)
        shiftLengthSpinner.adapter = adapterRole
        shiftLengthSpinner.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {
                mPresenter.selectShiftLength(-1)
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The position is the index into R.array.shift_length; for example, the third
                // entry sends 2.
                mPresenter.selectShiftLength(position)
            }
        }
    }

    override fun initShiftTime() {
        // A single placeholder entry with no listener, so no start time reaches the presenter
        // until setShiftStartTime runs.
        val listRole = arrayListOf("Enter Shift Start Time")
        val shiftTimeAdapter = ArrayAdapter(
            mBinding.nonPatientShiftTime.context,
            R.layout.left_length_item,
            listRole
        )
        mBinding.nonPatientShiftTime.adapter = shiftTimeAdapter
    }

    override fun setShiftStartTime() {
        // Replaces the placeholder adapter with the real list and adds a selection listener.
        val listShiftTime = resources.getStringArray(R.array.shift_time)
        val shiftTimeAdapter = ArrayAdapter(
            mBinding.nonPatientShiftTime.context,
            R.layout.left_length_item,
            listShiftTime
        )
        mBinding.nonPatientShiftTime.adapter = shiftTimeAdapter
        mBinding.nonPatientShiftTime.onItemSelectedListener = object: AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Sends the selected entry's text rather than its position.
                mPresenter.selectShiftStart(mBinding.nonPatientShiftTime.selectedItem.toString())
            }

            // No action here, so the last start time sent to the presenter stays in place.
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }
}
