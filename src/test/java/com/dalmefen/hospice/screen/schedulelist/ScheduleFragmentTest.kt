/*
 * Tests the schedule tab of the dashboard through its views and adapters, with tasks placed in
 * servers.store, or once directly in Realm, before the screen opens. openSchedule reaches the
 * ScheduleFragment through the bottom navigation and the nav host, and the helpers read tab
 * titles, the shown page of the status ViewPager and the names in its TaskAdapter. The tests cover
 * status tabs with counts, search, the calendar and its last page, the activity filter, the more
 * sheet and its Completed tab (also after recreation), admission from an initial assessment, and
 * pull to refresh. Most checks poll with waitUntil or waitShowing, because the lists load
 * asynchronously.
 */
package com.dalmefen.hospice.screen.schedulelist

import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.user.VisitListItem
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.schedulelist.adapter.TaskAdapter
import com.dalmefen.hospice.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest : AppTest() {

    /**
     * state indexes the status list and also becomes scheduleState: 0 and 1 give "Scheduled", 2
     * gives "Completed" and 3 gives "Returned for Review"; any other state throws
     * IndexOutOfBoundsException. offset moves the start day through day(), and the patient id is
     * "p-" plus the task id.
     */
    private fun task(id: String, state: Int, offset: Long, first: String, taskName: String = "RN Routine Visit") =
        servers.store.put("tasks", """{"id":"$id","userId":"u1","agencyId":"a1","scheduleState":"$state","taskName":"$taskName",
            "startDate":"${day(offset)}","endDate":"${day(offset, "10:00:00")}","patientId":"p-$id","firstName":"$first",
            "lastName":"Doe","status":"${listOf("Scheduled", "Scheduled", "Completed", "Returned for Review")[state]}","discipline":1,"isNonPatientActivity":false,"comment":"Sign the note","commentCreatedOn":"${day(-1)}"}""")

    /** The dashboard with its Schedule tab chosen, as the bottom navigation opens it. */
    private fun openSchedule(dashboard: DashboardActivity = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()): ScheduleFragment {
        // Permissions are settled before the tab is chosen.
        awaitPermissions(dashboard)
        // Setting selectedItemId runs the navigation listener the same way a tap on the Schedule
        // item would.
        dashboard.find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.schedule
        var fragment: Fragment? = null
        waitUntil {
            val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
            // The primary navigation fragment is the destination the nav host currently shows; it
            // is captured so it can be returned once it is a ScheduleFragment.
            fragment = host.childFragmentManager.primaryNavigationFragment
            fragment is ScheduleFragment
        }
        return fragment as ScheduleFragment
    }

    private fun ScheduleFragment.tabs(): List<String> {
        val tabs = requireView().find<TabLayout>(R.id.tabLayout)
        // Titles are read in tab order and include the count suffix, for example "Past Due (2)".
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun ScheduleFragment.showTab(position: Int) = requireView().find<TabLayout>(R.id.tabLayout).getTabAt(position)!!.select()

    /** The list of the shown status tab. */
    private fun ScheduleFragment.shownList(): android.view.View {
        val pager = requireView().find<ViewPager>(R.id.viewPager)
        // getItem on the current position gives that page's fragment; requireView throws if that
        // page has no view yet.
        return (pager.adapter as SectionPageAdapter).getItem(pager.currentItem).requireView()
    }

    private fun ScheduleFragment.shownNames(): List<String> {
        val adapter = shownList().find<RecyclerView>(R.id.scheduleListRecyclerView).adapter as TaskAdapter
        // List items without a visit are dropped; a visit with a null first name throws here.
        return adapter.visitListItems.mapNotNull(VisitListItem::visit).map { it.firstName!! }
    }

    @Test
    fun `the schedule shows visits by status tab with counts, and search narrows the shown tab`() {
        nurseSignedIn()
        // States 0, 0, 1 and 3 give one QA-returned task, two past-due tasks and one upcoming
        // task, which are the counts the titles must show.
        task("t1", 0, -2, "Amy")
        task("t2", 0, -1, "Bob")
        task("t3", 1, 3, "Cid")
        task("t4", 3, -3, "Dee")

        val schedule = openSchedule()
        val (qa, pastDue, upcoming) = listOf(R.string.qa_returned, R.string.past_due, R.string.upcoming).map(schedule::getString)
        waitShowing({ schedule.tabs() }) { schedule.tabs() == listOf("$qa (1)", "$pastDue (2)", "$upcoming (1)") }
        // The first tab, QA returned, holds only t4.
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Dee") }
        schedule.showTab(1)
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Amy", "Bob") }

        // Typed letter by letter; the schedule drops the first change of its search box.
        val search = schedule.requireView().find<EditText>(R.id.scheduleSearchView)
        // setText fires the text watcher on each call, so the three values arrive as three
        // separate changes.
        listOf("b", "bo", "bob").forEach(search::setText)
        waitUntil { schedule.shownNames() == listOf("Bob") }
        search.setText("nobody")
        // A query that matches no task must empty the shown list.
        waitUntil { schedule.shownNames().isEmpty() }
    }

    /** The shown month page of the calendar, made and bound by the pager's own adapter. */
    private fun ScheduleFragment.calendarPage(): android.view.View {
        // getChildAt(0) is the RecyclerView inside ViewPager2; it serves as the parent for a fresh
        // holder.
        val pager = requireView().find<androidx.viewpager2.widget.ViewPager2>(R.id.calendarPager)
        @Suppress("UNCHECKED_CAST")
        val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A new holder is made and bound on each call, so the page always reflects the adapter's
        // data at that moment.
        val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, adapter.getItemViewType(pager.currentItem))
        adapter.bindViewHolder(holder, pager.currentItem)
        return holder.itemView
    }

    private fun ScheduleFragment.dot(day: Int) =
        calendarPage().listRow("$day")?.find<android.view.View>(R.id.visitIndicator)?.visibility

    @Test
    fun `the calendar marks the days with visits and lists the visits of a tapped day`() {
        nurseSignedIn()
        // The visit goes on the 15th, or on the 16th when today is the 15th; the next day (16th or
        // 17th) then always falls inside the month, which the INVISIBLE check below needs.
        val visitDay = java.time.LocalDate.now().withDayOfMonth(if (java.time.LocalDate.now().dayOfMonth == 15) 16 else 15)
        servers.store.put("tasks", """{"id":"c1","userId":"u1","agencyId":"a1","taskName":"RN Routine Visit","startDate":"${visitDay}T09:00:00",
            "endDate":"${visitDay}T10:00:00","patientId":"p1","firstName":"Eve","lastName":"Doe","status":"Scheduled","discipline":1}""")

        val schedule = openSchedule()
        schedule.requireView().find<android.view.View>(R.id.toggleCalendar).performClick()
        waitShowing({ schedule.dot(visitDay.dayOfMonth) }) { schedule.dot(visitDay.dayOfMonth) == android.view.View.VISIBLE }
        // The day after the visit keeps its indicator INVISIBLE, not GONE.
        assertEquals(android.view.View.INVISIBLE, schedule.dot(visitDay.dayOfMonth + 1))

        schedule.calendarPage().tapListRow("${visitDay.dayOfMonth}")
        val list = schedule.requireView().find<RecyclerView>(R.id.scheduleListRecyclerView)
        waitUntil { (list.adapter as TaskAdapter).visitListItems.mapNotNull { it.visit?.firstName } == listOf("Eve") }
    }

    @Test
    fun `the last loaded calendar page shows full weeks, its last day included`() {
        nurseSignedIn()
        val schedule = openSchedule()
        schedule.requireView().find<android.view.View>(R.id.toggleCalendar).performClick()
        val pager = schedule.requireView().find<androidx.viewpager2.widget.ViewPager2>(R.id.calendarPager)
        @Suppress("UNCHECKED_CAST")
        val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        waitUntil { adapter.itemCount > 0 }
        // The position of the last page the adapter holds, bound the same way as calendarPage
        // binds the current one.
        val holder = adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, adapter.getItemViewType(adapter.itemCount - 1))
        adapter.bindViewHolder(holder, adapter.itemCount - 1)
        val days = holder.itemView.find<RecyclerView>(R.id.calendarDays).adapter!!.itemCount
        // Full weeks mean a multiple of 7 cells: 35 passes, 31 fails.
        assertEquals("days on the last page: $days", 0, days % 7)
    }

    @Test
    fun `the filter by activity type and dates shows the non-patient activities`() {
        nurseSignedIn()
        task("t1", 0, -2, "Amy")
        // A non-patient activity with scheduleState "9"; the test expects the past-due tab to list
        // it only once the filter has been applied.
        servers.store.put("tasks", """{"id":"n1","userId":"u1","isNonPatientActivity":true,"scheduleState":"9","taskName":"Staff meeting",
            "startDate":"${day(-3)}","endDate":"${day(-3, "10:00:00")}","firstName":"Nia","status":"0","discipline":1}""")
        val schedule = openSchedule()
        schedule.showTab(1)
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Amy") }

        val dashboard = schedule.requireActivity()
        // Runs the toolbar's filter item as if it were tapped.
        dashboard.find<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_filter_activities, 0)
        val host = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is com.dalmefen.hospice.screen.schedulelist.filtertask.FilterTaskFragment }
        val filter = host.childFragmentManager.primaryNavigationFragment!!.requireView()

        filter.find<android.view.View>(R.id.non_patient).performClick()
        filter.find<android.view.View>(R.id.filter_start_Date).performClick()
        val start = java.time.LocalDate.now().minusDays(5)
        // The start date is set to five days ago, so the non-patient activity three days back
        // falls inside the range.
        pickDate(start)
        filter.find<android.view.View>(R.id.filter_end_Date).performClick()
        // The end date can't be before the picked start date.
        val endPicker = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker
        // The end picker's minimum, read in the device zone, must be the picked start day.
        assertEquals(start, java.time.Instant.ofEpochMilli(endPicker.minDate).atZone(java.time.ZoneId.systemDefault()).toLocalDate())
        pickDate(java.time.LocalDate.now())
        filter.find<android.view.View>(R.id.apply_button).performClick()

        // Applying the filter returns to the same schedule instance, not a new one, so its helpers
        // stay valid.
        waitUntil { host.childFragmentManager.primaryNavigationFragment === schedule }
        schedule.showTab(1)
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Nia") }
    }

    @Test
    fun `the more sheet shows the status counts and adds the Completed tab`() {
        nurseSignedIn()
        task("t1", 0, -2, "Amy")
        task("t2", 2, -1, "Bob")
        task("t3", 2, -4, "Cid")
        val schedule = openSchedule()
        val pastDue = schedule.getString(R.string.past_due)
        waitUntil { schedule.tabs().contains("$pastDue (1)") }

        // The sheet shows the counts recorded once the fetch of all four lists ends ("-" before that),
        // which can be after the first tab's title shows: it is opened again until they are there.
        var sheet: MoreOptionsBottomSheetDialog? = null
        waitUntil {
            // Any earlier sheet is dismissed first, so at most one sheet is under the tag when it
            // is looked up.
            sheet?.dismissAllowingStateLoss()
            schedule.requireView().find<android.view.View>(R.id.moreIcon).performClick()
            // Runs the pending fragment transaction, so the sheet can be found by its tag.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            sheet = schedule.childFragmentManager.findFragmentByTag("MoreOptionsBottomSheetDialog") as MoreOptionsBottomSheetDialog?
            sheet?.view != null && sheet!!.binding.pastDueVisits.text.toString() != "-"
        }
        with(sheet!!.binding) {
            // The order is past due, QA returned, scheduled, completed: t1 (state 0) gives one
            // past due and t2 and t3 (state 2) give two completed.
            assertEquals(listOf("1", "0", "0", "2"), listOf(pastDueVisits, qaReturnedVisits, scheduledVisits, completedVisits).map { it.text.toString() })
            completedLayout.performClick()
        }
        val completed = schedule.getString(R.string.completed)
        // Once chosen, Completed becomes the first tab, with the count 2.
        waitUntil { schedule.tabs().first() == "$completed (2)" }
        waitUntil { schedule.shownNames().toSet() == setOf("Bob", "Cid") }
    }

    @Test
    fun `the more sheet still adds the Completed tab after the screen is recreated`() {
        nurseSignedIn()
        task("t1", 0, -2, "Amy")
        task("t2", 2, -1, "Bob")
        // Kept as a controller, so the same activity can be recreated below.
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        val schedule = openSchedule(dashboard.get())
        waitUntil { schedule.tabs().contains("${schedule.getString(R.string.past_due)} (1)") }
        schedule.requireView().find<android.view.View>(R.id.moreIcon).performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()

        // A rotation brings the sheet back from its arguments, under the recreated schedule.
        val again = openSchedule(dashboard.recreate().get())
        var sheet: MoreOptionsBottomSheetDialog? = null
        // also keeps the sheet found on each poll, so it can be used after the wait.
        waitUntil { (again.childFragmentManager.findFragmentByTag("MoreOptionsBottomSheetDialog") as MoreOptionsBottomSheetDialog?).also { sheet = it }?.view != null }
        sheet!!.binding.completedLayout.performClick()
        val completed = again.getString(R.string.completed)
        waitUntil { again.tabs().any { it.startsWith(completed) } }
    }

    @Test
    fun `the Completed tab leaves out another nurse's visit kept for offline work`() {
        nurseSignedIn()
        task("t2", 2, -1, "Bob")
        // Written straight into Realm as another user's (u2) downloaded visit; copyToRealmOrUpdate
        // replaces any record with the same key.
        koin<com.dalmefen.hospice.service.database.interfaces.IHospiceManagedRealm>().realmInstance.executeTransaction {
            it.copyToRealmOrUpdate(com.dalmefen.hospice.domain.models.Visit("z1", "RN Routine Visit", day(-1), day(-1, "10:00:00"), "p-z1",
                status = "Sent to Physician", firstName = "Zed", lastName = "Doe", userId = "u2", agencyId = "a1", taskType = "Task",
                offlineStatus = com.dalmefen.hospice.model.enums.OfflineStatus.DOWNLOADED.status))
        }
        val schedule = openSchedule()
        schedule.requireView().find<android.view.View>(R.id.moreIcon).performClick()
        val sheet = { schedule.childFragmentManager.findFragmentByTag("MoreOptionsBottomSheetDialog") as MoreOptionsBottomSheetDialog? }
        waitUntil { sheet()?.view != null }
        sheet()!!.binding.completedLayout.performClick()
        val completed = schedule.getString(R.string.completed)
        // The test waits until the Completed tab comes first and lists something, and only then
        // compares the exact list.
        waitShowing({ schedule.tabs() }) { schedule.tabs().firstOrNull()?.startsWith(completed) == true && schedule.shownNames().isNotEmpty() }
        assertEquals(listOf("Bob"), schedule.shownNames())
    }

    @Test
    fun `a pending patient's initial assessment row admits the patient from the referral date on, then opens the visit`() {
        nurseSignedIn()
        // State 1 one day ahead puts this task on the upcoming tab, position 2; the patient is
        // stored with status 3 and a referral date.
        task("a1", 1, 1, "Amy", "RN Initial Assessment")
        servers.store.put("patients", """{"id":"p-a1","firstName":"Amy","lastName":"Doe","status":3,"referralDate":"2024-01-01T00:00:00"}""")
        val schedule = openSchedule()
        schedule.showTab(2)
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Amy") }
        schedule.shownList().tapListRow("RN Initial Assessment")

        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<android.view.View>(R.id.admitPatientButton) != null }
        val admit = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        admit.findViewById<android.view.View>(R.id.admitDateTextView)!!.performClick()
        val picker = (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.DatePickerDialog).datePicker
        // The earliest admit date allowed is the day after the referral date, read in UTC.
        assertEquals(java.time.LocalDate.of(2024, 1, 2), java.time.Instant.ofEpochMilli(picker.minDate).atZone(java.time.ZoneOffset.UTC).toLocalDate())
        pickDate(java.time.LocalDate.of(2024, 1, 5))
        admit.findViewById<android.view.View>(R.id.admitPatientButton)!!.performClick()

        // Admission is checked on the server record first, then the visit screen launch is
        // awaited.
        waitUntil { servers.store.get("patients", "p-a1")!!.get("isAdmitted")?.asBoolean == true }
        val dashboard = schedule.requireActivity()
        waitUntil { org.robolectric.Shadows.shadowOf(dashboard).peekNextStartedActivity() != null }
        assertEquals(com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailEditActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(dashboard).nextStartedActivity.component!!.className)
    }

    @Test
    fun `pulling the schedule down loads the visits added since`() {
        nurseSignedIn()
        task("t1", 0, -2, "Amy")
        val schedule = openSchedule()
        schedule.showTab(1)
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Amy") }
        // Added after the first load, so only a refresh can bring it into the list.
        task("t2", 0, -1, "Bob")

        // The pull ends in the layout's refresh listener.
        val swipe = schedule.requireView().find<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.scheduleSwipeToRefresh)
        (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The wait also requires the spinner to have stopped, so the refresh must finish and not
        // only add the row.
        waitShowing({ schedule.shownNames() }) { schedule.shownNames() == listOf("Amy", "Bob") && !swipe.isRefreshing }
    }
}
