/*
 * Drives the chart's Supplies tile against the test server store. The first test seeds two
 * supplies with opposite formulary and relatedness flags and reads each row's texts. The second
 * test opens an empty list, waits for the empty-state text, adds a supply to the store and calls
 * pull(). pull() turns the spinner on and calls the layout's refresh listener directly, so the
 * added row should appear and the empty text should be hidden.
 */
package com.dalmefen.hospice.screen.patientsupplieslist

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import com.dalmefen.hospice.screen.patientlist.pull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientSuppliesListFragmentTest : PatientChartTest() {

    @Test
    fun `the supplies tile lists the patient's supplies with formulary and relatedness`() {
        putPatient()
        // s1 has both isFormulary and isRelated set to true, and s2 has both set to false, so each
        // row should show only one of the two labels.
        servers.store.put("supplies", """{"id":"s1","patientId":"pt1","name":"Gauze pads","unitCost":1.5,"quantity":10,"isFormulary":true,"isRelated":true,"startDate":"2024-03-01T00:00:00"}""")
        servers.store.put("supplies", """{"id":"s2","patientId":"pt1","name":"Bed pads","unitCost":2.0,"quantity":4,"isFormulary":false,"isRelated":false,"startDate":"2024-03-01T00:00:00"}""")
        nurseSignedIn(listOf(51 to 1, 9 to 1))
        openChart("pt1")
        openFromGrid("Supplies")
        val screen = awaitScreen<PatientSuppliesListFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientSupplyRecyclerView)
        waitUntil { rows(list).size == 2 }
        val gauze = texts(rows(list).first { texts(it).contains("Gauze pads") })
        val pads = texts(rows(list).first { texts(it).contains("Bed pads") })
        // contains compares whole strings, so one of the row's texts must be exactly "Yes" and
        // none exactly "No". Bed pads must show the reverse.
        assertTrue(gauze.toString(), gauze.contains("Yes") && !gauze.contains("No"))
        assertTrue(pads.toString(), pads.contains("No") && !pads.contains("Yes"))
    }

    @Test
    fun `supplies added after an empty load show on the next pull`() {
        putPatient()
        nurseSignedIn(listOf(51 to 1, 9 to 1))
        openChart("pt1")
        openFromGrid("Supplies")
        val screen = awaitScreen<PatientSuppliesListFragment>()
        val none = screen.requireView().find<TextView>(R.id.noPatientSupplyFoundText)
        // The empty-state text is visible only after the first, empty load has finished.
        waitUntil { none.visibility == View.VISIBLE }
        // The supply is added to the store after that load, so only a refresh can bring it to the
        // screen.
        servers.store.put("supplies", """{"id":"s1","patientId":"pt1","name":"Gauze pads","unitCost":1.5,"quantity":10,"isFormulary":true,"isRelated":true,"startDate":"2024-03-01T00:00:00"}""")
        // pull() fires the refresh listener the way releasing a swipe does.
        screen.requireView().find<SwipeRefreshLayout>(R.id.patientSupplyListSwipeToRefresh).pull()
        val list = screen.requireView().find<RecyclerView>(R.id.patientSupplyRecyclerView)
        waitUntil { rows(list).any { texts(it).contains("Gauze pads") } }
        // The empty-state text must be hidden again once the refreshed list has a row.
        assertEquals(View.GONE, none.visibility)
    }
}
