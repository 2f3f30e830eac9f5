/*
 * Contract for the landing page screen, extending BaseView. It has display hooks for dates,
 * visits, the map and calendar, dialog and navigation calls, click handlers and a way to run work
 * on the UI thread.
 */
package com.dalmefen.hospice.screen.landingpage

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit

/**
 * Exposed landingpage view
 * */
interface LandingPageView : BaseView {

    fun setCurrentDate(formattedDate: String)

    fun initVisitList()

    fun selectView(itemId: Int)

    fun initCalendarView()

    /**
     * The out projection accepts a mutable list of Visit or any Visit subtype.
     */
    fun showVisitLocationsInMap(visitList: MutableList<out Visit>)

    fun initMapFragment()

    fun showAdmitDialog(visit: Visit)

    fun showSyncNeededDialog(visitId: String)

    fun updateVisitByDate(dates: List<String>)

    fun loadLandingPageData()

    fun showHasVisits(hasVisit: Boolean)

    fun setUnreadMessageCount(size: Int)

    fun showUnreadMessageView(isVisible: Boolean)

    fun navigateToFormBuilder(visit: Visit)

    fun showNoVisitsFound(isVisible: Boolean)

    fun navigateToVisitDetail(visit: Visit)

    fun toggleMapView(showMap: Boolean)

    fun notifyCalendarVisitStatusChanged()

    fun updateVisitList(visitList: List<Visit>)

    fun navigateToMissedVisitScreen(selectedVisit: Visit, patient: Patient?)

   /**
    * Takes a plain java.lang.Runnable, so Java callers and Kotlin lambdas can both supply
    * UI-thread work.
    */
   fun runOnUiThread(mainRunnable: java.lang.Runnable)

    fun onViewMapClickListener()

    fun onViewAllVisitsClickListener()

    fun onUnreadMessagesClickListener()

    fun navigateToQACommentMessaging(taskName: String, taskId: String)

    fun navigateCompletedNoteSummary(selectedVisit: Visit)


}
