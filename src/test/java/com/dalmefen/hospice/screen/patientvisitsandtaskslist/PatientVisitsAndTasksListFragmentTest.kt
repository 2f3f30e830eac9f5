/*
 * Robolectric tests for the patient chart's visits-and-tasks list. Each test seeds the in-memory
 * server store, signs a nurse in, opens the chart's grid tile, and then drives the list through
 * its rows, spinner, pull-to-refresh and menu. Most tests start with setUp. Two store extra tasks
 * before calling it so those tasks are part of the first load, and the offline test walks its own
 * path from the patient list. Loading runs as posted work, so every check waits in waitUntil,
 * often idling the main looper in 20 ms steps. Started activities are read back through the
 * Robolectric shadow, which hands out each queued intent only once.
 */
package com.dalmefen.hospice.screen.patientvisitsandtaskslist

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.work.WorkManager
import com.dalmefen.hospice.service.offline.OfflineUtility
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.screen.patientlist.openPatients
import com.dalmefen.hospice.screen.patientdetail.gridLabels
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmefen.hospice.screen.patientlist.pull
import com.dalmefen.hospice.screen.patientlist.noNetwork
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask.PatientTaskFragment
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailEditActivity
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PatientVisitsAndTasksListFragmentTest : AppTest() {

    /**
     * Seeds patient pt1 with a referral date, the RN discipline enum (value 1), one benefit period
     * of about three months, task t1 inside it, and completed task t2 months before the period
     * starts. It then opens the chart's list and returns once the adapter has at least one row.
     * status defaults to 1, and taskName lets a test rename t1.
     */
    private fun setUp(status: Int = 1, taskName: String = "RN Routine Visit"): Pair<DashboardActivity, PatientVisitsAndTasksListFragment> {
        storePatient(""","referralDate":"2024-01-01T00:00:00"""")
        // Writes the caller's status onto the stored patient after storePatient, so each test can
        // choose pending or active.
        servers.store.update("patients", "pt1", com.google.gson.JsonParser.parseString("""{"status":$status}""").asJsonObject)
        servers.store.putDoc("enums", "discipline", """[{"name":"RN","value":1,"enumType":"discipline"}]""")
        servers.store.put("benefitPeriods", """{"patientId":"pt1","startDate":"2024-01-01T00:00:00","endDate":"2024-03-30T00:00:00"}""")
        servers.store.put("tasks", """{"id":"t1","patientId":"pt1","taskName":"$taskName","startDate":"2024-02-01T09:00:00",
            "endDate":"2024-02-01T10:00:00","status":"Scheduled","discipline":1,"userId":"u1"}""")
        servers.store.put("tasks", """{"id":"t2","patientId":"pt1","taskName":"Old Visit","startDate":"2023-06-01T09:00:00","status":"Completed","discipline":1,"userId":"u1"}""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Visits, Tasks & Orders")
        val screen = awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
        val list = screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView)
        // Elvis binds tighter than the comparison, so this reads (itemCount ?: 0) > 0 and a
        // missing adapter counts as empty. Idling the looper on each poll lets the posted load
        // deliver its rows.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); list.adapter?.itemCount ?: 0 > 0 }
        return activity to screen
    }

    @Test
    fun `visits and tasks are listed for the chosen benefit period`() {
        val (_, screen) = setUp()
        val spinner = screen.requireView().find<Spinner>(R.id.benefitPeriodSpinner)
        // The current period's label is a fixed prefix followed by its dates, so only the prefix
        // is checked. The message argument shows the real label on failure.
        assertTrue(spinner.selectedItem.toString(), spinner.selectedItem.toString().startsWith("This Benefit Period ("))
        val rows = texts(screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView))
        // t2 lies before the period's start, so its absence shows that the list is filtered by the
        // selected period.
        assertTrue(rows.toString(), rows.contains("RN Routine Visit") && !rows.contains("Old Visit"))
    }

    @Test
    fun `a pending patient is admitted before the initial assessment`() {
        // t1 becomes an initial assessment, the kind of visit the admit dialog is tied to in this
        // test.
        val (activity, screen) = setUp(taskName = "RN Initial Assessment")
        // the patient is pending on the server (the list of active patients no longer shows them)
        servers.store.update("patients", "pt1", com.google.gson.JsonParser.parseString("""{"status":3}""").asJsonObject)
        // With t2 filtered out, the only row is t1. The test waits for a dialog rather than a
        // started activity because the patient is now pending.
        screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView).rows()[0].performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.admitPatientButton) != null }
        val admit = ShadowDialog.getLatestDialog() as Dialog
        admit.findViewById<View>(R.id.admitPatientButton)!!.performClick()
        // Admitting without a date is refused with a toast, and the dialog stays open for the
        // following steps.
        assertEquals(activity.getString(R.string.no_admission_date_error_msg), ShadowToast.getTextOfLatestToast())

        admit.findViewById<View>(R.id.admitDateTextView)!!.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog months are zero-based, so 0 is the first month. The label then shows
        // the picked day in the app's short month format.
        picker.updateDate(2024, 0, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs anything the positive button posted before the label is read.
        ShadowLooper.idleMainLooper()
        assertEquals("Jan 5, 2024", admit.findViewById<TextView>(R.id.admitDateTextView)!!.text.toString())
        admit.findViewById<View>(R.id.admitPatientButton)!!.performClick()

        // The admission is awaited on the stored record, and only then is the next started
        // activity looked for.
        waitUntil { servers.store.get("patients", "pt1")!!.get("isAdmitted")?.asBoolean == true }
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(TaskDetailEditActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `add task opens the task scheduler for the patient`() {
        val (activity, _) = setUp()
        // clickMenuItem calls the menu handler directly. The chart then swaps in the task
        // scheduler fragment, which awaitChartScreen waits for.
        shadowOf(activity).clickMenuItem(R.id.action_add_task)
        awaitChartScreen<PatientTaskFragment>(activity)
    }

    @Test
    fun `pulling the list down reloads the period's visits`() {
        val (_, screen) = setUp()
        // t3 is stored after the first load, so it can only appear if the pull triggers a fresh
        // fetch for the selected period.
        servers.store.put("tasks", """{"id":"t3","patientId":"pt1","taskName":"SW Visit","startDate":"2024-02-03T09:00:00","status":"Scheduled","discipline":1,"userId":"u1"}""")
        screen.requireView().find<SwipeRefreshLayout>(R.id.patientVisitsAndTasksListSwipeToRefresh).pull()
        waitUntil { texts(screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView)).contains("SW Visit") }
    }

    @Test
    fun `a period listed after one without an end date loads its own visits`() {
        val (_, screen) = setUp()
        // Two more periods are added: one with no end date, and one closed period lying before the
        // original.
        servers.store.put("benefitPeriods", """{"patientId":"pt1","startDate":"2024-04-01T00:00:00"}""")
        servers.store.put("benefitPeriods", """{"patientId":"pt1","startDate":"2023-01-01T00:00:00","endDate":"2023-12-31T00:00:00"}""")
        // the refreshed first period then has no visits, so its load is seen to end before the pick
        servers.store.delete("tasks", "t1")
        screen.requireView().find<SwipeRefreshLayout>(R.id.patientVisitsAndTasksListSwipeToRefresh).pull()
        val spinner = screen.requireView().find<Spinner>(R.id.benefitPeriodSpinner)
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); spinner.count == 2 && screen.requireView().find<View>(R.id.noPatientVisitsOrTasksFoundText).isShown }
        // Periods other than the current one are labelled by their start and end dates in
        // MM/dd/yyyy form, and position 1 holds the earlier closed period.
        assertEquals("01/01/2023 - 12/31/2023", spinner.getItemAtPosition(1).toString())
        spinner.setSelection(1)
        // t2 falls inside that earlier period, so seeing Old Visit shows that the selection loaded
        // the chosen period's own tasks.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); texts(screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView)).contains("Old Visit") }
    }

    @Test
    fun `without a network add task is refused`() {
        val (activity, _) = setUp()
        // The network is cut only after the list has loaded, so only the add-task action meets the
        // missing connection.
        noNetwork()
        shadowOf(activity).clickMenuItem(R.id.action_add_task)
        assertEquals(activity.getString(R.string.unable_add_task), ShadowToast.getTextOfLatestToast())
        // The list fragment is still the resumed chart screen, showing that the refusal did not
        // navigate anywhere.
        assertTrue(awaitChartScreen<PatientVisitsAndTasksListFragment>(activity).isResumed)
    }

    /**
     * Returns the first row whose text contains name. first throws NoSuchElementException when no
     * row matches, which fails the test.
     */
    private fun row(screen: PatientVisitsAndTasksListFragment, name: String) =
        screen.requireView().find<RecyclerView>(R.id.patientVisitsAndTasksRecyclerView).rows().first { texts(it).contains(name) }

    @Test
    fun `a tapped visit opens its detail, a completed one its note summary, another nurse's one only a dialog`() {
        // Both tasks are stored before setUp so the first load lists them: t4 is completed, and t6
        // belongs to user u2 instead of u1 like the rest.
        servers.store.put("tasks", """{"id":"t4","patientId":"pt1","taskName":"Comfort Visit","startDate":"2024-02-02T09:00:00","status":"Completed","discipline":1,"userId":"u1"}""")
        servers.store.put("tasks", """{"id":"t6","patientId":"pt1","taskName":"Other Visit","startDate":"2024-02-04T09:00:00","status":"Scheduled","discipline":1,"userId":"u2"}""")
        val (activity, screen) = setUp()
        row(screen, "RN Routine Visit").performClick()
        // nextStartedActivity removes the intent it returns, so each later read sees only
        // activities started after it.
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(TaskDetailEditActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the whole Visit as a parcelable, while the note summary below
        // receives only the task id as a string.
        assertEquals("t1", detail.getParcelableExtra<com.dalmefen.hospice.domain.models.Visit>("Visit")!!.id)

        row(screen, "Comfort Visit").performClick()
        val summary = shadowOf(activity).nextStartedActivity
        assertEquals(CompleteNoteSummaryActivity::class.java.name, summary.component!!.className)
        assertEquals("t4", summary.getStringExtra("taskId"))

        row(screen, "Other Visit").performClick()
        assertEquals(activity.getString(R.string.task_assign_message), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The queue is empty here, showing that the other nurse's visit started nothing besides
        // the dialog.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun `a past-due visit's missed-visit button opens the missed-visit flow`() {
        // A Past Due task of type Task is the row that carries the missed-visit button.
        servers.store.put("tasks", """{"id":"t5","patientId":"pt1","taskName":"Aide Visit","startDate":"2024-02-03T09:00:00","status":"Past Due","taskType":"Task","discipline":1,"userId":"u1"}""")
        val (activity, screen) = setUp()
        // The click targets the button inside the row, not the row itself.
        row(screen, "Aide Visit").find<View>(R.id.btnMissedVisit).performClick()
        val missed = shadowOf(activity).nextStartedActivity
        assertEquals(TaskDetailEditActivity::class.java.name, missed.component!!.className)
        // The same detail activity serves both flows. The is_missed_visit extra, read as false
        // when absent, tells them apart.
        assertEquals(true, missed.getBooleanExtra("is_missed_visit", false))
        assertEquals("t5", missed.getParcelableExtra<com.dalmefen.hospice.domain.models.Visit>("Visit")!!.id)
    }

    @Test
    fun `a visit downloaded for offline work opens marked as downloaded`() {
        // Dates are built from today, so the period contains the current day and t7 is scheduled
        // for today, the day the downloader is asked for.
        val today = java.time.LocalDate.now()
        storePatient()
        servers.store.putDoc("enums", "discipline", """[{"name":"RN","value":1,"enumType":"discipline"}]""")
        servers.store.put("benefitPeriods", """{"patientId":"pt1","startDate":"${today.minusDays(10)}T00:00:00","endDate":"${today.plusDays(30)}T00:00:00"}""")
        servers.store.put("tasks", """{"id":"t7","patientId":"pt1","taskName":"RN Routine Visit","startDate":"${today}T09:00:00","status":"Scheduled","discipline":1,"userId":"u1"}""")
        // The form schema, answers and model schema for t7 give the downloader documents to fetch
        // for that task.
        servers.store.putDoc("documentFormSchemas", "t7", """{"name":"RN Routine Visit","elements":[]}""")
        servers.store.putDoc("documentAnswers", "t7", "{}")
        servers.store.putDoc("documentModelSchemas", "t7", """{"name":"RN Routine Visit","properties":[]}""")
        nurseSignedIn()
        val activity = openPatients()
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        OfflineUtility.downloadVisitsAndTasksForTheDay(context)
        // isNotEmpty is checked first because all is true for an empty list. Without it, the wait
        // could end before the unique work was even enqueued.
        waitUntil { WorkManager.getInstance(context).getWorkInfosForUniqueWork("multiple_visits_downloader_name").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }

        val list = activity.find<RecyclerView>(R.id.patientListRecyclerView)
        waitUntil { list.rows().isNotEmpty() }
        list.rows()[0].performClick()
        val chart = awaitChartScreen<com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment>(activity)
        // gridLabels can throw before the chart has built its grid. runCatching turns that into
        // false so the wait keeps polling.
        waitUntil { runCatching { chart.gridLabels().isNotEmpty() }.getOrDefault(false) }
        chart.tapGrid("Visits, Tasks & Orders")
        val screen = awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
        // Idling the looper on each poll lets the newly opened list finish its posted load.
        waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); texts(screen.view).contains("RN Routine Visit") }
        row(screen, "RN Routine Visit").performClick()
        val visit = shadowOf(activity).nextStartedActivity.getParcelableExtra<com.dalmefen.hospice.domain.models.Visit>("Visit")!!
        // The parcelled Visit carries the offline status recorded by the download, compared
        // against the enum's status value.
        assertEquals(OfflineStatus.DOWNLOADED.status, visit.offlineStatus)
    }
}
