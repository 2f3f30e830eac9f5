package com.dalmefen.hospice.screen.physicianorder

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MedicationJobsTest : AppTest() {

    private fun openOrders(extra: Bundle.() -> Unit = {}): PhysicianOrderActivity {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("patients", """{"id":"p1","firstName":"Joe","lastName":"Smith","isMedispan":true,"numberOfMedicationToReconcile":0}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        // The bundle NotesV3FormBuilderPresenter.navigateToMedicationsFromPhysicianOrder builds.
        val bundle = Bundle().apply {
            putString("Order type", "Medications")
            putString("taskPatientName", "Smith, Joe")
            putString("PatientId", "p1")
            putString("taskId", "t1")
            putString("physician.name", "Dr. Who")
            putString("taskName", "Physician Order")
            putString("taskDate", "2026-12-16T09:00:00")
            extra()
        }
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(PhysicianOrderActivity::class.java, PhysicianOrderActivity.newIntent(context, bundle)).setup().get()
    }

    private fun RecyclerView.names(): List<String> {
        measure(0, 0); layout(0, 0, 1000, 4000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.medicationName)!!.text.toString() }
    }

    @Test
    fun `P1 the medication list shows active and discontinued medications of the patient`() {
        servers.store.put("medications", """{"id":"m1","patientId":"p1","medicationName":"Morphine","dosage":"5 mg","isCovered":true}""")
        servers.store.put("medications", """{"id":"m2","patientId":"p1","medicationName":"Lorazepam","discontinueDate":"2020-01-01T00:00:00"}""")
        servers.store.put("medications", """{"id":"m3","patientId":"p2","medicationName":"Other patient's"}""")
        val activity = openOrders()
        val active = activity.findViewById<RecyclerView>(R.id.recyclerView_active_medications)!!
        val discontinued = activity.findViewById<RecyclerView>(R.id.recyclerView_discontinued_medications)!!
        waitUntil { active.adapter?.itemCount == 1 && discontinued.adapter?.itemCount == 1 }
        assertEquals(listOf("Morphine"), active.names())
        assertEquals(listOf("Lorazepam"), discontinued.names())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_add_medication)!!.visibility)
    }
}
