/*
 * The contract the presenter drives: it sets up and toggles the filter receiver, signals network
 * changes, and delivers list items with a visit count that excludes header rows.
 */
package com.dalmefen.hospice.screen.schedulelist.list

import com.dalmefen.hospice.base.BaseView
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.model.user.VisitListItem

interface ScheduleListView : BaseView {

    fun registerReceiver()

    fun unregisterReceiver()

    fun notifyNetworkStateChanged()

    fun initScheduleList()

    fun navigateToMissedVisitScreen(visit: Visit, patient: Patient)

    fun showNoTasksFoundText(show: Boolean)

    /**
     * isFilter is true only for text-search results from the receiver.
     */
    fun updateVisits(status: Int, visitListItems: List<VisitListItem>, totalVisits: Int, isFilter: Boolean = false)

    fun setupFilterBroadcastReceiver()
}
