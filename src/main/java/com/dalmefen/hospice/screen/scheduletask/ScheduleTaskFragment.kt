/*
 * Runs the task-scheduling screen. On creation the presenter sets up the back arrow and shows an
 * add-task child fragment. Selection screens (branch, non-patient activity, patient, task, date)
 * are then stacked over it in the same container under one shared tag, and each gets a listener
 * that receives the user's choice. The latest one is kept in mSelectDataFragment so back handling
 * and removeSelectDataFragment can dismiss it. Back pops the child back stack while more than one
 * entry exists and otherwise leaves through the navigation controller; leaving the date picker
 * this way also sends its date to the static listeners in the companion object.
 */
package com.dalmefen.hospice.screen.scheduletask

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.databinding.FragmentScheduleTaskBinding
import com.dalmefen.hospice.domain.models.Branch
import com.dalmefen.hospice.domain.models.CustomTask
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Task
import com.dalmefen.hospice.model.task.TaskDate
import com.dalmefen.hospice.screen.scheduletask.addtask.AddNewTasksFragment
import com.dalmefen.hospice.screen.scheduletask.listener.OnDataSelectedListener
import com.dalmefen.hospice.screen.scheduletask.selectdata.SelectDataFragment
import com.dalmefen.hospice.screen.scheduletask.selectdate.SelectTaskDateFragment
import com.dalmefen.hospice.service.api.models.NonPatientActivityRequest
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener

@Suppress("KotlinConstantConditions")
class ScheduleTaskFragment : BaseFragment(), ScheduleTaskView, OnBackPressedListener {

    private lateinit var mBinding: FragmentScheduleTaskBinding
    private lateinit var mPresenter: ScheduleTaskPresenter
    /**
     * Created on the first navigateToAddNewTask and reused afterwards, so later calls re-add the
     * same instance.
     */
    private var mAddNewTasksFragment: AddNewTasksFragment? = null
    /**
     * The selection screen on top, or null when only the add-task screen shows; each
     * navigateToSelect call replaces it.
     */
    private var mSelectDataFragment: Fragment? = null


    companion object {
        /**
         * Static, so it outlives fragment instances and can be assigned from anywhere;
         * showSelectedTaskDate reads it when the date picker is left.
         */
        var patientDateListener: OnDataSelectedListener<TaskDate>? = null

        /**
         * Acts as a getter that returns the current patientDateListener, possibly null.
         */
        fun setPatientListener(): OnDataSelectedListener<TaskDate>? {
            return patientDateListener
        }

        /**
         * Gets the same date as patientDateListener whenever the date picker is left by back.
         */
        var NonPatientDateListener: OnDataSelectedListener<TaskDate>? = null

        fun setNonPatientListener(): OnDataSelectedListener<TaskDate>? {
            return NonPatientDateListener
        }

        fun getNewInstance(bundle: Bundle?): ScheduleTaskFragment {
            val fragment = ScheduleTaskFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * mPresenter is lateinit, so this must run before onViewCreated calls mPresenter.onCreated(),
     * or an UninitializedPropertyAccessException is thrown.
     */
    override fun initPresenter(): BasePresenter {
        mPresenter = ScheduleTaskPresenter(this)
        return mPresenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Passes false because the fragment manager attaches the returned root to the container
        // itself.
        mBinding = FragmentScheduleTaskBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.toolbar.title = getString(R.string.title_schedule_task)
        // The presenter sets the back arrow and then shows the add-task screen as the first child
        // back-stack entry.
        mPresenter.onCreated()
    }

    /**
     * An existing fragment with the same tag is removed in the same transaction before the new one
     * is added, so the tag keeps at most one fragment. Each call also pushes a back-stack entry,
     * which is what hasChildFragment counts; for example, add-task then patient picker gives a
     * count of 2.
     */
    override fun displayFragment(containerView: ViewGroup, fragment: Fragment, tag: String) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val fragmentExist = childFragmentManager.findFragmentByTag(tag)
        fragmentExist?.let { fragmentTransaction.remove(it) }
        fragmentTransaction.add(containerView.id, fragment, tag)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commit()
    }

    /**
     * With more than one entry a selection screen is on top: any picked date is delivered, then
     * that screen is removed and its entry popped. With one entry or none, the whole screen is
     * popped from the navigation graph.
     */
    private fun backPressed() {
        mBinding.toolbar.title = getString(R.string.title_schedule_task)
        if (hasChildFragment()) {
            // Must run before the fragment is removed and mSelectDataFragment cleared, because it
            // reads the date from that instance.
            showSelectedTaskDate()
            val fragment = childFragmentManager.findFragmentByTag("ScheduleDataSelectFragment")
            fragment?.let {
                removeFragment(it)
                mSelectDataFragment = null
            }
        } else {
            findNavController().popBackStack()
        }
        mBinding.toolbar.title = getString(R.string.title_schedule_task)

    }

    /**
     * Acts only when the date picker is on top. Other pickers report through the listener given at
     * creation. The same date goes to both static listeners, and each one is skipped when null.
     */
    private fun showSelectedTaskDate() {
        if (mSelectDataFragment is SelectTaskDateFragment) {
            val taskDate =
                (mSelectDataFragment as SelectTaskDateFragment).getSelectedDate()
            patientListener = setPatientListener()
            patientListener?.onDataSelected(taskDate)
            nonPatientListener = setNonPatientListener()
            nonPatientListener?.onDataSelected(taskDate)
        }

    }

    /**
     * Instance copies of the companion listeners, refreshed each time showSelectedTaskDate runs.
     */
    private var nonPatientListener: OnDataSelectedListener<TaskDate>? = null
    private var patientListener: OnDataSelectedListener<TaskDate>? = null

    override fun setOnNavigationClickListener() {
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mBinding.toolbar.setNavigationOnClickListener { backPressed() }
    }

    /**
     * Does nothing for null or for a fragment no longer registered under its tag. Otherwise it
     * removes the fragment and pops the entry that displayFragment pushed.
     */
    private fun removeFragment(fragment: Fragment?) {
        if (fragment != null) {
            val transaction = childFragmentManager.findFragmentByTag(fragment.tag)
            if (transaction != null) {
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.remove(fragment)
                fragmentTransaction.commit()
                childFragmentManager.popBackStack()
            }
        }
    }

    override fun navigateToAddNewTask() {
        if (mAddNewTasksFragment == null) {
            mAddNewTasksFragment = AddNewTasksFragment.getNewInstance(Bundle())
        }
        // Uses a tag different from the selection screens, so displayFragment's same-tag removal
        // never drops the add-task screen.
        mAddNewTasksFragment?.let { displayFragment(mBinding.mainContainer, it, "ScheduleTaskFragment") }
    }

    override fun navigateToSelectBranch(listener: OnDataSelectedListener<Branch>) {
        // Bundle holds dataType "branch" and a null selectedDate.
        val bundle = mPresenter.getBundle("branch", null)
        mSelectDataFragment = SelectDataFragment.getNewInstance(bundle, listener)
        mSelectDataFragment?.let {
            displayFragment(
                getContainerView(),
                it,
                "ScheduleDataSelectFragment"
            )
        }
        // backPressed restores the schedule title when this screen is dismissed.
        mBinding.toolbar.title = getString(R.string.branches)
    }

    override fun navigateToSelectNonPatientActivities(
        req: NonPatientActivityRequest,
        listener: OnDataSelectedListener<CustomTask>,
    ) {
        val bundle = mPresenter.getBundle("nonPatientActivities", null)
        // Adds the request on top of the presenter's dataType and selectedDate keys.
        bundle.putParcelable("npa_request", req)
        mSelectDataFragment = SelectDataFragment.getNewInstance(bundle, listener)
        mSelectDataFragment?.let {
            displayFragment(
                getContainerView(),
                it,
                "ScheduleDataSelectFragment"
            )
        }
        mBinding.toolbar.title = getString(R.string.non_patient_activity)
    }

    override fun navigateToSelectPatient(
        patient: Patient?,
        listener: OnDataSelectedListener<Patient>,
    ) {
        // The patient, possibly null, is stored under "selectedDate", since getBundle uses that
        // key for any value.
        val bundle = mPresenter.getBundle("patient", patient)
        mSelectDataFragment = SelectDataFragment.getNewInstance(bundle, listener)
        mSelectDataFragment?.let {
            displayFragment(
                getContainerView(),
                it,
                "ScheduleDataSelectFragment"
            )
        }
        mBinding.toolbar.title = getString(R.string.patient)
    }

    override fun updateToolbar(title: String) {
        mBinding.toolbar.title = title
    }

    override fun navigateToSelectTask(
        patientId: String,
        startDates: List<String>?,
        task: Task?,
        listener: OnDataSelectedListener<Task>,
    ) {
        val bundle = mPresenter.getBundle("task", task)
        bundle.putString("patientId", patientId)
        // When startDates is null, a null array is stored under the key.
        bundle.putStringArray("startDates", startDates?.toTypedArray())
        mSelectDataFragment = SelectDataFragment.getNewInstance(bundle, listener)
        mSelectDataFragment?.let {
            displayFragment(
                getContainerView(),
                it,
                "ScheduleDataSelectFragment"
            )
        }
        mBinding.toolbar.title = getString(R.string.add_task_option_task)
    }

    override fun navigateToSelectDate(
        date: TaskDate?,
        patient: Patient?,
        listener: OnDataSelectedListener<TaskDate>,
    ) {
        // Built directly rather than through getBundle, so there is no dataType key; date and
        // patient are stored as null when absent.
        val bundle = Bundle()
        bundle.putParcelable("selectedDate", date)
        bundle.putParcelable("patient", patient)
        mSelectDataFragment = SelectTaskDateFragment.getNewInstance(bundle, listener)
        mSelectDataFragment?.let {
            displayFragment(
                getContainerView(),
                it,
                "ScheduleDataSelectFragment"
            )
        }
        mBinding.toolbar.title = getString(R.string.add_task_option_date)
    }

    /**
     * Dismisses the selection screen without delivering a date, unlike backPressed.
     */
    override fun removeSelectDataFragment() {
        removeFragment(mSelectDataFragment)
        mSelectDataFragment = null
    }

    /**
     * Uses a threshold of one because the add-task screen's entry sits at the bottom of the stack
     * once shown.
     */
    private fun hasChildFragment() = childFragmentManager.backStackEntryCount > 1

    private fun getContainerView(): ViewGroup = mBinding.mainContainer

    override fun navigateToSchedule() {
        // Posts an empty "refresh_list" result to the parent's fragment manager, then backPressed
        // either closes a selection screen or leaves the whole screen.
        setFragmentResult("refresh_list", Bundle())
        backPressed()
    }

    /**
     * System back uses the same logic as the toolbar arrow.
     */
    override fun onBackPressed() {
        backPressed()
    }

}
