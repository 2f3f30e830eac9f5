/*
 * Connects ScheduleListView to ScheduleListModel across the screen lifecycle. The list and the
 * filter receiver are set up on create. The visit subscription and the receiver are active only
 * between resume and pause. Each list from the model, or a text-filtered subset from the receiver,
 * becomes list items with a date header before each run of visits that share a start date. The
 * view then receives those items with the status and the visit count. The filter setters only
 * change model state, so they take effect at the next resume.
 */
package com.dalmefen.hospice.screen.schedulelist.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalmefen.hospice.base.BasePresenter
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.util.DateTimeUtil
import com.dalmefen.hospice.util.net.NetworkState
import java.util.Locale

class ScheduleListPresenter(private val mView: ScheduleListView,
                            private val mModel: ScheduleListModel

) : BasePresenter(mView) {

    // -------------------------------------------------------------------------------------------
    // region LIFECYCLE
    // -------------------------------------------------------------------------------------------

    override fun onCreated() {
        super.onCreated()
        mView.initScheduleList()
        mView.setupFilterBroadcastReceiver()
    }

    override fun onResume() {
        super.onResume()
        // The subscription opens with whatever filters the setters last stored.
        mModel.subscribeToVisitQuery { updateVisitList(it) }
        mView.registerReceiver()
    }

    override fun onPause() {
        super.onPause()
        mView.unregisterReceiver()
        // Disposing on pause stops list updates while the screen is not showing. The model nulls
        // its reference, so the repeat in onDestroy does nothing.
        mModel.unsubscribeToVisitQuery()
    }

    override fun onDestroy() {
        super.onDestroy()
        mModel.unsubscribeToVisitQuery()
    }

    // endregion

    // -------------------------------------------------------------------------------------------
    // region QUERY CALLBACK
    // -------------------------------------------------------------------------------------------

    private fun updateVisitList(visits: List<Visit>, isFilter: Boolean = false) {
        // totalVisits is the number of visits, not the item count, which also includes header
        // rows.
        mView.updateVisits(mModel.status, getVisitItems(visits), visits.size, isFilter)
    }

    // endregion

    // -------------------------------------------------------------------------------------------
    // region FILTER RESULTS
    // -------------------------------------------------------------------------------------------

    fun setStatus(status: Int) {
        // This does not re-query. The running subscription keeps its old filters until it is
        // unsubscribed and subscribed again.
        mModel.status = status
    }

    fun setTaskType(type: String) {
        mModel.setTaskType(type)
    }

    fun setStartDate(date: String) {
        mModel.setStareDate(date)
    }

    fun setEndDate(date: String) {
        mModel.setEndDate(date)
    }

    // endregion

    // -------------------------------------------------------------------------------------------
    // region VISIT FORMAT
    // -------------------------------------------------------------------------------------------

    private fun getVisitItems(visits: List<Visit>): List<VisitListItem> {
        //Create an item for each visit and separate by header based on date order.
        val items = mutableListOf<VisitListItem>()

        // For example, if visits A and B share a formatted start date and C differs, the items are
        // header, A, B, header, C: five items for three visits.
        visits.forEachIndexed { i, visit ->
            when {
                isFirstItem(i) -> items.add(VisitListItem(getHeaderDate(visit.startDate), null))
                // Neighbours are compared through formatIncomingDate, while the header text uses
                // the "MMM d, yyyy" schedule format.
                !hasSameStartDate(visit, visits[i - 1]) -> items.add(VisitListItem(getHeaderDate(visit.startDate), null))
            }
            items.add(VisitListItem(null, visit, mModel.status))
        }

        return items
    }

    private fun getHeaderDate(startDate: String?): String {
        // A visit with a null start date gets an empty header text.
        return startDate?.let { DateTimeUtil.toScheduleDateFormat(it, "MMM d, yyyy") } ?: ""
    }

    private fun isFirstItem(index: Int) = index == 0

    private fun hasSameStartDate(visit: Visit, visitToCompare: Visit): Boolean {
        return getStartDate(visit.startDate) == getStartDate(visitToCompare.startDate)
    }

    private fun getStartDate(startDate: String?): String? {
        return startDate?.let { DateTimeUtil.formatIncomingDate(it) }
    }

    // endregion

    // -------------------------------------------------------------------------------------------
    // region FILTER BROADCAST RECEIVER
    // -------------------------------------------------------------------------------------------

    val broadcastReceiver: BroadcastReceiver
        get() = object : BroadcastReceiver() {
            // The getter builds a new receiver on each read, so the view must keep one instance to
            // register and unregister it.
            override fun onReceive(context: Context, intent: Intent) {

                // Any other action resends the model's full list with isFilter false.
                if (intent.action == "scheduleFilter") {
                    // A missing query becomes the empty string, which every string contains, so
                    // every visit then matches.
                    val query = intent.getStringExtra("query")?.toLowerCase(Locale.US) ?: ""
                    val filteredVisits = mutableListOf<Visit>()

                    // The search runs over the model's last received, sorted visits, not a fresh
                    // query.
                    mModel.visits.forEach {
                        // Matching is case-insensitive on the task name or on first and last name
                        // joined by a space. A null task name never matches.
                        val matchesTask = it.taskName?.toLowerCase(Locale.US)?.contains(query) ?: false
                        val matchesPatient = "${it.firstName} ${it.lastName}".toLowerCase(Locale.US).contains(query)
                        if (matchesTask || matchesPatient) filteredVisits.add(it)
                    }

                    updateVisitList(filteredVisits, true)
                } else updateVisitList(mModel.visits)
            }
        }

    //endregion

    override fun onNetworkStateChanged(state: NetworkState) {
        super.onNetworkStateChanged(state)
        // A network change is only forwarded so the view can redraw.
        mView.notifyNetworkStateChanged()
    }
}
