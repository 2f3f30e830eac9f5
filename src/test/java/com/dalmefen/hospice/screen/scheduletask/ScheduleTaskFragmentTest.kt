package com.dalmefen.hospice.screen.scheduletask

import android.view.View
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
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ScheduleTaskFragmentTest : AppTest() {

    private lateinit var dashboard: DashboardActivity
    private val host get() = dashboard.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
    private val shown: Fragment? get() = host.childFragmentManager.primaryNavigationFragment

    /** Dashboard > Schedule > "+": the add-task screen. */
    private fun openAddTask(): ScheduleTaskFragment {
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        awaitPermissions(dashboard)
        dashboard.find<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.schedule
        waitUntil { shown is ScheduleFragment }
        dashboard.find<androidx.appcompat.widget.Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_add_task, 0)
        waitUntil { shown is ScheduleTaskFragment }
        return shown as ScheduleTaskFragment
    }

    /** Taps the row reading [text] on the add-task screen (its forms and selection lists). */
    private fun ScheduleTaskFragment.tap(text: String) =
        waitShowing({ com.dalmefen.hospice.screen.schedulelist.texts(requireView()) }) { requireView().tapListRow(text) }

    private fun ScheduleTaskFragment.click(id: Int) {
        var view: View? = null
        waitUntil { view = requireView().findViewById(id); view != null && view!!.isShown }
        view!!.performClick()
    }

    @Test
    fun `a patient task is added for the chosen date, patient, task and payer`() {
        nurseSignedIn()
        servers.store.put("patients", """{"id":"p1","firstName":"Amy","lastName":"Doe","status":1}""")
        servers.store.put("taskTypes", """{"id":"ct1","patientId":"p1","name":"RN Routine Visit","isIncludedInFrequency":false,"discipline":1}""")
        servers.store.put("payers", """{"id":"pp1","patientId":"p1","name":"Medicare","payerType":0}""")
        servers.store.putDoc("enums", "payorType", """[{"name":"Primary","value":0,"enumType":"payorType"}]""")
        val day = LocalDate.now().plusDays(2)

        val add = openAddTask()
        add.click(R.id.patient_activity_date)
        add.click(R.id.startDateLayout)
        pickDate(day)
        val shownDate = day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))
        // The date screen closes itself on the pick and hands the date to the form.
        waitShowing({ com.dalmefen.hospice.screen.schedulelist.texts(add.requireView()) }) { add.requireView().findText(shownDate) != null }
        add.click(R.id.patient_name_activity_layout)
        add.tap("Doe, Amy")
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        add.click(R.id.patient_task_activity_layout)
        add.tap("RN Routine Visit")
        waitUntil { add.requireView().find<View>(R.id.add_patient_btn).isEnabled }
        add.click(R.id.add_patient_btn)

        waitUntil { servers.store.list("tasks").isNotEmpty() }
        val task = servers.store.list("tasks").single()
        assertEquals(listOf("p1", "ct1", "u1", "pp1"), listOf("patientId", "customTaskId", "userId", "patientPayerId").map { task[it].asString })
        assertEquals(day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy")), task["startDate"].asString)
        waitUntil { shown is ScheduleFragment }
    }

    /** Picks [date] in the shown date picker; the dialog's button hands it on through the main looper. */
    private fun pick(date: LocalDate) {
        pickDate(date)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    private fun ScheduleTaskFragment.tab(position: Int) {
        var tabs: com.google.android.material.tabs.TabLayout? = null
        waitUntil { tabs = requireView().findViewById(R.id.task_tab_layout); tabs != null && tabs!!.tabCount == 3 }
        tabs!!.getTabAt(position)!!.select()
    }

    @Test
    fun `a non-patient activity is added for the chosen date, branch and activity`() {
        nurseSignedIn()
        servers.store.put("branches", """{"id":"b1","name":"North Branch","providerId":"p1"}""")
        servers.store.put("customTasks", """{"id":"na1","name":"Staff meeting","locationId":"b1"}""")
        val day = LocalDate.now().plusDays(3)
        val add = openAddTask()
        add.tab(2)
        add.click(R.id.non_patient_date)
        add.click(R.id.startDateLayout)
        pick(day)
        add.click(R.id.non_patient_branch_layout)
        add.tap("North Branch")
        add.click(R.id.non_patient_activity_layout)
        add.tap("Staff meeting")
        waitUntil { add.requireView().find<View>(R.id.non_patient_add_btn).isEnabled }
        add.click(R.id.non_patient_add_btn)

        waitUntil { servers.store.list("tasks").isNotEmpty() }
        val task = servers.store.list("tasks").single()
        assertEquals(listOf("na1", "u1", day.format(java.time.format.DateTimeFormatter.ofPattern("MM/dd/yyyy"))),
            listOf("customTaskId", "userId", "startDate").map { task[it].asString })
        assertEquals(true, task["isNonPatientActivity"].asBoolean)
        waitUntil { shown is ScheduleFragment }
    }
}
