/*
 * Robolectric tests of the dashboard's patients tab. The private patient helper seeds patient
 * records in the fake server store. list and names read the list's RecyclerView and the names it
 * shows, and choose picks entries in a multi-select spinner's dialog. After a nurse signs in and
 * the tab opens, each test waits for the expected names and then covers one path: paging, the
 * loading row, searching, filtering, opening a chart, a bad server answer, pull-to-refresh,
 * work-offline mode, a missing network and a network coming back.
 */
package com.dalmefen.hospice.screen.patientlist

import android.view.View
import android.view.MotionEvent
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientcharthost.PatientChartHostFragment
import com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment
import com.dalmefen.hospice.screen.patientfilter.PatientFilterFragment
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.multi_select_spinner.MultiSelectSpinner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PatientListFragmentTest : AppTest() {

    /**
     * Every seeded patient gets an MRN built from its id and the same birth date; status, level of
     * care and location default to 1, 1 and l1.
     */
    private fun patient(id: String, first: String, last: String, status: Int = 1, levelOfCare: Int = 1, location: String = "l1") =
        servers.store.put("patients", """{"id":"$id","firstName":"$first","lastName":"$last","medicalRecordNumber":"MRN-$id",
            "status":$status,"levelOfCare":$levelOfCare,"locationId":"$location","dateOfBirth":"1940-05-01T00:00:00"}""")

    private fun list(activity: DashboardActivity) = activity.find<RecyclerView>(R.id.patientListRecyclerView)

    /**
     * mapNotNull skips any row without a patientName text; the height is passed on to rows, 4000
     * unless a caller gives another.
     */
    private fun names(activity: DashboardActivity, height: Int = 4000) =
        list(activity).rows(height).mapNotNull { it.findViewById<TextView>(R.id.patientName)?.text?.toString() }

    @Test
    fun `the patients tab lists the active patients of the session page by page`() {
        // Names are expected as Last, First with the case normalized, so john SMITH shows as
        // Smith, John.
        patient("pt1", "john", "SMITH")
        // pt2's status 2 keeps it out of the list. pt1 and the 31 pa patients make 32, with 30 on
        // the first page.
        patient("pt2", "Mary", "Jones", status = 2)
        (10..40).forEach { patient("pa$it", "Pat$it", "Zed$it") }
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 30 }
        assertEquals("Smith, John", names(activity)[0])
        assertEquals(View.GONE, activity.find<View>(R.id.noPatientsFoundText).visibility)

        // scrolling to the end of the first 30 loads the next page, appended below them
        names(activity, 200)
        list(activity).scrollToPosition(29)
        // The second page adds the remaining two of the 32 to the adapter.
        waitUntil { list(activity).adapter!!.itemCount == 32 }
    }

    @Test
    fun `the shown patients stay in their rows while the next page loads`() {
        patient("pt1", "John", "Smith")
        patient("pt2", "Mary", "Jones")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 2 }
        (activity.tab() as PatientListFragment).showRecyclerViewLoader()
        list(activity).adapter!!.notifyDataSetChanged()
        assertEquals(setOf("Jones, Mary", "Smith, John"), names(activity).toSet())
    }

    @Test
    fun `searching by name narrows the list, and no match shows the empty label`() {
        patient("pt1", "John", "Smith")
        patient("pt2", "Mary", "Jones")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 2 }

        shadowOf(activity).clickMenuItem(R.id.action_search_patient)
        // jon occurs in Jones but not in John, so only Mary Jones should be left.
        activity.find<EditText>(R.id.patientSearchView).setText("jon")
        // Advancing the main looper clock by 600 ms lets any delayed work posted for the text
        // change run before the list is checked.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { names(activity) == listOf("Jones, Mary") }

        activity.find<EditText>(R.id.patientSearchView).setText("nobody")
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { activity.find<View>(R.id.noPatientsFoundText).visibility == View.VISIBLE }

        // the clear (x) icon at the field's end empties it and brings the whole list back
        val field = activity.find<EditText>(R.id.patientSearchView)
        // An ACTION_UP one pixel inside the field's right edge lands on the end icon, which is
        // expected to clear the text at once.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.right.toFloat() - 1, 1f, 0))
        assertEquals("", field.text.toString())
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        waitUntil { names(activity).toSet() == setOf("Jones, Mary", "Smith, John") }
    }

    /**
     * Opens the spinner's dialog, finds each wanted label's position in the adapter and clicks it,
     * then confirms with the positive button and idles the looper so the choice is applied.
     */
    private fun choose(spinner: MultiSelectSpinner, vararg items: String) {
        spinner.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val listView: ListView = dialog.listView
        val all = (0 until listView.adapter.count).map { listView.adapter.getItem(it).toString() }
        items.forEach { item ->
            val at = all.indexOf(item)
            listView.performItemClick(listView.adapter.getView(at, null, listView), at, at.toLong())
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun `the filter narrows the list by status, level of care and branch`() {
        patient("pt1", "John", "Smith")
        patient("pt2", "Mary", "Jones", status = 3, levelOfCare = 4)
        // Only Ray Brown has status 3, level of care 4 and location l2 together, so Pending,
        // General Inpatient Care and South Branch must select those values. Mary Jones fails on
        // branch and Sue Green on level of care.
        patient("pt3", "Ray", "Brown", status = 3, levelOfCare = 4, location = "l2")
        patient("pt4", "Sue", "Green", status = 3, levelOfCare = 1, location = "l2")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity) == listOf("Smith, John") }

        shadowOf(activity).clickMenuItem(R.id.action_filter_patients)
        waitUntil { activity.tab() is PatientFilterFragment && activity.tab()!!.view != null }
        val filter = activity.tab()!!.requireView()
        choose(filter.find(R.id.statusFilterSpinner), "Active", "Pending")
        choose(filter.find(R.id.levelOfCareFilterSpinner), "General Inpatient Care")
        // The branch choice is retried until the spinner has entries and choose completes without
        // throwing.
        waitUntil { filter.find<MultiSelectSpinner>(R.id.branchFilterSpinner).adapter?.count ?: 0 > 0 && runCatching { choose(filter.find(R.id.branchFilterSpinner), "South Branch") }.isSuccess }
        filter.find<View>(R.id.applyFilterButton).performClick()

        // Applying the filter returns to the list tab, which must then hold the one match.
        waitUntil { activity.tab() is PatientListFragment && names(activity) == listOf("Brown, Ray") }
    }

    @Test
    fun `tapping a patient opens the chart`() {
        patient("pt1", "John", "Smith")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 1 }
        list(activity).rows()[0].performClick()
        waitUntil { activity.tab() is PatientChartHostFragment }
        // The chart host is expected to open on the patient detail screen.
        awaitChartScreen<PatientDetailFragment>(activity)
    }

    @Test
    fun `a failing server shows the empty label`() {
        nurseSignedIn()
        // The record's dateOfBirth is a number and its diagnoses a string; the list is expected to
        // end up empty with its label shown.
        servers.store.put("patients", """{"id":"bad","status":1,"dateOfBirth":5,"diagnoses":"x"}""")
        val activity = openPatients()
        waitUntil { activity.find<View>(R.id.noPatientsFoundText).visibility == View.VISIBLE }
    }

    @Test
    fun `pulling the list down reloads it from the server`() {
        patient("pt1", "John", "Smith")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity) == listOf("Smith, John") }
        // Mary is added after the first load, so she appears only if the pull fetches again.
        patient("pt2", "Mary", "Jones")
        val swipe = activity.find<SwipeRefreshLayout>(R.id.patientListSwipeToRefresh)
        swipe.pull()
        // The wait also needs the refresh indicator stopped; on timeout, the names and the flag
        // are reported.
        runCatching { waitUntil(20) { names(activity).toSet() == setOf("Jones, Mary", "Smith, John") && !swipe.isRefreshing } }
            .onFailure { throw AssertionError("shown: ${names(activity)} ${swipe.isRefreshing}", it) }
    }

    @Test
    fun `in work-offline mode the list comes from the device, with the banner, and the filter is refused`() {
        patient("pt1", "John", "Smith")
        patient("pt2", "Mary", "Jones")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 2 }
        // With the store emptied, the two names shown after the pull can only come from data kept
        // on the device.
        servers.store.clear()
        workOffline()
        activity.find<SwipeRefreshLayout>(R.id.patientListSwipeToRefresh).pull()
        runCatching { waitUntil(20) { names(activity).toSet() == setOf("Jones, Mary", "Smith, John") } }
            .onFailure { throw AssertionError("shown: ${names(activity)}", it) }
        assertEquals(activity.getString(R.string.working_in_offline_mode), activity.find<TextView>(R.id.offlineBannerText).text.toString())
        assertEquals(View.VISIBLE, activity.find<View>(R.id.offlineBanner).visibility)

        shadowOf(activity).clickMenuItem(R.id.action_filter_patients)
        assertEquals(activity.getString(R.string.not_available_in_work_offline_mode), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.tab() is PatientListFragment)
    }

    @Test
    fun `without a network the search is refused and a pull only stops the spinner`() {
        patient("pt1", "John", "Smith")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 1 }
        noNetwork()
        shadowOf(activity).clickMenuItem(R.id.action_search_patient)
        assertEquals(activity.getString(R.string.search_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.find<View>(R.id.patientSearchView).visibility)
        val swipe = activity.find<SwipeRefreshLayout>(R.id.patientListSwipeToRefresh)
        swipe.pull()
        // Without a network, the pull ends the refresh at once and the list keeps its one name.
        assertEquals(false, swipe.isRefreshing)
        assertEquals(listOf("Smith, John"), names(activity))
    }

    @Test
    fun `losing the network shows the banner, and getting it back reloads the list`() {
        patient("pt1", "John", "Smith")
        nurseSignedIn()
        val activity = openPatients()
        waitUntil { names(activity).size == 1 }
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        // The current network info is kept so it can be restored after noNetwork.
        val network = connectivity.activeNetworkInfo
        noNetwork()
        // The connectivity broadcast is what tells the screen about the change; the banner is
        // expected in response.
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { activity.find<View>(R.id.offlineBanner).visibility == View.VISIBLE }

        patient("pt2", "Mary", "Jones")
        // Restoring the kept network and broadcasting again should reload the list, which shows
        // because Mary was added while offline.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        activity.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { names(activity).toSet() == setOf("Jones, Mary", "Smith, John") }
        assertEquals(View.GONE, activity.find<View>(R.id.offlineBanner).visibility)
    }
}
