/*
 * Covers the physician-order screens: the open orders reached from a visit that is not a physician
 * order, creating an order by picking a physician from the server search, the chart's orders for a
 * benefit period, and the options dialog across recreation. Most tests go through
 * OrderTest.openOrders and its helpers against the fake server store, waiting with until for
 * asynchronous loads. The chart test instead uses the patient-detail helpers to open a chart, then
 * reads the activity that Robolectric records as started.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.PhysicianOrder
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.physicianorder.orders.OrdersFragment
import com.dalmefen.hospice.screen.physicianorder.physician_orders.EditOptionDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * Inherits the launch bundle, the wait helpers and the list-row helpers from OrderTest.
 */
@RunWith(RobolectricTestRunner::class)
class PhysicianOrderTest : OrderTest() {
    /** A visit that is not a physician order offers "update medication", which opens the open orders (showing [shown]: the list, or its empty text). */
    private fun openOpenOrders(shown: Int): PhysicianOrderActivity {
        // A task name other than the physician-order one makes the screen offer the
        // update-medication button that opens the open orders.
        val activity = openOrders("Medications") {
            putString("taskName", "Recertification")
            putString("taskDate", "2026-12-16T09:00:00")
        }
        // The caller names the view to await because an empty list shows its empty text instead of
        // the list.
        activity.v<View>(R.id.btn_update_medication).performClick()
        activity.awaitView(shown)
        return activity
    }

    @Test
    fun `the open orders of the patient are listed and one opens adding a medication under its physician`() {
        // o1 is an open order of p1. o2 belongs to p2 and must not be listed.
        servers.store.put("physicianOrders", """{"id":"o1","orderId":"o1","patientId":"p1","physicianFirstName":"Jane","physicianLastName":"Doe","orderDate":"12/01/2026","orderStatus":"Open"}""")
        servers.store.put("physicianOrders", """{"id":"o2","orderId":"o2","patientId":"p2","physicianFirstName":"Other","physicianLastName":"Patient"}""")
        val activity = openOpenOrders(R.id.physicianOrderRecyclerView)
        val list = activity.v<RecyclerView>(R.id.physicianOrderRecyclerView)
        until { list.adapter?.itemCount == 1 }
        // The row shows the first and last name joined by a comma and a space.
        assertEquals(listOf("Jane, Doe"), list.texts(R.id.physicianName))

        // The edit control reacts to a touch-down, so a click alone would not open the options
        // dialog.
        list.rows()[0].findViewById<View>(R.id.editPhysician)!!.touch(MotionEvent.ACTION_DOWN)
        // The dialog appears asynchronously. The wait ends once its add-medication item exists.
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.addMedication) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addMedication)!!.performClick()
        activity.awaitView(R.id.edit_physician)
        // The add-medication form arrives with the order's physician filled in as first and last
        // name separated by a space.
        assertEquals("Jane Doe", activity.v<EditText>(R.id.edit_physician).text.toString())
    }

    @Test
    fun `the order options showing when the activity is recreated do not crash it`() {
        nurseSignedIn()
        val controller = Robolectric.buildActivity(DashboardActivity::class.java).setup()
        // The options dialog for order o1 is shown on the dashboard's fragment manager under the
        // tag options.
        EditOptionDialog(PhysicianOrder(orderId = "o1"), {}, {}, null, 0).show(controller.get().supportFragmentManager, "options")
        ShadowLooper.idleMainLooper()
        // Recreation must neither throw nor restore the dialog, so afterwards nothing is found
        // under its tag.
        controller.recreate()
        ShadowLooper.idleMainLooper()
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("options"))
    }

    @Test
    fun `a physician order needs a date and a physician picked from the search, then is created for the patient`() {
        // Two physicians; typing "Jan" makes the first suggestion the one with id ph1.
        servers.store.put("physicians", """{"id":"ph1","name":"Jane Doe","npi":"123"}""")
        servers.store.put("physicians", """{"id":"ph2","name":"Bob Stone","npi":"456"}""")
        val activity = openOpenOrders(R.id.tvNoPhysicianOrder)
        // The add item sits in the activity's options menu, which the shadow clicks directly.
        shadowOf(activity).clickMenuItem(R.id.mAdd)
        activity.awaitView(R.id.autoPhysician)
        // The start date is checked before the physician, so each save attempt surfaces only the
        // first missing field.
        assertEquals(activity.required(R.string.start_date), activity.saveShows())
        activity.pickToday(R.id.edit_start_date)
        assertEquals(activity.required(R.string.physician), activity.saveShows())

        activity.pick(R.id.autoPhysician, "Jan")
        // Picking fills the field with the chosen physician's full name.
        assertEquals("Jane Doe", activity.v<EditText>(R.id.autoPhysician).text.toString())
        activity.v<View>(R.id.btn_save).performClick()
        until { servers.store.list("physicianOrders").isNotEmpty() }
        val sent = servers.store.list("physicianOrders").single()
        // The single name of the search result is sent as its id plus a first and a last name.
        assertEquals("ph1", sent["physicianId"].asString)
        assertEquals("p1", sent["patientId"].asString)
        assertEquals("Jane", sent["physicianFirstName"].asString)
        assertEquals("Doe", sent["physicianLastName"].asString)
        // After the create, the screen goes back to the open orders list.
        activity.awaitView(R.id.physicianOrderRecyclerView)
    }

    @Test
    fun `the chart's orders list the physician orders of a benefit period, and one opens its order form`() {
        // storePatient seeds patient pt1, whom the records below belong to.
        storePatient()
        servers.store.put("benefitPeriods", """{"id":"bp1","patientId":"pt1","benefitPeriodNumber":1,"startDate":"2026-11-01T00:00:00","endDate":"2027-01-29T00:00:00"}""")
        // One physician-order task and one routine visit in the same period; only the first
        // belongs in the orders list.
        servers.store.put("tasks", """{"id":"o1","patientId":"pt1","userId":"u1","taskName":"Physician Order","startDate":"2026-12-10T09:00:00","status":"Open"}""")
        servers.store.put("tasks", """{"id":"v1","patientId":"pt1","userId":"u1","taskName":"Routine Visit","startDate":"2026-12-11T09:00:00","status":"Open"}""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Orders")
        val orders = awaitChartScreen<OrdersFragment>(activity).requireView()
        val periods = orders.findViewById<Spinner>(R.id.spinner_benefit_period)!!
        // Two spinner entries for one stored period; position 1 selects it and loads its orders.
        until { periods.adapter?.count == 2 }
        periods.setSelection(1)
        val list = orders.findViewById<RecyclerView>(R.id.recyclerView_physician_orders)!!
        until { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Physician Order"), list.texts(R.id.textView_task_name))
        // A tap on a row starts the form builder, and Robolectric keeps the started intent for the
        // checks below.
        list.rows()[0].performClick()
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(NotesV3FormBuilderActivity::class.java.name, form.component?.className)
        assertEquals("o1", form.getParcelableExtra<Visit>("Visit")?.id)
    }
}
