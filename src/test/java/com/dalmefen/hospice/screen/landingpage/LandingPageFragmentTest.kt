/*
 * Tests the dashboard's Home tab. Visits are stored as tasks for today and tomorrow, and home
 * builds the dashboard and waits for the landing fragment before reading its view. The tests read
 * the greeting, the visit list, the unread-message banner and the badge on the bottom navigation.
 * The map toggle is checked with a visit, where it swaps the list for the map layout and back, and
 * without one, where a toast refuses the switch. Unread counts come from stored conversations and
 * messages, and they are expected to refresh after leaving Home and coming back.
 */
package com.dalmefen.hospice.screen.landingpage

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.currentFragment
import com.dalmefen.hospice.screen.dashboard.putPermissions
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.dashboard.texts
import com.dalmefen.hospice.screen.selectagency.row
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class LandingPageFragmentTest : AppTest() {

    /**
     * Stores one task with a one-hour slot on the given day. Only the id, day, status and last
     * name change between calls; the user, patient, discipline and coordinates stay fixed.
     */
    private fun visit(id: String, day: LocalDate, status: String, lastName: String) = servers.store.put("tasks",
        """{"id":"$id","userId":"u1","taskName":"RN Visit","startDate":"${day}T09:00:00","endDate":"${day}T10:00:00","status":"$status",
            "firstName":"Mary","lastName":"$lastName","patientId":"pt1","discipline":1,"latitude":40.7,"longitude":-74.0}""")

    /**
     * The landing fragment is attached after setup returns, so the helper waits for it before
     * taking its view.
     */
    private fun home(): Pair<DashboardActivity, View> {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        waitUntil { dashboard.currentFragment() is LandingPageFragment }
        return dashboard to dashboard.currentFragment()!!.requireView()
    }

    @Test
    fun `Home greets the clinician and lists today's visits in progress, with the unread message count`() {
        signedIn()
        putPermissions()
        val today = LocalDate.now()
        visit("t1", today, "Not Yet Started", "Jones")
        // Tomorrow's task must not be listed, so the wait below expects exactly one row rather
        // than two.
        visit("t2", today.plusDays(1), "Not Yet Started", "Smith")
        servers.store.put("users", """{"id":"u2","firstName":"Bob","lastName":"Ray"}""")
        // One conversation between u1 and u2 with one message created by u2 gives the unread count
        // of 1 checked below.
        servers.store.put("conversations", """{"id":"c1","userIds":["u1","u2"]}""")
        servers.store.put("messages", """{"id":"m1","conversationId":"c1","text":"Call me","createdById":"u2","user":{"id":"u2"}}""")

        val (dashboard, home) = home()
        assertEquals("Hello, Ann Lee", home.findViewById<TextView>(R.id.welcomePhrase)!!.text.toString())
        val list = home.findViewById<RecyclerView>(R.id.visitList)!!
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(list.row(0).texts().any { it.contains("Jones") })
        assertEquals(View.GONE, home.findViewById<View>(R.id.noVisitsFound)!!.visibility)

        val unread = home.findViewById<TextView>(R.id.textView)!!
        // The messages layout turns visible only once the count has loaded, so the banner text is
        // read after this wait.
        waitUntil { home.findViewById<View>(R.id.messagesLayout)!!.visibility == View.VISIBLE }
        assertEquals("You have 1 unread messages", unread.text.toString())
        // The badge is drawn on the dashboard's bottom navigation, not inside Home's view, so it
        // is read from the dashboard.
        assertTrue(dashboard.findViewById<View>(R.id.bottomNavigationView)!!.texts().contains("1"))

        // Unread messages in a second conversation: back on Home the badge shows the new count.
        servers.store.put("conversations", """{"id":"c2","userIds":["u1","u2"]}""")
        servers.store.put("messages", """{"id":"m2","conversationId":"c2","text":"Again","createdById":"u2","user":{"id":"u2"}}""")
        val tabs = dashboard.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)!!
        // Leaving for the Menu tab and coming back is what the wait relies on to recount. Two
        // conversations with one unread message each raise the badge to 2.
        tabs.selectedItemId = R.id.menu
        waitUntil { dashboard.currentFragment() is com.dalmefen.hospice.screen.menu.MenuFragment }
        tabs.selectedItemId = R.id.home
        waitUntil { tabs.texts().contains("2") }
    }

    @Test
    fun `the map toggle shows today's visits on a map and back as a list, with no visits it says so`() {
        signedIn()
        putPermissions()
        visit("t1", LocalDate.now(), "Not Yet Started", "Jones")
        val (_, home) = home()
        val list = home.findViewById<RecyclerView>(R.id.visitList)!!
        waitUntil { list.adapter?.itemCount == 1 }

        val toggle = home.findViewById<TextView>(R.id.viewListAndMap)!!
        // The label is captured rather than hard-coded, so the test only requires it to return to
        // its first value after two taps.
        val mapLabel = toggle.text.toString()
        toggle.performClick()
        // After the first tap the label shows the list string, the visits layout is visible and
        // the list is gone; the second tap restores both.
        assertEquals(home.context.getString(R.string.list), toggle.text.toString())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.visitsLayout)!!.visibility)
        assertEquals(View.GONE, list.visibility)
        toggle.performClick()
        assertEquals(mapLabel, toggle.text.toString())
        assertEquals(View.VISIBLE, list.visibility)
    }

    @Test
    fun `with no visits today Home says so and the map toggle stays on the list`() {
        signedIn()
        putPermissions()
        val (_, home) = home()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.noVisitsFound)!!.visibility)
        val toggle = home.findViewById<TextView>(R.id.viewListAndMap)!!
        val mapLabel = toggle.text.toString()
        // With nothing scheduled the tap only shows the no-visits toast, and the label keeps its
        // first value, so the screen stays on the list.
        toggle.performClick()
        assertEquals(home.context.getString(R.string.no_visits), ShadowToast.getTextOfLatestToast())
        assertEquals(mapLabel, toggle.text.toString())
    }
}
