/*
 * Drives the symptom-ratings screen for one patient against ratings placed in the server store,
 * and reads back what its expandable list draws. rating() dates each rating a number of days
 * before today, so the default 7-day range and the 14-day spinner choice are checked relative to
 * the run date. visits() turns each group into its header text and its rows' "title value" texts.
 * Every test opens the screen from a signed-in session with patient id and name extras, and polls
 * with waitUntil because loading is asynchronous.
 */
package com.dalmefen.hospice.screen.symptomsratings

import com.dalmefen.hospice.screen.dashboard.signedIn
import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class SymptomsRatingsActivityTest : AppTest() {

    @Before
    fun log() { ShadowLog.stream = System.out }

    private fun open(): SymptomsRatingsActivity {
        signedIn()
        // PatientId selects whose ratings are loaded, and all ratings stored by these tests use
        // the same id.
        val bundle = Bundle().apply { putString("PatientId", "pat1"); putString("taskPatientName", "Hill, Rose") }
        return Robolectric.buildActivity(SymptomsRatingsActivity::class.java,
            SymptomsRatingsActivity.newIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get()
    }

    /**
     * The taskId is "t" followed by the id, the date is today minus daysAgo at 09:00, pain varies,
     * anxiety is fixed at 2 and nausea is null.
     */
    private fun rating(id: String, daysAgo: Long, pain: Int) = servers.store.put("symptomRatings",
        """{"id":"$id","taskId":"t$id","patientId":"pat1","scheduledDate":"${LocalDate.now().minusDays(daysAgo)}T09:00:00",
        "enteredBy":"Ann Lee","taskName":"RN Visit","pain":$pain,"anxiety":2,"nausea":null}""")

    /** Each visit's header with its rated symptoms ("Pain 6"), as the expandable list draws them. */
    private fun visits(list: ExpandableListView): List<Pair<String, List<String>>> {
        // Before data arrives the list has no adapter, and the empty result keeps callers'
        // waitUntil polling.
        val adapter = list.expandableListAdapter ?: return emptyList()
        return (0 until adapter.groupCount).map { g ->
            adapter.getGroupView(g, true, null, list).findViewById<TextView>(R.id.tvVisitByUser)!!.text.toString() to
                (0 until adapter.getChildrenCount(g)).map { c ->
                    val row = adapter.getChildView(g, c, false, null, list)
                    // Title and value are joined by a space, so a pain rating of 6 reads "Pain 6".
                    row.findViewById<TextView>(R.id.tvTitle)!!.text.toString() + " " + row.findViewById<TextView>(R.id.tvRatingValue)!!.text
                }
        }
    }

    @Test
    fun `symptom ratings of the last 7 days are listed per visit, 14 days when chosen`() {
        // Two days ago falls inside the default 7-day range, and ten days ago falls only inside
        // the 14-day range.
        rating("1", 2, 6)
        rating("2", 10, 3)
        val activity = open()
        val list = activity.findViewById<ExpandableListView>(R.id.rvRatings)!!
        waitUntil { visits(list).isNotEmpty() }
        // single() fails if the ten-day-old rating leaked into the default range.
        val (header, ratings) = visits(list).single()
        assertEquals("RN Visit by Ann Lee", header)
        // Appetite is not in the stored rating, and it is expected to be drawn as "-".
        assertEquals(listOf("Pain 6", "Anxiety 2", "Appetite -"), ratings.take(3))
        // Every visit is expected to draw 11 symptom rows, whichever of them have values.
        assertEquals(11, ratings.size)

        // Spinner position 1 is the 14-day range, and animate false only skips the selection
        // animation.
        activity.findViewById<Spinner>(R.id.spDateRange)!!.setSelection(1, false)
        waitUntil { visits(list).size == 2 }
        // The older visit is expected second, so the groups are ordered newest first.
        assertEquals("Pain 3", visits(list)[1].second.first())
    }

    @Test
    fun `ratings found after an empty range are shown`() {
        rating("2", 10, 3)
        val activity = open()
        val list = activity.findViewById<ExpandableListView>(R.id.rvRatings)!!
        // With nothing in the first 7 days the list is hidden.
        waitUntil { list.visibility == View.GONE }
        activity.findViewById<Spinner>(R.id.spDateRange)!!.setSelection(1, false)
        // After widening to 14 days the single older visit appears, and the list and the not-found
        // label must swap visibility back.
        waitUntil { visits(list).size == 1 }
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvNotFound)!!.visibility)
    }

    @Test
    fun `no symptom ratings in the range shows the not-found label`() {
        val activity = open()
        // With no ratings stored at all, the not-found label is shown.
        waitUntil { activity.findViewById<View>(R.id.tvNotFound)!!.visibility == View.VISIBLE }
    }
}
