/*
 * Tests the plan-of-care menu on a patient's chart, reached by tapping the chart's "Plan of Care"
 * grid item and waiting for PlanOfCareFragment, whose rvPocs list holds the menu rows. The data
 * comes from servers.store before sign-in. The first test stores a problem statement and a
 * completed task that share one id and patient. It checks the four rows and their order, and that
 * the aide row opens NotesV3FormBuilderActivity read-only on that task. It also checks that the
 * comprehensive row opens the form builder in plan-of-care mode for the patient, and that the
 * profile row shows ProblemStatementsFragment. The second test stores no plan and expects a dialog
 * saying none is associated.
 */
package com.dalmefen.hospice.screen.planofcare

import android.app.Dialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.chartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.screen.physicianorder.planofcare.ProblemStatementsFragment
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PlanOfCareFragmentTest : AppTest() {

    /**
     * Returns the activity along with the list, so tests can resolve string resources and read the
     * intents the activity starts.
     */
    private fun openPlanOfCare(): Pair<DashboardActivity, RecyclerView> {
        val (activity, chart) = openChartOf()
        chart.tapGrid("Plan of Care")
        val screen = awaitChartScreen<PlanOfCareFragment>(activity)
        return activity to screen.requireView().find(R.id.rvPocs)
    }

    /**
     * first throws when no row holds the label, so a missing menu entry fails the test at the tap,
     * before any assertion.
     */
    private fun RecyclerView.tap(label: String) = rows().first { texts(it).contains(label) }.performClick()

    @Test
    fun `the plan of care menu opens the profile, the comprehensive form and the aide plan`() {
        storePatient()
        // The problem statement and the task share id "task9" and patient "pt1"; the aide intent
        // below is checked to carry a Visit with that id.
        servers.store.put("pocProblemStatements", """{"id":"task9","patientId":"pt1","discipline":1,"name":"Hospice Aide Plan of Care"}""")
        servers.store.put("tasks", """{"id":"task9","patientId":"pt1","taskName":"Hospice Aide Plan of Care","startDate":"2024-02-01T09:00:00",
            "endDate":"2024-02-01T10:00:00","status":"Completed","discipline":2,"userId":"u1"}""")
        nurseSignedIn()
        val (activity, menu) = openPlanOfCare()
        // All texts of every row are flattened in row order, so an extra text in a row or a
        // changed order also fails the comparison.
        val labels = menu.rows().flatMap { texts(it) }
        assertEquals(listOf(activity.getString(R.string.plan_of_care_profile), activity.getString(R.string.comprehensive_poc),
            activity.getString(R.string.hospice_aide_poc), activity.getString(R.string.homemaker_poc)), labels)

        menu.tap(activity.getString(R.string.hospice_aide_poc))
        // peekNextStartedActivity waits for the launch without consuming it; the next line then
        // pops it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val aide = shadowOf(activity).nextStartedActivity
        assertEquals(NotesV3FormBuilderActivity::class.java.name, aide.component!!.className)
        assertEquals("task9", aide.getParcelableExtra<Visit>("Visit")!!.id)
        assertTrue(aide.getBooleanExtra("read_only", false))

        menu.tap(activity.getString(R.string.comprehensive_poc))
        // Read straight after the tap with no wait, so the comprehensive form must be started
        // during the click itself.
        val comprehensive = shadowOf(activity).nextStartedActivity
        assertTrue(comprehensive.getBooleanExtra("Plan of care form builder", false))
        assertEquals("pt1", comprehensive.getParcelableExtra<Visit>("Visit")!!.patientId)

        menu.tap(activity.getString(R.string.plan_of_care_profile))
        awaitChartScreen<ProblemStatementsFragment>(activity)
    }

    @Test
    fun `a discipline without a plan of care says so`() {
        storePatient()
        nurseSignedIn()
        val (activity, menu) = openPlanOfCare()
        menu.tap(activity.getString(R.string.homemaker_poc))
        // The dialog is looked up again on each poll, because the latest dialog changes once the
        // tap has shown it.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(texts(ShadowDialog.getLatestDialog()!!.window!!.decorView).contains(activity.getString(R.string.no_plan_of_care_associated)))
    }
}
