/*
 * Checks the frequency screen reached from the chart's Frequency tile. The fake server holds a
 * discipline enum, a patient whose current benefit period runs March to May 2024, two benefit
 * periods of that patient and one frequency in each period. After a nurse signs in and the tile is
 * opened, the test expects a single row, the RN 2W4 frequency of the current period, and a header
 * naming that period.
 */
package com.dalmefen.hospice.screen.patientfrequency

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientFrequencyFragmentTest : PatientChartTest() {

    @Test
    fun `the frequency tile shows the current benefit period and its active frequencies`() {
        // Disciplines 1 and 2 are named RN and HHA; the frequency records hold only the number, so
        // the row's RN text comes from this enum.
        servers.store.putDoc("enums", "frequencyDiscipline", """[{"name":"RN","value":1},{"name":"HHA","value":2}]""")
        putPatient(""","benefitPeriodStartDate":"2024-03-01T00:00:00","benefitPeriodEndDate":"2024-05-29T00:00:00"""")
        servers.store.put("benefitPeriods", """{"id":"b0","patientId":"pt1","startDate":"2023-12-02T00:00:00","endDate":"2024-02-29T00:00:00","benefitPeriodNumber":1}""")
        servers.store.put("benefitPeriods", """{"id":"b1","patientId":"pt1","startDate":"2024-03-01T00:00:00","endDate":"2024-05-29T00:00:00","benefitPeriodNumber":2}""")
        servers.store.put("frequencies", """{"patientId":"pt1","discipline":1,"frequency":"2W4","startDate":"2024-03-01T00:00:00","endDate":"2024-05-29T00:00:00"}""")
        // This HHA frequency spans the earlier period b0, so it must be left out for the
        // single-row count below to hold.
        servers.store.put("frequencies", """{"patientId":"pt1","discipline":2,"frequency":"1W2","startDate":"2023-12-02T00:00:00","endDate":"2024-02-29T00:00:00"}""")
        nurseSignedIn(listOf(51 to 1))
        openChart("pt1")
        openFromGrid("Frequency")
        val screen = awaitScreen<PatientFrequencyFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientFrequencyRecyclerView)
        waitUntil { rows(list).isNotEmpty() }
        assertEquals(1, rows(list).size)
        // The assertion message is the row's texts, so a failure shows what the row actually
        // displayed.
        assertTrue(texts(rows(list)[0]).toString(), texts(rows(list)[0]).containsAll(listOf("RN", "2W4")))
        val header = screen.requireView().find<TextView>(R.id.benefitPeriodText).text.toString()
        assertTrue(header, header.startsWith("This Benefit Period (") && header.contains("2024"))
    }
}
