package com.dalmefen.hospice.screen.schedulelist

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitListItem

/**
 * Methods here update the screen, so work started on a background thread should go through
 * runOnUiThread.
 */
interface ScheduleView : BaseView {

    fun navigateToQACommentMessaging(taskName: String, taskId: String)
    fun navigateToVisitDetail(visit: Visit)
    fun clearSearchQuery()
    /**
     * position is a page index in the pager set up by setupViewPager.
     */
    fun scrollPagerView(position: Int)
    /**
     * patient may be null, so implementations must still open the missed visit screen without
     * patient details.
     */
    fun navigateToMissedVisitScreen(visit: Visit, patient: Patient?)
    /**
     * Implementations must run the runnable on the UI thread whichever thread calls this.
     */
    fun runOnUiThread(runnable: Runnable)

    /**
     * Displays a message on the screen when there are no visits.
     */
    fun showNoVisitsFound(isVisible: Boolean)

    /**
     * Shows the list of visits.
     */
    fun showListOfVisits()

    /**
     * Show note summary popup for a completed visit.
     */
    fun showCompletedNoteSummary(visit: Visit)

    /**
     * Initialize the list and attach required listeners.
     */
    fun initScheduleList()

    /**
     * Setup on search view click listener
     */
    fun setOnSearchViewClickListener()

    /**
     * Setup schedule swipe view
     */
    fun setupScheduleSwipeView()

    /**
     * Dismiss calendar swipe to refresh
     */
    fun dismissCalendarSwipeToRefresh()

    /**
     * Initialize swipe to refresh listener
     */
    fun initRefreshListener()

    /**
     * Navigate to form builder view
     */
    fun navigateToFormBuilder(visit: Visit)

    /**
     * Show a dialog with admit button
     *
     * @param visit Visit
     */
    fun showAdmitDialog(visit: Visit)

    /**
     * Dismiss schedule list swipe to refresh
     */
    fun dismissScheduleSwipeToRefresh()

    /**
     * Set more icon listener
     */
    fun setMoreIconClickListener()

    /**
     * Set current date of calendar
     */
    fun setCurrentDate(strDate: String)

    fun displayDate()

    /**
     * Update visit by the given list of dates
     */
    fun updateVisitByDate(dates : List<String>)

    /**
     * Set toggle calendar icon listener
     */
    fun setToggleCalendarIconClickListener()

    /**
     * Initializes the calendar view
     */
    fun initCalendarView()

    /**
     * Sets the searchView on Search / Text Changed Listener
     */
    fun setSearchViewOnChangeListener()

    /**
     * Setup view pager
     */
    fun setupViewPager()

    /**
     * Toggles the view for list and calendar navigation elements
     */
    fun toggleCalendarView(shouldHighlightCalendarIcon: Boolean)

    /**
     * Updates the calendar with the given list
     */
    fun updateCalendarList(list : List<VisitListItem>)

    /**
     * Search the schedule
     */
    fun searchSchedule(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    )

    /**
     * Shows an alert dialog and allows user to take action
     * @param visitId ID related to the visit to be synced
     */
    fun showSyncNeededDialog(visitId : String)
}
