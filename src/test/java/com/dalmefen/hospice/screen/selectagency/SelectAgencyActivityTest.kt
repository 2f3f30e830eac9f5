/*
 * Robolectric test of the agency picker, plus a row helper shared with the provider test. The
 * helper forces a layout pass in a fixed 480x800 frame, since Robolectric does not lay the list
 * out on its own, and returns the row view at a position. The test checks the first page of 20
 * accounts, the load of the 21st on scrolling to the end, filtering by search text, and that
 * tapping a row saves the agency in SessionUtil and opens provider selection.
 */
package com.dalmefen.hospice.screen.selectagency

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.selectProvider.SelectProviderActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.SessionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Scrolls row [i] into a 480x800 frame, lays the list out and returns the row. */
fun RecyclerView.row(i: Int): View {
    scrollToPosition(i)
    requestLayout()
    // Exact 480x800 specs give the list a size, so the layout manager creates the child views for
    // the positions in view.
    measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
    layout(0, 0, 480, 800)
    // Falls back to the layout manager's view, and otherwise fails with the list's size, child
    // count and update state.
    return findViewHolderForAdapterPosition(i)?.itemView ?: layoutManager?.findViewByPosition(i)
        ?: error("no row $i: children $childCount of ${adapter?.itemCount}, ${width}x$height, pending ${hasPendingAdapterUpdates()}, suppressed $isLayoutSuppressed")
}

@RunWith(RobolectricTestRunner::class)
class SelectAgencyActivityTest : AppTest() {

    @Test
    fun `agencies are listed with their creation date, searched, paged, and the one tapped is chosen`() {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        // Twenty accounts fill the first page, so the 21st, South, comes only with the next page.
        for (i in 1..20) servers.store.put("accounts", """{"id":"n$i","name":"North Hospice $i","createdOn":"2024-01-01T00:00:00"}""")
        servers.store.put("accounts", """{"id":"s1","name":"South Hospice"}""")
        logIn("u1")
        val activity = Robolectric.buildActivity(SelectAgencyActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.agencyListRecyclerView)!!
        waitUntil { list.adapter?.itemCount == 20 }
        val first = list.row(0)
        assertEquals("North Hospice 1", first.findViewById<TextView>(R.id.agencyName)!!.text.toString())
        assertTrue(first.findViewById<TextView>(R.id.createdOn)!!.text.startsWith("Created on: "))

        // Laying out the last row of the page triggers the next page load, after which there are
        // 21 items.
        list.scrollToPosition(19)
        list.row(19)
        waitUntil { list.adapter?.itemCount == 21 }

        // The search text narrows the list to the one account whose name contains South.
        activity.findViewById<EditText>(R.id.searchView)!!.setText("South")
        waitUntil { list.adapter?.itemCount == 1 }
        // South has no creation date, so its row shows none, not the date the reused row showed.
        assertEquals("", list.row(0).findViewById<TextView>(R.id.createdOn)!!.text.toString())
        list.row(0).performClick()
        assertEquals(SelectProviderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // The tap stores the chosen account's id and name in SessionUtil before provider selection
        // opens.
        assertEquals("s1", SessionUtil.agencyId)
        assertEquals("South Hospice", SessionUtil.agencyName)
    }
}
