/*
 * Robolectric tests that fill in the schedule's add-task forms and check what the app posts. Each
 * test seeds the fake server store with the records a form needs, signs a nurse in, and opens the
 * form from the dashboard's schedule or from a patient chart. It then fills the form by clicking
 * views, picking dates and tapping list rows, and reads the task or infection record back from the
 * store. The helpers share the dashboard field, which only openAddTask sets, so host and shown are
 * usable only after it runs. Every step waits for the screen or data the previous step produced,
 * so the steps must run in screen order.
 */
package com.dalmefen.hospice.screen.scheduletask

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.schedulelist.ScheduleFragment
import com.dalmefen.hospice.screen.schedulelist.find
import com.dalmefen.hospice.screen.schedulelist.findText
import com.dalmefen.hospice.screen.schedulelist.tapListRow
import com.dalmefen.hospice.screen.schedulelist.awaitPermissions
import com.dalmefen.hospice.screen.schedulelist.waitShowing
import com.dalmefen.hospice.screen.schedulelist.nurseSignedIn
import com.dalmefen.hospice.screen.schedulelist.pickDate
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.chartScreen
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn as patientNurseSignedIn
import com.dalmefen.hospice.screen.patientvisitsandtaskslist.PatientVisitsAndTasksListFragment
import com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask.PatientTaskFragment
import com.dalmefen.hospice.screen.scheduletask.addtask.addpatientTask.PatientTaskViewModel
import com.dalmefen.hospice.screen.scheduletask.selectdate.SelectTaskDateFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ScheduleTaskFragmentTest : AppTest() {

    /**
     * Set only by openAddTask; the patient-chart tests never set it, and reading host or shown
     * there would throw UninitializedPropertyAccessException.
     */
    private lateinit var dashboard: DashboardActivity
    /**
     * The cast fails with ClassCastException if fragmentContainer holds anything but the
     * navigation host.
     */
    private val host get() = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    /**
     * The destination on screen, or null before navigation sets one; tests poll its type after
     * each navigation step.
     */
    private val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    /** Dashboard > Schedule > "+": the add-task screen. */
    private fun openAddTask(): ScheduleTaskFragment {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the finds below.
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        // The schedule tab is picked only after awaitPermissions sees the schedule-view permission
        // granted.
        awaitPermissions(dashboard)
        // Setting selectedItemId goes through the bottom navigation's selection listener, just as
        // a tap would.
        dashboard.find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.schedule
        waitUntil { shown is ScheduleFragment }
        // Fires the toolbar's add-task item as a tap would, once the schedule screen is the shown
        // destination.
        dashboard.find<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add_task, 0)
        waitUntil { shown is ScheduleTaskFragment }
        // Returns the fragment that the wait above found as the primary navigation fragment.
        return shown as ScheduleTaskFragment
    }

    /** Taps the row reading [text] on the add-task screen (its forms and selection lists). */
    private fun ScheduleTaskFragment.tap(text: String) =
        waitShowing({ com.dalmefen.hospice.screen.schedulelist.texts(requireView()) }) { requireView().tapListRow(text) }

    /**
     * Polls until the view with this id exists and is shown, keeping it in a captured var, and
     * then clicks it; the view may appear only after a later layout or navigation.
     */
    private fun ScheduleTaskFragment.click(id: Int) {
        var view: View? = null
        // isShown is false when the view or any ancestor is not visible, so a view on a hidden tab
        // or form is not clicked.
        waitUntil { view = requireView().findViewById(id); view != null && view!!.isShown }
        view!!.performClick()
    }

    @Test
    fun `a patient task is added for the chosen date, patient, task and payer`() {
        // Signs in as u1, which is the userId the posted task must carry.
        nurseSignedIn()
        // The patient is kept at the session's location (the search sends it as locationIds[]).
        servers.store.put("patients", """{"id":"p1","firstName":"Amy","lastName":"Doe","status":1,"locationId":"l1"}""")
        // The task type and payer belong to patient p1, the patient picked below; the task must
        // carry their ids ct1 and pp1.
        servers.store.put("taskTypes", """{"id":"ct1","patientId":"p1","name":"RN Routine Visit","isIncludedInFrequency":false,"discipline":1}""")
        servers.store.put("payers", """{"id":"pp1","patientId":"p1","name":"Medicare","payerType":0}""")
        // The payer's payerType 0 has an entry with that value in this payorType enum list.
        servers.store.putDoc("enums", "payorType", """[{"name":"Primary","value":0,"enumType":"payorType"}]""")
        val day = LocalDate.now().plusDays(2)

        val add = openAddTask()
        // Opens the date selection; its startDateLayout opens the picker dialog that pickDate
        // answers.
        add.click(R.id.patient_activity_date)
        add.click(R.id.startDateLayout)
        pickDate(day)
        // The form shows the picked day as two-digit month, two-digit day and four-digit year,
        // separated by slashes.
        val shownDate = day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // The date screen closes itself on the pick and hands the date to the form.
        waitShowing({ com.dalmefen.hospice.screen.schedulelist.texts(add.requireView()) }) { add.requireView().findText(shownDate) != null }
        add.click(R.id.patient_name_activity_layout)
        // The patient row reads last name, comma, first name.
        add.tap("Doe, Amy")
        // Choosing the patient shows a dialog; the test waits for it and dismisses it before going
        // on with the form.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        add.click(R.id.patient_task_activity_layout)
        add.tap("RN Routine Visit")
        // The add button is clicked only once the form has enabled it.
        waitUntil { add.requireView().find<View>(R.id.add_patient_btn).isEnabled }
        add.click(R.id.add_patient_btn)

        // The store is polled because the post happens asynchronously after the click; single then
        // also fails if more than one task arrived.
        waitUntil { servers.store.list("tasks").isNotEmpty() }
        val task = servers.store.list("tasks").single()
        // Each field name maps to its string value, so one comparison checks all four; pp1 was
        // never chosen by the test, so the form picked the patient's payer itself.
        assertEquals(listOf("p1", "ct1", "u1", "pp1"), listOf("patientId", "customTaskId", "userId", "patientPayerId").map { task[it].asString })
        // LocalDate prints as yyyy-MM-dd, so appending T00:00:00 gives the picked day at midnight
        // in the API's date-time form.
        assertEquals("${day}T00:00:00", task["startDate"].asString)
        // After the post, the app goes back to the schedule list.
        waitUntil { shown is ScheduleFragment }
    }

    /**
     * Selects a form tab; these tests use 1 for the infection report and 2 for the non-patient
     * activity.
     */
    private fun ScheduleTaskFragment.tab(position: Int) {
        var tabs: com.google.android.material.tabs.TabLayout? = null
        // The wait requires all three tabs, so getTabAt(position) cannot return null while the
        // tabs are still being added.
        waitUntil { tabs = requireView().findViewById(R.id.task_tab_layout); tabs != null && tabs!!.tabCount == 3 }
        tabs!!.getTabAt(position)!!.select()
    }

    @Test
    fun `a non-patient activity is added for the chosen date, branch and activity`() {
        nurseSignedIn()
        // The branch's providerId p1 is the provider the nurse signs in with.
        servers.store.put("branches", """{"id":"b1","name":"North Branch","providerId":"p1"}""")
        // The activity's locationId b1 ties it to the branch picked below.
        servers.store.put("customTasks", """{"id":"na1","name":"Staff meeting","locationId":"b1"}""")
        val day = LocalDate.now().plusDays(3)
        val add = openAddTask()
        // Tab 2 is the non-patient activity form; its views get their own ids (non_patient_*).
        add.tab(2)
        add.click(R.id.non_patient_date)
        add.click(R.id.startDateLayout)
        pickDate(day)
        add.click(R.id.non_patient_branch_layout)
        add.tap("North Branch")
        add.click(R.id.non_patient_activity_layout)
        add.tap("Staff meeting")
        waitUntil { add.requireView().find<View>(R.id.non_patient_add_btn).isEnabled }
        add.click(R.id.non_patient_add_btn)

        waitUntil { servers.store.list("tasks").isNotEmpty() }
        val task = servers.store.list("tasks").single()
        // A non-patient activity carries no patient or payer, so only the activity, user and date
        // are checked, plus the flag below.
        assertEquals(listOf("na1", "u1", "${day}T00:00:00"),
            listOf("customTaskId", "userId", "startDate").map { task[it].asString })
        assertEquals(true, task["isNonPatientActivity"].asBoolean)
        waitUntil { shown is ScheduleFragment }
    }

    @Test
    fun `an infection report is added for the chosen patient and dates, and the schedule shows again`() {
        nurseSignedIn()
        servers.store.put("patients", """{"id":"p1","firstName":"Amy","lastName":"Doe","status":1,"locationId":"l1"}""")
        val add = openAddTask()
        add.tab(1)
        // The infection date needs a patient first.
        add.click(R.id.infection_date_view)
        // Polls until the latest dialog shows the required-patient message, because the dialog
        // appears asynchronously.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(android.R.id.message)?.text ==
            add.getString(R.string.message_select_patient_required) }
        ShadowDialog.getLatestDialog().dismiss()
        add.click(R.id.patient_layout)
        add.tap("Doe, Amy")
        // Yesterday is used for both dates of the report.
        val day = LocalDate.now().minusDays(1)
        add.click(R.id.infection_date_view)
        pickDate(day)
        add.click(R.id.created_date_view)
        pickDate(day)
        waitUntil { add.requireView().find<View>(R.id.add_infection_report_btn).isEnabled }
        add.click(R.id.add_infection_report_btn)

        waitUntil { servers.store.list("infections").isNotEmpty() }
        val report = servers.store.list("infections").single()
        val date = day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // The report keeps its dates as MM/dd/yyyy strings, unlike the ISO date-time a task's
        // startDate has.
        assertEquals(listOf("p1", "u1", date, date), listOf("patientId", "userId", "infectionDate", "createdDate").map { report[it].asString })
        waitUntil { shown is ScheduleFragment }
    }

    @Test
    fun `a weekly task added from the patient chart goes to the chosen employee with the chosen shift on each of its days, and the chart shows again`() {
        // The records below all use the patient id pt1.
        storePatient()
        // The benefit period runs from ten days ago to eighty days on, so it covers both weekly
        // dates (2 and 9 days on).
        servers.store.put("benefitPeriods", """{"patientId":"pt1","startDate":"${LocalDate.now().minusDays(10)}T00:00:00","endDate":"${LocalDate.now().plusDays(80)}T00:00:00"}""")
        servers.store.put("taskTypes", """{"id":"ct1","patientId":"pt1","name":"RN Routine Visit","isIncludedInFrequency":false,"discipline":1}""")
        servers.store.put("payers", """{"id":"pp1","patientId":"pt1","name":"Medicare","payerType":0}""")
        servers.store.putDoc("enums", "payorType", """[{"name":"Primary","value":0,"enumType":"payorType"}]""")
        patientNurseSignedIn()
        // A second user of agency a1, offered as the employee Bob Ray; the tasks must go to u2,
        // not to the nurse.
        servers.store.put("users", """{"id":"u2","firstName":"Bob","lastName":"Ray","agencyId":"a1"}""")
        val (activity, chart) = openChartOf()
        chart.tapGrid("Visits, Tasks & Orders")
        awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
        // The chart's add-task item is clicked through the activity's shadow menu.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_add_task)
        val form = awaitChartScreen<PatientTaskFragment>(activity)
        // The form and its selection lists share the chart's container, so taps go to whatever
        // screen the chart shows; its view is null mid-navigation, hence the == true.
        fun tap(text: String) = waitShowing({ texts(activity.chartScreen()?.view) }) {
            activity.chartScreen()?.view?.tapListRow(text) == true }

        // Selects the first position whose item equals text; first throws NoSuchElementException
        // if no item does.
        fun Spinner.choose(text: String) = setSelection((0 until count).first { getItemAtPosition(it) == text })
        form.requireView().find<View>(R.id.patient_activity_date).performClick()
        val dates = awaitChartScreen<com.dalmefen.hospice.screen.scheduletask.selectdate.SelectTaskDateFragment>(activity).requireView()
        // Weekly from the picked day to eight days on: that day and the same day a week later. The end
        // date is first picked two weeks on, then moved back, which drops the third week.
        dates.find<Spinner>(R.id.repeat).choose("Weekly")
        // A Spinner reports a selection through a posted callback, so the main looper is run to
        // let the date screen take Weekly before any date is picked.
        ShadowLooper.idleMainLooper()
        dates.find<View>(R.id.startDateLayout).performClick()
        val day = LocalDate.now().plusDays(2)
        pickDate(day)
        dates.find<View>(R.id.endDateLayout).performClick()
        pickDate(day.plusDays(15))
        dates.find<View>(R.id.endDateLayout).performClick()
        pickDate(day.plusDays(8))
        // Back leaves the date screen; the wait checks that the same form instance is shown again.
        activity.onBackPressed()
        waitUntil { activity.chartScreen() === form }
        form.requireView().find<View>(R.id.patient_task_activity_layout).performClick()
        tap("RN Routine Visit")
        waitUntil { activity.chartScreen() === form }
        form.requireView().find<View>(R.id.employee_name_layout).performClick()
        tap("Bob Ray")
        // Both conditions are needed: the list screen may still be shown, and the button is
        // enabled only once the form is complete.
        waitUntil { activity.chartScreen() === form && form.requireView().find<View>(R.id.add_patient_btn).isEnabled }
        val shiftTime = form.requireView().find<Spinner>(R.id.shiftTime)
        // The shift length is chosen first; the wait below then lets the shift-time list fill with
        // more than one entry before 08:00 AM is chosen.
        form.requireView().find<Spinner>(R.id.shiftLength).choose("4 hours")
        waitUntil { shiftTime.count > 1 }
        shiftTime.choose("08:00 AM")
        // Delivers the posted spinner selections before the add click reads them.
        ShadowLooper.idleMainLooper()
        form.requireView().find<View>(R.id.add_patient_btn).performClick()

        waitUntil { servers.store.list("tasks").isNotEmpty() }
        val tasks = servers.store.list("tasks")
        tasks.forEach { task ->
            assertEquals(listOf("pt1", "ct1", "u2", "pp1"), listOf("patientId", "customTaskId", "userId", "patientPayerId").map { task[it].asString })
        }
        // The first 16 characters are yyyy-MM-ddTHH:mm. For a start day D and an end of D+8, the
        // weekly run gives D and D+7, and a 4-hour shift from 08:00 ends at 12:00, so each task is
        // [DT08:00, DT12:00] in store order.
        assertEquals(listOf(day, day.plusDays(7)).map { listOf("${it}T08:00", "${it}T12:00") },
            tasks.map { task -> listOf("startDate", "endDate").map { task[it].asString.take(16) } })
        awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
    }

    @Test
    fun `a patient task added while its screen is stopped shows its outcome once the screen starts again`() {
        storePatient()
        servers.store.put("taskTypes", """{"id":"ct1","patientId":"pt1","name":"RN Routine Visit","isIncludedInFrequency":false,"discipline":1}""")
        servers.store.put("payers", """{"id":"pp1","patientId":"pt1","name":"Medicare","payerType":0}""")
        servers.store.putDoc("enums", "payorType", """[{"name":"Primary","value":0,"enumType":"payorType"}]""")
        patientNurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Visits, Tasks & Orders")
        awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_add_task)
        val form = awaitChartScreen<PatientTaskFragment>(activity)
        // The model comes from the form's ViewModelStore, so the test can watch mPayerId and the
        // model's coroutine scope.
        val model = ViewModelProvider(form)[PatientTaskViewModel::class.java]
        form.requireView().find<View>(R.id.patient_activity_date).performClick()
        awaitChartScreen<SelectTaskDateFragment>(activity).requireView().find<View>(R.id.startDateLayout).performClick()
        pickDate(LocalDate.now().plusDays(2))
        // The payer spinner has picked the patient's payer.
        waitUntil { activity.chartScreen() === form && form.view != null && model.mPayerId == "pp1" }
        form.requireView().find<View>(R.id.patient_task_activity_layout).performClick()
        waitShowing({ texts(activity.chartScreen()?.view) }) { activity.chartScreen()?.view?.tapListRow("RN Routine Visit") == true }
        waitUntil { activity.chartScreen() === form && form.requireView().find<View>(R.id.add_patient_btn).isEnabled }
        form.requireView().find<View>(R.id.add_patient_btn).performClick()

        // The screen stops (and lets its view go) while the task is being added, and starts again after.
        form.parentFragmentManager.beginTransaction().setMaxLifecycle(form, Lifecycle.State.CREATED).commitNow()
        // Waits for the posted task and for viewModelScope to have no running child job, so the
        // add has fully finished while the screen is stopped.
        waitUntil { servers.store.list("tasks").isNotEmpty() && model.viewModelScope.coroutineContext[Job]!!.children.none() }
        // Lets the form resume; the test then expects the visits list, so the outcome held back
        // while the form was stopped must now be acted on.
        form.parentFragmentManager.beginTransaction().setMaxLifecycle(form, Lifecycle.State.RESUMED).commitNow()
        awaitChartScreen<PatientVisitsAndTasksListFragment>(activity)
    }
}
