package com.dalmefen.hospice.screen.patientmedicationlist

import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MedicationListFragmentTest : PatientChartTest() {

    @Test
    fun `the medications tile lists active and discontinued medications and warns of medications to reconcile`() {
        val deadline = LocalDate.now().plusDays(5).toString() + "T00:00:00"
        putPatient(""","numberOfMedicationToReconcile":2,"isMedispan":false,"medispanReconciliationDeadline":"$deadline"""")
        servers.store.put("medications", """{"id":"m1","patientId":"pt1","medicationName":"Morphine 10 mg/5 mL","dosage":"5 mg","route":"oral","frequency":"q4h","indication":"pain","isCovered":true}""")
        servers.store.put("medications", """{"id":"m2","patientId":"pt1","medicationName":"Lisinopril 10 mg","dosage":"10 mg","route":"oral","frequency":"daily","discontinueDate":"2024-01-05T00:00:00"}""")
        servers.store.put("medications", """{"id":"m3","patientId":"pt2","medicationName":"Aspirin 81 mg"}""")
        nurseSignedIn(listOf(51 to 1, 56 to 1))
        openChart("pt1")
        openFromGrid("Medications")
        val screen = awaitScreen<MedicationListFragment>()
        val active = screen.requireView().find<RecyclerView>(R.id.recyclerView_active_medications)
        val discontinued = screen.requireView().find<RecyclerView>(R.id.recyclerView_discontinued_medications)
        waitUntil { rows(active).isNotEmpty() && rows(discontinued).isNotEmpty() }
        assertEquals(listOf("Morphine 10 mg/5 mL"), rows(active).map { it.find<android.widget.TextView>(R.id.medicationName).text.toString() })
        assertEquals(listOf("Lisinopril 10 mg"), rows(discontinued).map { it.find<android.widget.TextView>(R.id.medicationName).text.toString() })
        assertTrue(texts(rows(active)[0]).any { it.startsWith("5 mg • oral • q4h • pain") })

        val warning = ShadowDialog.getLatestDialog()
        assertTrue(texts(warning.window!!.decorView).any { it.contains("reconcil", ignoreCase = true) })
    }
}
