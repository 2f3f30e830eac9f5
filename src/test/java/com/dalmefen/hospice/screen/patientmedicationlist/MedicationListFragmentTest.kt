/*
 * Drives the patient chart's medication screens through the UI against the test server store. The
 * first test seeds a patient with medications to reconcile, opens the Medications tile, and reads
 * the active list, the discontinued list and the warning dialog. The other two tests fill the
 * add-medication screen through fillNewMedication, save it, and check the record the store
 * receives and the toast that follows. Every test seeds the store before signing in and opening
 * the chart. fillNewMedication does its own seeding, sign-in and chart opening, so a test must not
 * repeat them before calling it.
 */
package com.dalmefen.hospice.screen.patientmedicationlist

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.patientmedicationlist.addmedications.AddMedicationFragment
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MedicationListFragmentTest : PatientChartTest() {

    @Test
    fun `the medications tile lists active and discontinued medications and warns of medications to reconcile`() {
        // The deadline is built from today's date in the store's timestamp format, so it always
        // falls five days after the day the test runs.
        val deadline = LocalDate.now().plusDays(5).toString() + "T00:00:00"
        // The argument starts with a comma, which suggests it adds fields to the patient record
        // that putPatient writes.
        putPatient(""","numberOfMedicationToReconcile":2,"isMedispan":false,"medispanReconciliationDeadline":"$deadline"""")
        servers.store.put("medications", """{"id":"m1","patientId":"pt1","medicationName":"Morphine 10 mg/5 mL","dosage":"5 mg","route":"oral","frequency":"q4h","indication":"pain","isCovered":true}""")
        // Only m2 has a discontinueDate, so it is the one row expected in the discontinued list.
        servers.store.put("medications", """{"id":"m2","patientId":"pt1","medicationName":"Lisinopril 10 mg","dosage":"10 mg","route":"oral","frequency":"daily","discontinueDate":"2024-01-05T00:00:00"}""")
        // m3 belongs to pt2, and the exact-list assertions below prove that it appears in neither
        // of pt1's lists.
        servers.store.put("medications", """{"id":"m3","patientId":"pt2","medicationName":"Aspirin 81 mg"}""")
        nurseSignedIn(listOf(51 to 1, 56 to 1))
        openChart("pt1")
        openFromGrid("Medications")
        val screen = awaitScreen<MedicationListFragment>()
        val active = screen.requireView().find<RecyclerView>(R.id.recyclerView_active_medications)
        val discontinued = screen.requireView().find<RecyclerView>(R.id.recyclerView_discontinued_medications)
        // Both lists load asynchronously, so the test waits until each has at least one row before
        // it compares them.
        waitUntil { rows(active).isNotEmpty() && rows(discontinued).isNotEmpty() }
        assertEquals(listOf("Morphine 10 mg/5 mL"), rows(active).map { it.find<android.widget.TextView>(R.id.medicationName).text.toString() })
        assertEquals(listOf("Lisinopril 10 mg"), rows(discontinued).map { it.find<android.widget.TextView>(R.id.medicationName).text.toString() })
        // startsWith allows extra text after the dosage, route, frequency and indication, which
        // the row joins with " • ".
        assertTrue(texts(rows(active)[0]).any { it.startsWith("5 mg • oral • q4h • pain") })

        val warning = ShadowDialog.getLatestDialog()
        // The case-insensitive match on "reconcil" accepts both "reconcile" and "reconciliation"
        // in any of the dialog's texts.
        assertTrue(texts(warning.window!!.decorView).any { it.contains("reconcil", ignoreCase = true) })
    }

    /** Opens the chart's add-medication screen for pt1 and fills its required fields, picking the medication from the search. */
    private fun fillNewMedication(): View {
        putPatient()
        // The catalog entry's lexiDrugId d1 is the key of the classifications document stored on
        // the next line.
        servers.store.put("medicationCatalog", """{"medicationName":"Morphine sulfate","lexiDrugId":"d1","isMedispan":false}""")
        servers.store.putDoc("classifications", "d1", """["opioid"]""")
        nurseSignedIn(listOf(51 to 1, 56 to 1))
        openChart("pt1")
        // Navigates straight to the add screen with a Patient argument, instead of going through a
        // tile.
        chart().navigate(R.id.addMedicationFragment, bundleOf("patient" to Patient(id = "pt1", firstName = "Rose", lastName = "Hill")))
        val view = awaitScreen<AddMedicationFragment>().requireView()
        view.find<EditText>(R.id.medication_name).setText("Morph")
        val results = view.find<RecyclerView>(R.id.medication_list)
        waitUntil { results.adapter?.itemCount == 1 }
        // The results list has no size of its own here, so it is measured and laid out by hand to
        // create row 0 before the click.
        results.measure(0, 0); results.layout(0, 0, 1000, 1000)
        results.getChildAt(0).performClick()
        val classification = view.find<AutoCompleteTextView>(R.id.classification)
        // The touch is sent again on every poll because the classification options arrive
        // asynchronously. The wait ends once the dropdown's adapter holds at least one item.
        waitUntil {
            val t = SystemClock.uptimeMillis()
            classification.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            (classification.adapter?.count ?: 0) > 0
        }
        // Passing false for filtering sets the text without filtering the dropdown. The item click
        // is then fired directly at position 0, with no views.
        classification.setText("Opioid", false)
        classification.onItemClickListener.onItemClick(null, null, 0, 0)
        view.find<EditText>(R.id.physician).setText("Jane Doe")
        view.find<EditText>(R.id.dosage).setText("10mg")
        view.find<EditText>(R.id.route).setText("oral")
        view.find<EditText>(R.id.frequency).setText("daily")
        view.find<EditText>(R.id.indication).setText("pain")
        view.find<View>(R.id.start_date).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets the date picker's positive-button callback fill the start
        // date before the remaining fields are set.
        ShadowLooper.idleMainLooper()
        view.find<View>(R.id.covered_yes).performClick()
        view.find<View>(R.id.facility).performClick()
        return view
    }

    @Test
    fun `a medication added from the chart without a discontinued date is saved with none`() {
        fillNewMedication().find<View>(R.id.saveMedication).performClick()
        waitUntil { servers.store.list("medications").isNotEmpty() }
        // single() also asserts that exactly one medication was stored.
        val saved = servers.store.list("medications").single()
        assertEquals("Morphine sulfate", saved["medicationName"].asString)
        assertEquals("pt1", saved["patientId"].asString)
        // JsonObject.get returns null for an absent key, so this passes only if discontinueDate is
        // sent as an explicit JSON null.
        assertTrue(saved["discontinueDate"].isJsonNull)
    }

    @Test
    fun `a medication saved from the chart is reported as added`() {
        fillNewMedication().find<View>(R.id.saveMedication).performClick()
        waitUntil { servers.store.list("medications").isNotEmpty() }
        // The wait accepts either outcome toast, so a failed save ends the wait quickly and the
        // assertion reports which message appeared.
        val outcomes = listOf(R.string.medication_added, R.string.medication_not_added).map { activity.getString(it) }
        waitUntil { ShadowToast.getTextOfLatestToast() in outcomes }
        assertEquals(activity.getString(R.string.medication_added), ShadowToast.getTextOfLatestToast())
    }
}
