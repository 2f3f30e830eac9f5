/*
 * Hosts the schedule screen. SchedulePresenter decides what to show and calls back into this
 * fragment through the ScheduleView methods to set up widgets, update lists and navigate. List
 * mode is a ViewPager of status tabs fed by SectionPageAdapter. Calendar mode is a horizontal
 * calendar with one TaskAdapter list, and toggleCalendarView switches between the two modes.
 * Search text and newly added tabs are announced through local broadcasts, and the filter screen's
 * choice arrives as the "refresh_list" fragment result. mPresenter is assigned only in
 * initPresenter, and onViewCreated dereferences it directly, so initPresenter must have run before
 * then.
 */
package com.dalmefen.hospice.screen.schedulelist

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.base.BaseFragment
import com.dalmefen.hospice.databinding.FragmentScheduleBinding
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.enums.QueryVisitEnum
import com.dalmefen.hospice.model.enums.TaskActivities
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.activityresultcontracts.OpenTaskDetailContract
import com.dalmefen.hospice.screen.activityresultcontracts.PerformVisitContract
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.listeners.OnDataLoadListener
import com.dalmefen.hospice.screen.customcalendar.provider.DateListObserver
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity
import com.dalmefen.hospice.screen.qacomments.QACommentMessagingActivity
import com.dalmefen.hospice.screen.schedulelist.adapter.OnCloudClickListener
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskAdapter
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskHolder
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitHolder
import com.dalmefen.hospice.service.api.requests.AdmitPatient
import com.dalmefen.hospice.uihelper.backpressedlistener.OnBackPressedListener
import com.dalmefen.hospice.util.SessionUtil
import com.dalmefen.hospice.util.Utility
import com.dalmefen.hospice.util.navigation.safeNavigate
import com.dalmefen.hospice.util.setMenuItemIcon
import com.google.android.material.tabs.TabLayout
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Broadcast action sent after a status tab is added from the more-options sheet. onClick builds
 * its intent from this same literal string.
 */
const val UPDATE_DATA_ACTION = "com.dalmefen.hospice.screen.schedulelist.update_data_action"
/**
 * Broadcast action that carries the search text from searchSchedule. SEARCH_QUERY is the extra
 * key, and searchSchedule also uses both values as literals.
 */
const val FILTER_ACTION = "scheduleFilter"
const val SEARCH_QUERY = "query"

/**
 * Displays the list of visits with two view options either by list view (List of visits logically grouped by status)
 * or by calendar view (a list view of visits filtered from a date selected in a calendar view).
 *
 * The list view is divided into status tabs, wrapped by {@link ViewPager} and {@link TabLayout}.
 *
 * Swiping to refresh is implemented on both tab view and calendar view.
 */
class ScheduleFragment : BaseFragment(), ScheduleView,
        OnBackPressedListener, DialogInterface.OnClickListener {


    /**
     * Launcher used by navigateToFormBuilder. Its callback takes no action for any result, whereas
     * openTaskDetail reloads all visits on RefreshList.
     */
    private val openNotesV3FormBuilder = registerForActivityResult(PerformVisitContract()) { result ->
        when (result) {
            is PerformVisitContract.Result.RefreshList -> {
                // no-op
            }
            else -> {
                // no-op
            }
        }
    }

    private lateinit var mBinding: FragmentScheduleBinding
    private lateinit var mPresenter: SchedulePresenter
    /**
     * Null until setupViewPager runs, so the ?. calls on it make tab operations do nothing before
     * then.
     */
    private var mSectionPageAdapter: SectionPageAdapter? = null
    /**
     * Created in initScheduleList for the calendar visit list. Reading it before that throws,
     * because it is lateinit.
     */
    private lateinit var mVisitAdapter: TaskAdapter
    /**
     * onPause sets this just before clearing the field, so the onTextChanged fired by that clear
     * is swallowed and only resets the flag. Starting at true likewise skips the first text change
     * after creation.
     */
    private var ignoreSearch = true

    /**
     * Last date the calendar reported as selected; updateVisitByDate compares it with the dates
     * that have visits. It is an empty string until a date is selected.
     */
    private var mSelectedDate = ""

    /**
     * Holds the filter's begin date, end date and activity, copied from the "refresh_list" result.
     * Being a ViewModel, it outlives configuration changes of this fragment.
     */
    private val mViewModel : ScheduleViewModel by viewModels()

    companion object {
        // Attaches bundle as the fragment's arguments; passing null leaves the arguments unset.
        fun getNewInstance(bundle: Bundle?): ScheduleFragment {
            val scheduleFragment = ScheduleFragment()
            scheduleFragment.arguments = bundle
            return scheduleFragment
        }
    }

    // register runnable on UI thread for execution.
    override fun runOnUiThread(runnable: Runnable) {
        // Does nothing while the fragment is detached, because activity is null then.
        activity?.runOnUiThread(runnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu, onPrepareOptionsMenu and onOptionsItemSelected are
        // not called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentScheduleBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.toolbar.title = getString(R.string.schedule)
        mBinding.agencyName.text = SessionUtil.agencyName
        // The cast requires the host to be DashboardActivity; any other host throws
        // ClassCastException here.
        if (activity != null) {
            (activity as DashboardActivity).setSupportActionBar(mBinding.toolbar)
        }

        //Restore the instances
        restoreInstance(savedInstanceState)

        // Runs after restoreInstance, so the presenter already holds the selected tab when
        // onCreated starts.
        mPresenter.onCreated()

        // Receives the filter screen's result, and an empty bundle is ignored. The activity
        // defaults to TASK when its key is missing, and both dates default to empty strings.
        setFragmentResultListener("refresh_list") { _, bundle ->
            if (!bundle.isEmpty) {
                //Fetch the information
                val activity = bundle.getString("task_activity_key",
                    TaskActivities.TASK.value)
                val newActivities = TaskActivities.fromValue(activity) as TaskActivities
                // A non-patient activity removes the QA-returned tab and hides the more-options
                // button. Any other activity shows the button again, but this branch does not add
                // the removed tab back.
                if (newActivities == TaskActivities.NON_PATIENT_ACTIVITY) {
                    mSectionPageAdapter?.removeQAReturnedSection()
                    mBinding.moreIcon.visibility = View.GONE
                } else
                    mBinding.moreIcon.visibility = View.VISIBLE
                val endDate = bundle.getString("end_date_key", "")
                val beginDate = bundle.getString("start_date_key", "")
                // Note the order of arguments: the presenter takes the end date before the begin
                // date. The view model then keeps the same three values.
                mPresenter.updateActivities(newActivities, endDate, beginDate)
                mViewModel.beginDate = beginDate
                mViewModel.endDate = endDate
                mViewModel.currentActivity = newActivities
            }
        }

    }

    override fun onSaveInstanceState(out: Bundle) {
        // State can be saved before initPresenter has run, and reading an unset lateinit would
        // throw.
        if (::mPresenter.isInitialized) {
            out.putInt("selectedTab", mPresenter.getSelectedTabPosition())
        }
    }

    // Restore instances of state
    private fun restoreInstance(state: Bundle?) {
        // Fallback to default position when state is null.
        if (state != null) {
            // If no tab was saved, Past Due is used, the same as on a first launch.
            mPresenter.updateSelected(state.getInt("selectedTab", QueryVisitEnum.PAST_DUE.queryType))
        } else {
            // Fallback to Past Due when the pager is selected first time
            mPresenter.updateSelected(QueryVisitEnum.PAST_DUE.queryType)
        }
    }

    // Set the current date to be shown on the calendar view
    override fun setCurrentDate(date: String) {
        mBinding.currentDate.text = date
    }

    // Initialize recycler view and adapter for the calendar visit list
    override fun initScheduleList() {
        // Calendar-list clicks go to the presenter. Items whose visit is null are ignored.
        val visitClickListener = object : TaskHolder.OnVisitClickListener {

            override fun onVisitClickListener(item: VisitListItem) {
                item.visit?.let { mPresenter.onVisitClicked(it) }
            }

            override fun onAddendumVisitClickListener() {
                showNavigationDialog()
            }

            override fun onQACommentClickListener(taskName: String, taskId: String) {
                navigateToQACommentMessaging(taskName, taskId)
            }

        }
        val cloudClickListener = object : OnCloudClickListener {
            override fun onCloudItemClicked(visit: Visit) {
                // A QA-returned visit toggles its inline comment section in place rather than
                // going to the presenter. The tab lists' cloud listener in setupViewPager has no
                // such branch.
                if (visit.status == TaskActivities.QA_RETURN_TASK.value){
                    refreshVisitList(visit)
                }else {
                    mPresenter.onCloudIconClicked(visit)
                }
            }

        }
        mVisitAdapter = TaskAdapter(visitClickListener, cloudClickListener, onMissedVisitClickListener)
        mVisitAdapter.visitListItems = emptyList()
        mBinding.scheduleListRecyclerView.layoutManager = LinearLayoutManager(mBinding.scheduleListRecyclerView.context)
        mBinding.scheduleListRecyclerView.adapter = mVisitAdapter
    }

    /**
     * Flips isCommentSectionOpen on the first item whose visit id matches, then redraws the whole
     * list. With an empty list, only the redraw happens.
     */
    fun refreshVisitList(visit: Visit){
        if (mVisitAdapter.visitListItems.isNotEmpty()){
            // update visit comment section to reflect isCommentSectionOpen of clicked item
            val item = mVisitAdapter.visitListItems.first { it.visit?.id == visit.id }
            item.visit?.isCommentSectionOpen = !item.visit?.isCommentSectionOpen!!
        }
        mVisitAdapter.notifyDataSetChanged()

    }

    // initialize Swipe to refresh functionality for the calendar view
    override fun initRefreshListener() {
        // Refresh can be done only if the offline mode is not enabled.
        if (!mPresenter.isWorkOfflineModeEnabled()) {
            // The offline check happens once, at setup. While offline mode is on, no refresh call
            // is attached to the calendar swipe.
            mBinding.calendarSwipeToRefresh.setOnRefreshListener { mPresenter.getAllVisits() }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, before onResume reads the calendar's range in
        // matchVisitRequestToCalendar.
        mBinding.horizontalCalendarView.resetCurrentPage()
    }

    override fun onResume() {
        // Pushes the calendar's visible range to the presenter before the base onResume runs.
        matchVisitRequestToCalendar()
        super.onResume()
        // Read again on every resume, so a change to SessionUtil.agencyName made since
        // onViewCreated is shown.
        mBinding.agencyName.text = SessionUtil.agencyName
    }

    // Initialize calendar view event listeners
    // listeners update the visit list when the calendar range or selected dates change.
    override fun initCalendarView() {
        // The literal 'Z' makes the strings end in Z. ZonedDateTime.parse in loadBetween reads
        // that suffix as UTC.
        mBinding.horizontalCalendarView.addDateTimeFormatter(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        mBinding.horizontalCalendarView.addOnDataLoadListener(object : OnDataLoadListener {
            // The paging callbacks are empty; only loadBetween loads visits.
            override fun loadNext() {
            }

            override fun loadPrevious() {
            }

            override fun loadBetween(dateFrom: String, dateTo: String) {
                // Throws DateTimeParseException if the calendar passes a string that is not in ISO
                // zoned form. The parsed range is stored in the presenter first, then the raw
                // strings are used for the load.
                val startDate = ZonedDateTime.parse(dateFrom)
                val endDate = ZonedDateTime.parse(dateTo)
                mPresenter.updateStartAndEndDates(startDate, endDate)
                mPresenter.loadBetween(dateFrom, dateTo)
            }
        })

        mBinding.horizontalCalendarView.addDateListObserver(object : DateListObserver<List<String>, String> {
            override fun onChanged(dateList: List<String>) {
                /* no-op */
            }

            override fun observeDateSelected(selectedDate: String) {
                // Remembered so updateVisitByDate can tell whether the selected day has visits.
                mSelectedDate = selectedDate
                mPresenter.addSelectedDate(selectedDate)
            }

            override fun observeMultipleDatesSelected(selectedDates: List<String>) {
                // map is used only for its side effects. Afterwards mSelectedDate holds the last
                // date in the list, and an empty list leaves it unchanged.
                selectedDates.map {
                    mSelectedDate = it
                    mPresenter.addSelectedDate(it)
                }
            }

            override fun observeDateRemoved(removedDate: String) {
                // Only the presenter is told about the removal; mSelectedDate keeps its last
                // value.
                mPresenter.removeSelectedDate(removedDate)
            }

            override fun observeMultipleDatesRemoved(removedDates: List<String>) {
                removedDates.map {
                    mPresenter.removeSelectedDate(it)
                }
            }
        })
    }

    // Passes the calendar's current date range to the presenter while the calendar is shown
    private fun matchVisitRequestToCalendar() {
        // Applies only in calendar mode; in list mode the presenter's range is left as it is.
        if (mPresenter.calVisibility()) {
            val from = mBinding.horizontalCalendarView.getDateFrom()
            val to = mBinding.horizontalCalendarView.getDateTo()
            mPresenter.setCurrentCalendarViewRange(from, to)
        }
    }


    // Update the TaskAdapter with {@list}
    override fun updateCalendarList(list: List<VisitListItem>) {
        // An empty list switches to the No Visit Found layout, which hides the calendar swipe
        // container.
        mVisitAdapter.visitListItems = list
        // display - No visit found layout if no visits are available
        showNoVisitsFound(list.isEmpty())
    }

    // Refresh the dates on the calendar view with the visits dates
    override fun updateVisitByDate(dates: List<String>) {
        mBinding.horizontalCalendarView.notifyMonthDateHasVisits(dates)
        //If there are visits but none for the selected date. Show the no visits found screen
        if (dates.isNotEmpty() && !dates.contains(mSelectedDate)) {
            mVisitAdapter.visitListItems = emptyList()
            showNoVisitsFound(true)
        }
    }

    // stops the Swipe to refresh animation on Calendar view mode
    override fun dismissCalendarSwipeToRefresh() {
        mBinding.calendarSwipeToRefresh.isRefreshing = false
    }

    // stops the Swipe to refresh animation on List view mode
    override fun dismissScheduleSwipeToRefresh() {
        mBinding.scheduleSwipeToRefresh.isRefreshing = false
    }

    // Show or hide the "No Visit Found" layout
    override fun showNoVisitsFound(show: Boolean) {
        with(mBinding.noVisitsFound) {
            visibility = if (show) View.VISIBLE else View.GONE
        }
        // The swipe container is always set to the opposite of the empty layout, so the two are
        // never visible together.
        mBinding.calendarSwipeToRefresh.visibility = if (show) View.GONE else View.VISIBLE
    }

    // Scroll to the position of the tab selected
    override fun scrollPagerView(position: Int) {
        // Setting currentItem to a different page fires onPageSelected, which calls selectPosition
        // with the same position. That second call finds the pager already on that page, so the
        // chain stops.
        mBinding.viewPager.currentItem = position
        changeSearchViewHint(position)
        mPresenter.updateSelected(position)
    }

    override fun initPresenter(): SchedulePresenter {
        // The only assignment of mPresenter. The presenter gets this fragment as its view and a
        // new ScheduleModel.
        mPresenter = SchedulePresenter(this, ScheduleModel())
        return mPresenter
    }

    override fun setToggleCalendarIconClickListener() {
        mBinding.toggleCalendar.setOnClickListener {
            mPresenter.toggleCalendarView()
        }
    }

    override fun toggleCalendarView(isCalendarIconSelected: Boolean) {
        // true shows the calendar group, the title and a list icon for switching back. false shows
        // the list group, the search field and a calendar icon.
        if (isCalendarIconSelected) {
            //Displays visits on a calendar view
            mBinding.toggleCalendar.setImageResource(R.drawable.ic_list_ul)
            mBinding.listViewGroup.visibility = View.GONE
            mBinding.calendarViewGroup.visibility = View.VISIBLE
            mBinding.myScheduleTitle.visibility = View.VISIBLE
            mBinding.scheduleSearchView.visibility = View.GONE
            // Marks days that have visits immediately, from the dates the presenter already holds,
            // but only once the presenter exists.
            if (::mPresenter.isInitialized) {
                mBinding.horizontalCalendarView.notifyMonthDateHasVisits(mPresenter.getVisitDate())
            }
        } else {
            //Displays visits on a list view
            mBinding.toggleCalendar.setImageResource(R.drawable.ic_calendar_days)
            mBinding.calendarViewGroup.visibility = View.GONE
            mBinding.listViewGroup.visibility = View.VISIBLE
            mBinding.scheduleSearchView.visibility = View.VISIBLE
            mBinding.myScheduleTitle.visibility = View.GONE
        }
    }

    override fun setMoreIconClickListener() {
        mBinding.moreIcon.setOnClickListener {
            onMoreIconClicked()
        }
    }

    private fun onMoreIconClicked() {
        // Each count is read from the presenter by the status's query-type title. The presenter
        // receives tab counts in refreshTabTitles.
        val bundle = Bundle().apply {
            putString(
                "past_due_visit_count",
                mPresenter.getVisitsCountByStatus(QueryVisitEnum.PAST_DUE.getQueryTypeTitle())
            )
            putString(
                "qa_returned_visit_count",
                mPresenter.getVisitsCountByStatus(QueryVisitEnum.QA_RETURNED.getQueryTypeTitle())
            )
            putString(
                "scheduled_visit_count",
                mPresenter.getVisitsCountByStatus(QueryVisitEnum.UP_COMING.getQueryTypeTitle())
            )
            putString(
                "completed_visit_count",
                mPresenter.getVisitsCountByStatus(QueryVisitEnum.COMPLETED.getQueryTypeTitle())
            )
        }

        // This fragment is the listener, so a row tap lands in onClick. Showing the sheet in
        // childFragmentManager makes this fragment its parentFragment, which the sheet uses to
        // find the listener again after recreation.
        val moreOptionsBottomSheetDialog = MoreOptionsBottomSheetDialog.newInstance(bundle, this)
        moreOptionsBottomSheetDialog.show(childFragmentManager, "MoreOptionsBottomSheetDialog")
    }

    /**
     * which is a status queryType from the sheet. A status without a tab gets one: completed,
     * QA-returned or upcoming, while Past Due is not in the when. A UPDATE_DATA_ACTION broadcast
     * follows. Navigating to the status and dismissing the dialog happen even when the adapter is
     * still null.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        mSectionPageAdapter?.let {
            if (!it.isStatusAlreadyAvailable(which)) {
                when (which) {
                    QueryVisitEnum.COMPLETED.queryType -> {
                        mSectionPageAdapter?.addCompletedSection()
                    }

                    QueryVisitEnum.QA_RETURNED.queryType -> {
                        mSectionPageAdapter?.addQAReturnedSection()
                    }

                    QueryVisitEnum.UP_COMING.queryType -> {
                        mSectionPageAdapter?.addScheduledSection()
                    }
                }
                context?.let { context ->
                    val intent = Intent("com.dalmefen.hospice.screen.schedulelist.update_data_action")
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                }
            }
        }
        navigateToStatus(which)
        dialog?.dismiss()
    }

    private fun navigateToStatus(statusType: Int) {
        // Does nothing when the adapter is missing or gives no index for the status.
        mSectionPageAdapter?.getIndexFromStatus(statusType)?.let {
            selectPosition(it)
        }
    }

    override fun showListOfVisits() {
        mBinding.scheduleListRecyclerView.visibility = View.VISIBLE
    }

    // add listener to the SearchView widget
    override fun setSearchViewOnChangeListener() {

        // Every change to the text reaches searchSchedule, including changes made by code such as
        // clearSearchQuery.
        mBinding.scheduleSearchView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchSchedule(s, start, before, count)
            }
        })
    }

    // filter schedule list with the query text on the {@text}
    override fun searchSchedule(text: CharSequence?, start: Int, count: Int, after: Int) {
        // Example: onPause sets ignoreSearch and clears the field, and that change only resets the
        // flag. After that, each typed character broadcasts FILTER_ACTION with the full text, and
        // an emptied field sends an empty query.
        if (!ignoreSearch) {
            context?.let {
                val intent = Intent("scheduleFilter")
                intent.putExtra(
                    "query",
                    if (text.isNullOrEmpty()) "" else text.toString()
                )
                LocalBroadcastManager.getInstance(it).sendBroadcast(intent)
            }
        } else {
            ignoreSearch = false
        }
    }

    override fun clearSearchQuery() {
        // This setText fires the TextWatcher, so unless ignoreSearch is set it broadcasts an empty
        // query.
        mBinding.scheduleSearchView?.setText("")
    }

    override fun setupViewPager() {
        // The tab lists use the same visit callbacks as the calendar list, but here the cloud icon
        // always goes to the presenter.
        val visitClickListener = object : TaskHolder.OnVisitClickListener {
            override fun onVisitClickListener(item: VisitListItem) {
                item.visit?.let { mPresenter.onVisitClicked(it) }
            }

            override fun onAddendumVisitClickListener() {
                showNavigationDialog()
            }

            override fun onQACommentClickListener(taskName: String, taskId: String) {
                navigateToQACommentMessaging(taskName, taskId)
            }
        }

        val cloudClickListener = object : OnCloudClickListener {
            override fun onCloudItemClicked(visit: Visit) {
                mPresenter.onCloudIconClicked(visit)
            }
        }
        // Keeps up to three pages on each side of the current one alive, so tabs keep their
        // fragments while the user switches between them.
        mBinding.viewPager.offscreenPageLimit = 3
        mSectionPageAdapter =
            SectionPageAdapter(childFragmentManager, visitClickListener, cloudClickListener, onMissedVisitClickListener).apply {
                // Each tab's data change reports its status and total count, which
                // refreshTabTitles turns into the tab label.
                setScheduleListObserver(object : SectionPageAdapter.ScheduleListObserver {
                    override fun onDataSetChanged(status: Int, entireListCount: Int) {
                        refreshTabTitles(status, entireListCount)
                    }
                })
            }
        mBinding.viewPager.adapter = mSectionPageAdapter
        // Builds the tabs from the adapter's page titles and keeps tab and page selection in step.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
        // Tab taps also go through selectPosition, so the hint and the presenter are updated
        // whether the change came from a tap or a swipe.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    selectPosition(it.position)
                }
            }
        })

        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            // Kept per listener so the end of a settle can be detected.
            private var previousScrollState = 0

            override fun onPageScrollStateChanged(state: Int) {
                //TRUE ONLY WHEN MOVING FROM SETTLING STATE TO IDLE STATE
                if (previousScrollState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
                    // A swipe that comes to rest on a page clears the search, so a query typed on
                    // one tab does not carry over to the next.
                    clearSearchQuery()
                }
                previousScrollState = state
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                //Prevent unwanted swipe refresh triggers
                if (mBinding.scheduleSwipeToRefresh.isRefreshing) {
                    // Example: while refreshing and mid-swipe (offset 120 px), the swipe layout is
                    // disabled; back at 0 px it is enabled again. Outside a refresh, nothing
                    // changes.
                    val enable = positionOffsetPixels == 0
                    if (enable != mBinding.scheduleSwipeToRefresh.isEnabled)
                        mBinding.scheduleSwipeToRefresh.isEnabled = enable
                }
            }

            override fun onPageSelected(position: Int) {
                selectPosition(position)
            }

        })
    }

    /**
     * Shared by tab taps, page swipes and navigateToStatus. It moves the pager, rewrites the
     * search hint for that tab and records the position in the presenter.
     */
    private fun selectPosition(position: Int) {
        mBinding.viewPager.currentItem = position
        changeSearchViewHint(position)
        mPresenter.updateSelected(position)
    }

    override fun setupScheduleSwipeView() {
        //Disable the swipe down to refresh if offline mode is enabled
        mBinding.scheduleSwipeToRefresh.isEnabled = !mPresenter.isWorkOfflineModeEnabled()

        // The listener is attached even in offline mode; the disabled layout does not start a
        // refresh gesture.
        mBinding.scheduleSwipeToRefresh.setOnRefreshListener {
            mPresenter.getAllVisits()
        }
    }

    /**
     * Called from the adapter observer. Example: status PAST_DUE with 5 visits labels its tab with
     * the past_due string followed by " (5)". An unknown status gives an empty title.
     */
    fun refreshTabTitles(status: Int, totalVisits: Int) {
        val tabTitle = when (status) {
            QueryVisitEnum.PAST_DUE.queryType -> getString(R.string.past_due)
            QueryVisitEnum.QA_RETURNED.queryType -> getString(R.string.qa_returned)
            QueryVisitEnum.UP_COMING.queryType -> getString(R.string.upcoming)
            QueryVisitEnum.COMPLETED.queryType -> getString(R.string.completed)
            else -> ""
        }
        mSectionPageAdapter?.getIndexFromStatus(status)?.let {
            mBinding.tabLayout.getTabAt(it)?.text = "$tabTitle ($totalVisits)"
        }
        // The presenter stores the count under the bare title, without the count suffix.
        mPresenter.updateVisitsCount(tabTitle, totalVisits)
    }

    private fun changeSearchViewHint(currentPosition: Int) {
        // Inserts the adapter's title for that page into schedule_search_hint_format.
        val tabTitle = mSectionPageAdapter?.getTabTitleForIndex(currentPosition)
        mBinding.scheduleSearchView?.hint =
            String.format(getString(R.string.schedule_search_hint_format), tabTitle)
    }

    override fun setOnSearchViewClickListener() {
        mBinding.scheduleSearchView?.setOnClickListener {
            onSearchClick()
        }
    }

    private fun onSearchClick() {
        mBinding.scheduleSearchView?.requestFocus()
    }

    override fun navigateToFormBuilder(visit: Visit) {
        // The visit itself is the launch input of PerformVisitContract.
        openNotesV3FormBuilder.launch(visit)
    }

    override fun navigateToMissedVisitScreen(visit: Visit, patient: Patient?) {
        // The trailing true marks the missed-visit case. navigateToVisitDetail leaves out that
        // argument and passes no patient.
        openTaskDetail.launch(OpenTaskDetailContract.Input(visit, patient, true))
    }

    override fun navigateToVisitDetail(visit: Visit) {
        openTaskDetail.launch(OpenTaskDetailContract.Input(visit, null))
    }

    /**
     * A property initializer runs during construction, which meets the Activity Result API's rule
     * that registration happens before the fragment is created. RefreshList reloads all visits,
     * and DoNothing leaves the list as it is.
     */
    private val openTaskDetail: ActivityResultLauncher<OpenTaskDetailContract.Input> =
        registerForActivityResult(OpenTaskDetailContract()) { result ->
            when (result) {
                OpenTaskDetailContract.Result.DoNothing -> {}
                is OpenTaskDetailContract.Result.RefreshList -> {  mPresenter.getAllVisits() }
            }
        }

    override fun showCompletedNoteSummary(visit: Visit) {
        activity?.let {
            with(Intent(it, CompleteNoteSummaryActivity::class.java)) {
                putExtra("taskId", visit.id)
                // The patient name is sent as "last, first".
                putExtra("PatientName", visit.lastName + ", " + visit.firstName)
                putExtra("ClinicianName", mPresenter.getClinicianName())
                putExtra("taskType", visit.taskType)
                startActivity(this)
            }
        }

    }

    override fun showOrHideOfflineBanner(show: Boolean) {
        //Invalidate option Menu, should change the add task icon as grey only when offline mode is enabled.
        with(mBinding.offlineLayout) {
            (offlineBanner.context as DashboardActivity).invalidateOptionsMenu()
            offlineBanner.visibility = if (show) View.VISIBLE else View.GONE
            // Styling is applied only while offline mode is on; otherwise only the banner's
            // visibility changes.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                offlineBannerText.background = ContextCompat.getDrawable(requireContext(), R.color.grey_text)
                offlineBannerText.text = if (show) getString(R.string.working_in_offline_mode) else ""
                offlineBannerText.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    override fun showSyncNeededDialog(visitId: String) {
        val sync = getString(R.string.sync)
        val cancel = getString(R.string.cancel)
        // Only the Sync button has a handler; the cancel button gets null.
        showDialog(R.string.warning, R.string.offline_data_not_yet_synced, false, sync, cancel,
            { dialog: DialogInterface?, which: Int ->
                //Sync clicked.
                mPresenter.onSyncLocalChangesDialogButtonClicked(visitId)
            }, null)
    }

    override fun displayDate() {
        mBinding.currentDate.text = mPresenter.getDisplayDate()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.schedule_menu, menu)
        val addTask = menu.findItem(R.id.action_add_task)
        // Passes whether offline mode is on. showOrHideOfflineBanner invalidates the menu so this
        // is evaluated again.
        setMenuItemIcon(addTask, R.drawable.ic_plus_icon_grey, mPresenter.isWorkOfflineModeEnabled())
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (activity != null) {
            // The presenter decides visibility each time the menu is prepared.
            menu.findItem(R.id.action_add_task).isVisible = mPresenter.isAddTaskVisible()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        activity?.let {
            when (item.itemId) {
                R.id.action_add_task -> {
                    // Adding a task needs both a connection and offline mode turned off. If either
                    // check fails, the same toast is shown.
                    if (Utility.hasInternet(it)) {
                        if (!mPresenter.isWorkOfflineModeEnabled()) {
                            findNavController().safeNavigate(ScheduleFragmentDirections.actionScheduleFragmentToScheduleTaskFragment())
                        } else {
                            //should not navigate to add visit page.
                            showToast(R.string.unable_add_task)
                        }
                    } else {
                        showToast(R.string.unable_add_task)
                    }
                }

                R.id.action_filter_activities -> {
                    findNavController().safeNavigate(ScheduleFragmentDirections.actionScheduleFragmentToFilterTaskFragment())
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Set before clearing, so the clear's text change is not broadcast as a search.
        ignoreSearch = true
        clearSearchQuery()
    }


    //Re-runs onResume to refresh the screen
    override fun onBackPressed() {
        onResume()
    }

    override fun inflateHospiceLoaderLayout(): View {
        // Returns the loader view from the included hLoader layout.
        return mBinding.hLoader.hospiceLoading
    }

    override fun navigateToQACommentMessaging(taskName: String, taskId: String) {
        val intent = Intent(requireActivity(), QACommentMessagingActivity::class.java)
        intent.putExtra("task_id", taskId)
        intent.putExtra("task_name", taskName)
        startActivity(intent)

    }

    override fun showAdmitDialog(visit: Visit) {
        // The referral time zone's instant is passed as epoch milliseconds. Confirming forwards
        // the visit and the request to the presenter's admitPatient.
        showAdmitDialog(visit, mPresenter.getReferralTimeZone().toInstant()?.toEpochMilli(), object : OnAdmitClickListener {
            override fun onAdmitClick(visit: Visit, request: AdmitPatient) {
                mPresenter.admitPatient(visit, request)
            }
        })
    }

    /**
     * As a property it is set during construction, so it is ready before initScheduleList and
     * setupViewPager pass it to their adapters.
     */
    private val onMissedVisitClickListener = object : VisitHolder.OnMissedVisitClickListener {
        override fun onMissVisitClicked(item: VisitListItem) {
            // An item whose visit is null throws here, while the visit click handlers simply
            // ignore it.
            val visit = item.visit ?: throw IllegalArgumentException("Visit is null from VisitListItem")
            mPresenter.onMissedVisitClicked(visit)
        }

        override fun onMissedVisitClicked(taskId: String, patientName: String) {
            // Blocked with a toast in offline mode. Otherwise it opens the note summary for the
            // missed visit, using the clinician name from the presenter.
            if (mPresenter.isWorkOfflineModeEnabled()) {
                showToast(R.string.not_available_in_work_offline_mode)
                return
            }

            startActivity(
                CompleteNoteSummaryActivity.createIntentForMissedVisit(
                    requireContext(),
                    taskId,
                    patientName,
                    mPresenter.getClinicianName()
                )
            )
        }

    }

}
