/*
 * Robolectric tests that seed the stub servers' store with a visit dated today, start the
 * dashboard, switch to the Menu tab and drive its offline controls. They check the views as well
 * as what reaches the local offline managers and the server store. Each test calls setUp first.
 * menu() then builds the dashboard and runs an optional hook before selecting the tab, so anything
 * the hook writes is already in place when the menu first loads. download and editOffline call the
 * app's own managers through koin to reach offline states without the UI, and waitUntil or
 * waitShowing poll until asynchronous work lands.
 */
package com.dalmefen.hospice.screen.menu

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.enums.OfflineEventType
import com.dalmefen.hospice.model.enums.OfflineStatus
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.dashboard.currentFragment
import com.dalmefen.hospice.screen.dashboard.putPermissions
import com.dalmefen.hospice.screen.dashboard.signedIn
import com.dalmefen.hospice.screen.menu.pendingsync.PendingSyncFragment
import com.dalmefen.hospice.screen.schedulelist.adapter.VisitAdapter
import com.dalmefen.hospice.screen.schedulelist.waitShowing
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.offline.OfflineDataManager
import com.dalmefen.hospice.service.offline.OfflineEventManager
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.prefs.IPreferencesStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** The menu's offline work: the download card, pending sync, the work-offline switch, the network banner. */
@RunWith(RobolectricTestRunner::class)
class MenuOfflineTest : AppTest() {

    /**
     * Assigned by each call to menu(). Tests read it only after that call, since a lateinit read
     * before assignment throws.
     */
    private lateinit var dashboard: DashboardActivity
    /**
     * Read once per test instance, so putVisit's start date and the pending-sync header check both
     * come from the same day.
     */
    private val today = LocalDate.now()

    /** The menu tab of the dashboard, opened after [before] ran on the started dashboard. */
    private fun menu(before: () -> Unit = {}): View {
        // setup() takes the activity through create, start and resume. The hook therefore runs on
        // a started dashboard whose Menu tab is not yet selected.
        dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        before()
        dashboard.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.menu
        // Polls until the menu fragment is current, so the view returned below belongs to the menu
        // and not to the previous tab.
        waitUntil { dashboard.currentFragment() is MenuFragment }
        return dashboard.currentFragment()!!.requireView()
    }

    /** A visit of today on the server, with its note, as the offline download fetches it. */
    private fun putVisit(id: String) {
        // Stored as a Scheduled visit starting at 09:00 today, so it counts among the day's
        // visits. The three documents below are keyed by the same id.
        servers.store.put("tasks", """{"id":"$id","taskName":"RN Routine Visit","startDate":"${today}T09:00:00","patientId":"pt1",
            "firstName":"Amy","lastName":"Doe","userId":"u1","status":"Scheduled","discipline":1,"isNonPatientActivity":false}""")
        servers.store.putDoc("documentFormSchemas", id, """{"name":"RN Routine Visit","elements":[]}""")
        servers.store.putDoc("documentAnswers", id, """{"pain":"none"}""")
        servers.store.putDoc("documentModelSchemas", id, """{"name":"RN Routine Visit","properties":[]}""")
    }

    /**
     * Runs inside awaitIo: first the upcoming visits, then the documentation of [id].
     */
    private fun download(id: String) = koin<OfflineDataManager>().let { manager ->
        awaitIo { manager.downloadUpcomingVisits(0); manager.downloadOfflineDocumentation(id) }
    }

    /** The note of [id] edited offline, as the form builder records it. */
    private fun editOffline(id: String) {
        // Answers are saved first. A DOCUMENTATION_SAVED event is then created or updated for the
        // visit, and only after that is the visit's offline status updated.
        koin<IElementHelper>().saveAnswers(mapOf("pain" to "severe"), id)
        koin<OfflineEventManager>().createOrUpdateOfflineEvent(id, OfflineEventType.DOCUMENTATION_SAVED)
        koin<OfflineEventManager>().updateVisitOfflineStatus(id)
    }

    /**
     * Null when the server has no answers document for [id] or the document has no "pain" entry,
     * so waits on it keep polling.
     */
    private fun serverPain(id: String) = servers.store.doc("documentAnswers", id)?.asJsonObject?.get("pain")?.asString

    /**
     * Null unless the latest dialog exists and is still showing, so the message of an already
     * dismissed dialog is never returned.
     */
    private fun dialogMessage() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun setUp() {
        signedIn()
        putPermissions()
    }

    @Test
    fun `the download card counts the day's visits and downloads them for offline work`() {
        setUp()
        putVisit("t1")
        val menu = menu()
        val card = menu.findViewById<TextView>(R.id.download_visits_text)!!
        // Reads 1 because exactly one visit was seeded for today.
        waitShowing({ card.text }) { card.text.toString() == "Download Visits (1)" }

        menu.findViewById<View>(R.id.downloadProgressButtonLayout)!!.performClick()
        assertEquals(dashboard.getString(R.string.downloading_visits_offline), ShadowToast.getTextOfLatestToast())
        // One download has two effects: the local visit becomes DOWNLOADED, and the server's task
        // gets lock set to true.
        waitUntil { koin<OfflineDataManager>().getVisitById("t1")?.offlineStatus == OfflineStatus.DOWNLOADED.status }
        waitUntil { servers.store.get("tasks", "t1")?.get("lock")?.asBoolean == true }
    }

    @Test
    fun `pending sync lists the visits edited offline under their day and syncs them`() {
        setUp()
        putVisit("t1")
        // Download and edit run in the hook, before the tab opens, so the menu's first count
        // already includes the edited visit.
        val menu = menu { download("t1"); editOffline("t1") }
        val count = menu.findViewById<TextView>(R.id.syncVisitsButton)!!
        waitShowing({ count.text }) { count.text.toString() == "Pending Sync (1)" }

        menu.findViewById<View>(R.id.syncButtonLayout)!!.performClick()
        waitUntil { dashboard.currentFragment() is PendingSyncFragment }
        val screen = dashboard.currentFragment()!!.requireView()
        val list = screen.findViewById<RecyclerView>(R.id.pendingSyncVisits)!!
        // Two items: the day header, then the visit's row. The destructuring below relies on that
        // order.
        waitUntil { (list.adapter as VisitAdapter).visitListItems.size == 2 }
        val (header, row) = (list.adapter as VisitAdapter).visitListItems
        // The header shows the weekday name followed by month/day/year, built here with the same
        // pattern.
        assertEquals(today.format(DateTimeFormatter.ofPattern("EEEE, MM/dd/yyyy")), header.text)
        assertEquals("t1", row.visit?.id)

        screen.findViewById<View>(R.id.pendingSyncButton)!!.performClick()
        // Syncing uploads the offline answers, so the server's pain value changes from none to
        // severe.
        waitUntil { serverPain("t1") == "severe" }
        val message = screen.findViewById<TextView>(R.id.pendingSyncMessage)!!
        waitUntil { message.visibility == View.VISIBLE }
        assertEquals(dashboard.getString(R.string.tasks_synced_successful), message.text.toString())
    }

    @Test
    fun `pending sync leaves out a syncing visit that has no offline edit`() {
        setUp()
        putVisit("t1")
        putVisit("t2")
        val menu = menu {
            download("t1"); editOffline("t1")
            // t2 gets a SYNC_IN_PROGRESS status but no offline edit event, unlike t1.
            awaitIo { koin<OfflineEventManager>().updatePendingSyncStatus("t2", OfflineStatus.SYNC_IN_PROGRESS) }
        }
        val count = menu.findViewById<TextView>(R.id.syncVisitsButton)!!
        waitShowing({ count.text }) { count.text.toString() == "Pending Sync (1)" }

        menu.findViewById<View>(R.id.syncButtonLayout)!!.performClick()
        waitUntil { dashboard.currentFragment() is PendingSyncFragment }
        val list = dashboard.currentFragment()!!.requireView().findViewById<RecyclerView>(R.id.pendingSyncVisits)!!
        waitUntil { (list.adapter as VisitAdapter).visitListItems.isNotEmpty() }
        // mapNotNull drops the header items and leaves only visit ids.
        assertEquals(listOf("t1"), (list.adapter as VisitAdapter).visitListItems.mapNotNull { it.visit?.id })
    }

    @Test
    fun `work-offline mode waits for the day's downloads, blocks pending sync and switching agency, and syncs when turned off`() {
        setUp()
        putVisit("t1")
        val prefs = koin<IPreferencesStore>().getStoreByName("ProfilePrefs")
        val menu = menu()
        val switch = menu.findViewById<CompoundButton>(R.id.workOfflineSwitch)!!

        // This first tap comes before today's visit is downloaded. The pending-download dialog
        // shows, and both the switch and the stored flag stay off.
        switch.performClick()
        waitUntil { dialogMessage() != null }
        assertEquals(dashboard.getString(R.string.pending_download_message), dialogMessage())
        assertFalse(switch.isChecked)
        assertFalse(prefs.getBoolean("enabledWorkOfflineMode", false))
        ShadowDialog.getLatestDialog().dismiss()

        download("t1")
        // The same tap now succeeds because the visit was downloaded in between.
        switch.performClick()
        waitUntil { prefs.getBoolean("enabledWorkOfflineMode", false) }
        val banner = menu.findViewById<TextView>(R.id.offlineBannerText)!!
        waitUntil { banner.text.toString() == dashboard.getString(R.string.working_in_offline_mode) }
        // While the mode is on, agency switching is disabled, and tapping pending sync only shows
        // an alert.
        assertFalse(menu.findViewById<View>(R.id.switchAgencyLayout)!!.isEnabled)
        menu.findViewById<View>(R.id.syncButtonLayout)!!.performClick()
        assertEquals(dashboard.getString(R.string.offline_mode_on_alert_message), dialogMessage())
        ShadowDialog.getLatestDialog().dismiss()

        // This edit, made while the mode is on, gives turning the mode off something to sync.
        editOffline("t1")
        switch.performClick()
        // The back-online toast appears right after the tap, before the edit reaches the server.
        assertEquals(dashboard.getString(R.string.back_online), ShadowToast.getTextOfLatestToast())
        waitUntil { serverPain("t1") == "severe" }
        // The default here is true, so this check passes only if the flag is actually stored as
        // false.
        assertFalse(prefs.getBoolean("enabledWorkOfflineMode", true))
        assertTrue(menu.findViewById<View>(R.id.switchAgencyLayout)!!.isEnabled)
    }

    @Test
    fun `a lost connection reaches the open screen as an offline banner, its return hides it`() {
        setUp()
        val menu = menu()
        val banner = menu.findViewById<View>(R.id.offlineBanner)!!
        val connectivity = dashboard.getSystemService(ConnectivityManager::class.java)!!
        // Kept so network(online) can restore the connection the test started with.
        val online = connectivity.activeNetworkInfo
        // Sets the shadow's active network, broadcasts CONNECTIVITY_ACTION as the system would,
        // and idles the main looper so registered receivers run before the next check.
        fun network(info: android.net.NetworkInfo?) {
            shadowOf(connectivity).setActiveNetworkInfo(info)
            dashboard.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            ShadowLooper.idleMainLooper()
        }

        network(null)
        waitUntil { banner.visibility == View.VISIBLE }
        network(online)
        waitUntil { banner.visibility == View.GONE }
        // A second drop checks that the banner reacts again after it was hidden.
        network(null)
        waitUntil { banner.visibility == View.VISIBLE }
    }
}
