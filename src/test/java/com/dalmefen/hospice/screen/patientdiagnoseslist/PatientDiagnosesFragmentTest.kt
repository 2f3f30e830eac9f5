/*
 * Checks the chart's diagnoses list and the round trip to the order diagnoses edit screen, using
 * the patient, sign-in and screen helpers of PatientChartTest. diagnosesShown stores a patient
 * with two diagnoses, stores the same diagnoses as records of their own, signs in, opens the chart
 * and taps its diagnosis section, returning the list screen. row waits for the row whose texts
 * contain a diagnosis code and returns it.
 */
package com.dalmefen.hospice.screen.patientdiagnoseslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import android.view.ViewGroup
import android.widget.EditText
import com.dalmefen.hospice.screen.physicianorder.diagnoses.AddDiagnosesFragment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientDiagnosesFragmentTest : PatientChartTest() {

    /**
     * Order 1 makes this the principal diagnosis; the one below, with order 2, is secondary.
     */
    private val principal = """{"id":"d1","diagnosisId":"d1","code":"C34.90","description":"Lung cancer","order":1,"related":true,"startDate":"2024-03-01"}"""
    private val secondary = """{"id":"d2","diagnosisId":"d2","code":"I10","description":"Hypertension","order":2,"related":true,"startDate":"2024-03-01"}"""

    private fun diagnosesShown(): PatientDiagnosesFragment {
        // The diagnoses are embedded in the patient for the chart and also stored as diagnosis
        // records, where the edit test reads notRelatedComments back.
        putPatient(""","diagnoses":[$principal,$secondary]""")
        servers.store.put("diagnoses", principal)
        servers.store.put("diagnoses", secondary)
        nurseSignedIn(listOf(51 to 1, 51 to 3))
        openChart("pt1")
        val detail = awaitScreen<PatientDetailFragment>()
        detail.requireView().find<View>(R.id.hospiceDiagnosisLayout).performClick()
        return awaitScreen()
    }

    private fun row(screen: PatientDiagnosesFragment, code: String): View {
        val list = screen.requireView().find<RecyclerView>(R.id.patientDiagnosisRecyclerView)
        // Rows load asynchronously, so the helper waits for a match before taking the first one.
        waitUntil { rows(list).any { texts(it).contains(code) } }
        return rows(list).first { texts(it).contains(code) }
    }

    @Test
    fun `the chart's diagnoses row lists the diagnoses, the principal one without relatedness or edit`() {
        val screen = diagnosesShown()
        val principalRow = row(screen, "C34.90")
        assertTrue(texts(principalRow).contains("Lung cancer"))
        // The principal row hides its edit icon.
        assertEquals(View.GONE, principalRow.find<View>(R.id.editDiagnosisImageView).visibility)
        val secondaryRow = texts(row(screen, "I10"))
        // The secondary row shows its relatedness as relatedYes.
        assertTrue(secondaryRow.toString(), secondaryRow.containsAll(listOf("Hypertension", screen.getString(R.string.relatedYes))))
    }

    @Test
    fun `editing a diagnosis's relatedness on the order diagnoses screen refreshes its row on return`() {
        val screen = diagnosesShown()
        row(screen, "I10").find<View>(R.id.editDiagnosisImageView).performClick()
        val edit = awaitScreen<AddDiagnosesFragment>().requireView()
        (edit.find<ViewGroup>(R.id.relatedSegmentView)).getChildAt(2).performClick() // "No"
        // Answering "No" to relatedness comes with a reason, which is expected to be saved as
        // notRelatedComments on d2.
        edit.find<EditText>(R.id.edit_reason).setText("Long-standing")
        edit.find<View>(R.id.btn_add).performClick()

        // Saving returns to the diagnoses list, whose I10 row must then show relatedNo.
        val back = awaitScreen<PatientDiagnosesFragment>()
        waitUntil { texts(row(back, "I10")).contains(back.getString(R.string.relatedNo)) }
        assertEquals("Long-standing", servers.store.get("diagnoses", "d2")!!["notRelatedComments"].asString)
    }
}
