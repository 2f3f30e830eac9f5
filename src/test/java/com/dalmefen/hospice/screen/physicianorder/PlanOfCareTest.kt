/*
 * Checks the plan-of-care screen: the patient's problem statements grouped by area, the goals of
 * one statement, and adding a statement by picking an area, which hands off to the form builder. A
 * second test calls the plan-of-care web service directly through koin. Data comes from the fake
 * server store, and each step waits for asynchronous loads before asserting.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.service.api.HospiceWebServices
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * OrderTest provides the launch, the waits and the dropdown pick used below.
 */
@RunWith(RobolectricTestRunner::class)
class PlanOfCareTest : OrderTest() {

    @Test
    fun `the plan of care lists problem statements by area, shows their goals, and adds a statement through its area's form`() {
        // One area with one statement that holds one goal and no interventions.
        servers.store.put("pocProblemStatements", """{"id":"area1","name":"Pain","statements":[{"id":"st1","statement":"Patient reports pain 7/10","effectiveDate":"2026-12-01T00:00:00","goals":[{"id":"g1","goal":"Pain below 4/10","completedBy":"1","firstName":"Ann","lastName":"Lee","effectiveDate":"2026-12-01T00:00:00"}],"interventions":[]}]}""")
        // Two areas for the add form; of these, only "Pain" contains "Pa", so it is the first
        // suggestion.
        servers.store.put("pocAreas", """{"id":"pa1","name":"Pain"}""")
        servers.store.put("pocAreas", """{"id":"pa2","name":"Nutrition"}""")
        // The bundle NotesV3FormBuilderPresenter.navigateToPlanOfCare builds.
        val activity = openOrders("Plan of Care") {
            putString("effectiveDate", "2026-12-16T09:00:00")
            // The visit with id t1 is passed on unchanged to the form opened at the end.
            putParcelable("Visit", Visit(id = "t1", firstName = "Joe", patientId = "p1"))
        }
        val list = activity.v<ExpandableListView>(R.id.recyclerView_problem_statements)
        until { list.expandableListAdapter?.groupCount == 1 }
        val areas = list.expandableListAdapter
        // Group and child rows are built straight from the adapter, with no convertView, because
        // an ExpandableListView is not laid out here.
        assertEquals("Pain", areas.getGroupView(0, false, null, list).findViewById<TextView>(R.id.textViewName)!!.text.toString())
        val statement = areas.getChildView(0, 0, true, null, list)
        assertEquals("Patient reports pain 7/10", statement.findViewById<TextView>(R.id.textViewName)!!.text.toString())

        // The statement's view control opens its goals screen.
        statement.findViewById<View>(R.id.textViewView)!!.performClick()
        activity.awaitView(R.id.recyclerView_goals)
        assertEquals("Pain", activity.v<TextView>(R.id.textViewArea).text.toString())
        until { activity.v<RecyclerView>(R.id.recyclerView_goals).adapter?.itemCount == 1 }
        assertEquals(listOf("Pain below 4/10"), activity.v<RecyclerView>(R.id.recyclerView_goals).texts(R.id.textViewName))
        // Back returns from the goals to the statement list.
        activity.onBackPressed()

        activity.awaitView(R.id.btn_add_problem)
        activity.v<View>(R.id.btn_add_problem).performClick()
        activity.awaitView(R.id.edit_area)
        // Adding with no area chosen leaves the select-area toast.
        activity.v<View>(R.id.btn_add).performClick()
        assertEquals(activity.getString(R.string.select_problem_area), ShadowToast.getTextOfLatestToast())
        activity.pick(R.id.edit_area, "Pa")
        activity.v<View>(R.id.btn_add).performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(NotesV3FormBuilderActivity::class.java.name, form.component?.className)
        // The form receives the picked area's id, pa1.
        assertEquals("pa1", form.getStringExtra("Area Id"))
        assertEquals("t1", form.getParcelableExtra<Visit>("Visit")?.id)
    }

    @Test
    fun `the problem statements of an id are fetched from the server`() {
        signedIn()
        servers.store.put("pocProblemStatements", """{"id":"area1","planOfCareId":"ps1","name":"Pain","statements":[]}""")
        // The service returns the record whose planOfCareId is ps1, read back here by its area
        // name.
        val statements = awaitIo { koin<HospiceWebServices>().providePlanOfCareWebServices().getPatientPlanOfCareProblemStatement("ps1") }
        assertEquals(listOf("Pain"), statements.map { it.name })
    }
}
