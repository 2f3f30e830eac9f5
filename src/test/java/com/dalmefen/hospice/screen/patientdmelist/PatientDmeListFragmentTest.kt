/*
 * Checks the chart's DME tile. The list shows only the charted patient's equipment, with its
 * relatedness. A patient without equipment sees a none message until a pull-to-refresh loads
 * equipment added later.
 */
package com.dalmefen.hospice.screen.patientdmelist

import android.view.View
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
class PatientDmeListFragmentTest : PatientChartTest() {

    @Test
    fun `the DME tile lists the patient's equipment`() {
        putPatient()
        servers.store.put("dmes", """{"id":"d1","patientId":"pt1","name":"Hospital bed","startDate":"2024-03-01T00:00:00","isRelated":true}""")
        // This item belongs to pt2, so the pt1 list must hold exactly one row.
        servers.store.put("dmes", """{"id":"d2","patientId":"pt2","name":"Walker","startDate":"2024-03-01T00:00:00"}""")
        // The second permission pair is the one added to the pair both tests share.
        nurseSignedIn(listOf(51 to 1, 7 to 1))
        openChart("pt1")
        openFromGrid("DME")
        val screen = awaitScreen<PatientDmeListFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientDmeRecyclerView)
        waitUntil { rows(list).isNotEmpty() }
        assertEquals(1, rows(list).size)
        val row = texts(rows(list)[0])
        // isRelated true appears as "Related: Yes" in the row.
        assertTrue(row.toString(), row.contains("Hospital bed") && row.contains("Related: Yes"))
    }

    @Test
    fun `a patient without DME sees the none message`() {
        putPatient()
        nurseSignedIn(listOf(51 to 1, 7 to 1))
        openChart("pt1")
        openFromGrid("DME")
        val screen = awaitScreen<PatientDmeListFragment>()
        waitUntil { screen.requireView().find<View>(R.id.noPatientDmeFoundText).visibility == View.VISIBLE }

        // equipment added later shows after a pull-to-refresh
        servers.store.put("dmes", """{"id":"d1","patientId":"pt1","name":"Hospital bed","startDate":"2024-03-01T00:00:00"}""")
        val swipe = screen.requireView().find<SwipeRefreshLayout>(R.id.patientDmeListSwipeToRefresh)
        swipe.pull()
        val list = screen.requireView().find<RecyclerView>(R.id.patientDmeRecyclerView)
        // A single pull may finish before the new record is read. The condition pulls again
        // whenever no refresh is running and no row shows yet; run returns false so that waiting
        // goes on.
        waitUntil { rows(list).isNotEmpty() || run { if (!swipe.isRefreshing) swipe.pull(); false } }
        // Once rows show, the none message is hidden.
        assertEquals(View.GONE, screen.requireView().find<View>(R.id.noPatientDmeFoundText).visibility)
    }
}
