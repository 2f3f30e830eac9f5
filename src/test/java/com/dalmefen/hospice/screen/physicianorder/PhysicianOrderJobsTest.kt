package com.dalmefen.hospice.screen.physicianorder

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PhysicianOrderJobsTest : OrderJobTest() {

    /** A visit that is not a physician order offers "update medication", which opens the open orders. */
    private fun openOpenOrders(): PhysicianOrderActivity {
        val activity = openOrders("Medications") {
            putString("taskName", "Recertification")
            putString("taskDate", "2026-12-16T09:00:00")
        }
        activity.v<View>(R.id.btn_update_medication).performClick()
        activity.awaitView(R.id.physicianOrderRecyclerView)
        return activity
    }

    @Test
    fun `P6 the open orders of the patient are listed and one opens adding a medication under its physician`() {
        servers.store.put("physicianOrders", """{"id":"o1","orderId":"o1","patientId":"p1","physicianFirstName":"Jane","physicianLastName":"Doe","orderDate":"12/01/2026","orderStatus":"Open"}""")
        servers.store.put("physicianOrders", """{"id":"o2","orderId":"o2","patientId":"p2","physicianFirstName":"Other","physicianLastName":"Patient"}""")
        val activity = openOpenOrders()
        val list = activity.v<RecyclerView>(R.id.physicianOrderRecyclerView)
        until { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Jane, Doe"), list.texts(R.id.physicianName))

        val t = SystemClock.uptimeMillis()
        list.rows()[0].findViewById<View>(R.id.editPhysician)!!.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        until { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.addMedication) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.addMedication)!!.performClick()
        activity.awaitView(R.id.edit_physician)
        assertEquals("Jane Doe", activity.v<EditText>(R.id.edit_physician).text.toString())
    }

    @Test
    fun `P5 a physician order needs a date and a physician picked from the search, then is created for the patient`() {
        servers.store.put("physicians", """{"id":"ph1","name":"Jane Doe","npi":"123"}""")
        servers.store.put("physicians", """{"id":"ph2","name":"Bob Stone","npi":"456"}""")
        val activity = openOpenOrders()
        shadowOf(activity).clickMenuItem(R.id.mAdd)
        activity.awaitView(R.id.autoPhysician)
        val save = activity.v<View>(R.id.btn_save)
        save.performClick()
        assertEquals(activity.getString(R.string.field_is_required, activity.getString(R.string.start_date)), ShadowToast.getTextOfLatestToast())
        activity.pickToday(R.id.edit_start_date)
        save.performClick()
        assertEquals(activity.getString(R.string.field_is_required, activity.getString(R.string.physician)), ShadowToast.getTextOfLatestToast())

        activity.pick(R.id.autoPhysician, "Jan")
        assertEquals("Jane Doe", activity.v<EditText>(R.id.autoPhysician).text.toString())
        save.performClick()
        until { servers.store.list("physicianOrders").isNotEmpty() }
        val sent = servers.store.list("physicianOrders").single()
        assertEquals("ph1", sent["physicianId"].asString)
        assertEquals("p1", sent["patientId"].asString)
        assertEquals("Jane", sent["physicianFirstName"].asString)
        assertEquals("Doe", sent["physicianLastName"].asString)
        activity.awaitView(R.id.physicianOrderRecyclerView)
    }
}
