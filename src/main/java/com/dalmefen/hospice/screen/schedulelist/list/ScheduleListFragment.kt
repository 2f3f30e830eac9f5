package com.dalmefen.hospice.screen.schedulelist.list

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.base.Presenter
import com.dalmefen.hospice.databinding.FragmentScheduleListBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.schedulelist.ScheduleViewModel
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskAdapter
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskHolder
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailEditActivity

/**
 * This key is written by getInstance and read back in onViewCreated.
 */
const val EXTRA_STATUS = "status"

/**
 * This class represents the fragment that holds a list of scheduled tasks
 * matching a specific status type.
 */
class ScheduleListFragment : BaseFragment(), ScheduleListView {

    /**
     * Scoped to the parent fragment, so this fragment throws if it is not hosted inside another
     * fragment, and all sibling list fragments share one view model.
     */
    private val mViewModel: ScheduleViewModel by viewModels(ownerProducer = {requireParentFragment()})

    private lateinit var mBinding: FragmentScheduleListBinding
    private lateinit var mPresenter: ScheduleListPresenter

    private var mVisitAdapter: TaskAdapter? = null
    private var mReceiver: BroadcastReceiver? = null

    /**
     * These no-op defaults let the adapter and presenter call listeners before the parent assigns
     * real ones.
     */
    private var mDataChangeListener: DataSetChangeListener = object : DataSetChangeListener {
        override fun onDataSetChanged(status: Int, visits: Int) {
            /* no-op */
        }
    }

    private var mOnVisitClickListener: TaskHolder.OnVisitClickListener =
        object : TaskHolder.OnVisitClickListener {
            override fun onVisitClickListener(item: VisitListItem) {
                /* no-op */
            }

            override fun onAddendumVisitClickListener() {
                /* no-op */
            }

            override fun onQACommentClickListener(taskName: String, taskId: String) {
                /* no-op */
            }
        }

    private var mOnCloudClickListener: OnCloudClickListener = object : OnCloudClickListener {
        override fun onCloudItemClicked(visit: Visit) {
            /* no-op */
        }
    }

    private var onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener = object : VisitHolder.OnMissedVisitClickListener {
        override fun onMissedVisitClicked(taskId: String, patientName: String) {
            /* no-op */
        }

        override fun onMissVisitClicked(item: VisitListItem) {
            /* no-op */
        }

    }

    companion object {
        @JvmStatic
        fun getInstance(scheduleStatus: Int): ScheduleListFragment {
            val fragment = ScheduleListFragment()
            val bundle = Bundle()
            // Kept in the arguments so the status survives fragment recreation.
            bundle.putInt(EXTRA_STATUS, scheduleStatus)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This interface is used to send the visit status and total number of visits
     * to its parent.
     */
    interface DataSetChangeListener {
        fun onDataSetChanged(status: Int, totalVisits: Int)
    }

    /**
     * This method returns the implemented presenter for the fragment.
     * @return scheduleListPresenter
     */
    override fun initPresenter(): Presenter {
        mPresenter = ScheduleListPresenter(this, ScheduleListModel())
        return mPresenter
    }

    /**
     * This method inflates the binding for the fragment.
     * @param inflater inflater used to get binding.
     * @param container the parent container that the view is inflated to.
     * @param savedInstanceState the previously saved instance state.
     * @return the binding for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager attaches the returned root.
        mBinding = FragmentScheduleListBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    /**
     * This method gets the passed in arguments and hands the filter values to the presenter.
     * @param view current view holder.
     * @param savedInstanceState the previously saved instance state of the view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // Falls back to -1 when the key is absent. With no arguments at all, setStatus is not
            // called.
            mPresenter.setStatus(it.getInt(EXTRA_STATUS, -1))
        }

        mPresenter.onCreated()
        mPresenter.setTaskType(mViewModel.currentActivity.value)
        mPresenter.setStartDate(mViewModel.beginDate)
        mPresenter.setEndDate(mViewModel.endDate)
    }

    /**
     * This method is used to bind the adapter to the list of scheduled tasks.
     */
    override fun initScheduleList() {
        // The visit and missed-visit listeners are captured here. Setters called after this point
        // do not reach the adapter. The cloud listener is read on every click, so later changes to
        // it do take effect.
        mVisitAdapter = TaskAdapter(mOnVisitClickListener,
            object : OnCloudClickListener {
                override fun onCloudItemClicked(visit: Visit) {
                    // QA-returned tasks toggle their comment section in place. All other cloud
                    // clicks go to the listener set by the parent.
                    if (visit.status == TaskActivities.QA_RETURN_TASK.value) {
                        refreshVisitList(visit)
                    } else {
                        mOnCloudClickListener.onCloudItemClicked(visit)
                    }
                }
            },
        onMissedVisitClickListener).apply {
            // The adapter starts with an empty list until the first updateVisits call.
            this.visitListItems = listOf()
        }
        mBinding.scheduleListRecyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.scheduleListRecyclerView.adapter = mVisitAdapter
    }

    /**
     * This method is used to navigate to missed visit screen
     * @param visit Visit Entity object
     * @param patient patient with basic information
     */
    override fun navigateToMissedVisitScreen(visit: Visit, patient: Patient) {
        val intent = Intent(activity, TaskDetailEditActivity::class.java).apply {
            // Each putExtras merges into the same extras, giving three keys: "Visit", "patient"
            // and "is_missed_visit".
            putExtras(bundleOf("Visit" to visit))
            putExtras(bundleOf("patient" to patient))
            putExtras(bundleOf("is_missed_visit" to true))
        }
        startActivity(intent)
    }

    /**
     * This method is used to update the list of visits displayed in the
     * fragment and the counters of each status.
     * @param status the status of the currently viewed scheduled tasks
     * @param visitListItems the list of items containing scheduled tasks matching the status
     * @param totalVisits the total number of tasks that match this filter
     * @param isFilter when set, the data change listener is not notified
     */
    override fun updateVisits(
        status: Int,
        visitListItems: List<VisitListItem>,
        totalVisits: Int,
        isFilter: Boolean
    ) {
        // Filtered results leave the parent's per-status counters unchanged.
        if (!isFilter) {
            mDataChangeListener.onDataSetChanged(status, totalVisits)
        }
        mVisitAdapter?.visitListItems = visitListItems
        // An empty list shows the "no tasks found" text instead of an empty RecyclerView.
        showNoTasksFoundText(visitListItems.isEmpty())
    }

    /**
     * This method is used to notify the adapter that the network state has changed
     */
   override fun notifyNetworkStateChanged(){
        // The items themselves are unchanged, so this only rebinds the existing rows.
        mVisitAdapter?.notifyDataSetChanged();
    }

    /**
     * This method is used to show the no tasks found text if needed.
     * @param show the flag that indicates if the text should be shown.
     */
    override fun showNoTasksFoundText(show: Boolean) {
        mBinding.noTasksFoundText.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * This method is used to set up the broadcast receiver, provided by
     * the presenter, that receives the filter parameters.
     */
    override fun setupFilterBroadcastReceiver() {
        mReceiver = mPresenter.broadcastReceiver
    }

    /**
     * This method assigns the data change listener from the parent view.
     * @param dataChangeListener the listened for data changes.
     */
    fun setDataChangeListener(dataChangeListener: DataSetChangeListener) {
        mDataChangeListener = dataChangeListener
    }

    /**
     * This method assigns the on visit click listener from the parent
     * view that is activated when a visit is clicked.
     * @param clickListener the listener for a clicked visit
     */
    fun setVisitClickListener(clickListener: TaskHolder.OnVisitClickListener) {
        mOnVisitClickListener = clickListener
    }

    /**
     * sets on listener to handle cloud icon click
     * @param cloudIconClickListener cloud icon click listener
     */
    fun setCloudIconClickListener(cloudIconClickListener: OnCloudClickListener) {
        mOnCloudClickListener = cloudIconClickListener
    }

    /**
     * sets on listener to handle Missed visit click
     * @param onMissedVisitClickListener missed visit click listener
     */
    fun setMissedVisitClickListener(onMissedVisitClickListener: VisitHolder.OnMissedVisitClickListener) {
        this.onMissedVisitClickListener = onMissedVisitClickListener
    }

    /**
     * This method is used to register the receiver that activates the logic that
     * filters based on the given parameters.
     */
    override fun registerReceiver() {
        val broadcastManager = context?.let {LocalBroadcastManager.getInstance(it)}
        // Does nothing when the fragment is detached or setupFilterBroadcastReceiver has not yet
        // supplied a receiver.
        if (broadcastManager != null && mReceiver != null) {
            val intent = IntentFilter()
            // One receiver handles both the filter action and the data update action.
            intent.addAction("scheduleFilter")
            intent.addAction("com.dalmefen.hospice.screen.schedulelist.update_data_action")
            // mReceiver is a mutable property, so it cannot be smart-cast. The null check above is
            // what guards the !!.
            broadcastManager.registerReceiver(mReceiver!!, intent)
        }
    }

    /**
     * This method is used to unregister the receiver that activates the logic that
     * filters based on the given parameters.
     */
    override fun unregisterReceiver() {
        val broadcastManager = context?.let {LocalBroadcastManager.getInstance(it)}
        if (broadcastManager != null && mReceiver != null) {
            // Must be the same receiver instance that was registered, so mReceiver should not be
            // replaced between register and unregister.
            broadcastManager.unregisterReceiver(mReceiver!!)
        }
    }

    /**
     * Toggles the comment section of the listed visit with the same id and refreshes the list.
     */
    fun refreshVisitList(visit: Visit) {
        mVisitAdapter?.visitListItems?.let { l ->
            if (l.isNotEmpty()) {
                // The visit must be present in the list, or first throws NoSuchElementException.
                // The emptiness check only covers an empty list.
                val visitToReplace = l.first {it.visit?.id == visit.id}
                visitToReplace.visit?.apply {
                    // The !! throws if isCommentSectionOpen is null, so visits shown here need it
                    // set.
                    this.isCommentSectionOpen = !this.isCommentSectionOpen!!
                }
            }
        }
        // Runs even when nothing was toggled, which rebinds every row.
        mVisitAdapter?.notifyDataSetChanged()
    }

}
