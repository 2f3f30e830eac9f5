/*
 * Drives the chart's Physicians tile and its edit flow against the test server store. Tests seed
 * an enums document that names the physicianType values, plus the patient's physicians
 * (putPhysicians), sign in and open the chart. openEdit taps the edit pencil, captures the started
 * intent and builds EditPhysicianActivity from it by hand; pick then runs the search screen inside
 * that activity's nav host and returns to the edit card. Saved results are read back from the
 * store's patientPhysicians as an id-to-type map. The last test shows the edit-delete dialog on a
 * dashboard and recreates the activity.
 */
package com.dalmefen.hospice.screen.patientphysicianlist

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

@RunWith(RobolectricTestRunner::class)
class PatientPhysicianListFragmentTest : PatientChartTest() {

    @Test
    fun `the physicians tile lists the patient's physicians by role, and tapping one dials its number`() {
        // Maps the physicianType values to role names: 1 is Attending, 2 is Hospice and 3 is
        // Additional.
        servers.store.putDoc("enums", "patientPhysicians", """[{"name":"Attending","value":1},{"name":"Hospice","value":2},{"name":"Additional","value":3}]""")
        putPatient()
        servers.store.put("patientPhysicians", """{"id":"ph1","patientId":"pt1","firstName":"Amy","lastName":"Stone","npiNumber":"111","physicianType":1,"phoneNumbers":[{"number":"5551234567"}]}""")
        servers.store.put("patientPhysicians", """{"id":"ph2","patientId":"pt1","firstName":"Ben","lastName":"Cole","npiNumber":"222","physicianType":2,"phoneNumbers":[]}""")
        // ph3 belongs to another patient, so the list is expected to show only two rows.
        servers.store.put("patientPhysicians", """{"id":"ph3","patientId":"other","firstName":"Cy","lastName":"Moss","npiNumber":"333","physicianType":3}""")
        nurseSignedIn(listOf(51 to 1, 4 to 1))
        openChart("pt1")
        openFromGrid("Physicians")
        val screen = awaitScreen<PatientPhysicianListFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientPhysiciansRecyclerView)
        waitUntil { rows(list).size == 2 }
        val shown = rows(list).map { texts(it) }
        // Each row is reduced to whichever of the two surnames it contains, so the assertion fixes
        // the order: Cole (Hospice) first, then Stone (Attending).
        assertEquals(shown.toString(), listOf("Cole", "Stone"), shown.map { row -> listOf("Cole", "Stone").first { n -> row.any { it.contains(n) } } })
        assertEquals(true, shown[0].contains("Hospice") && shown[1].contains("Attending"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Row 1 is Stone, the only physician with a phone number.
        rows(list)[1].performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("5551234567", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    /**
     * Builds a search-catalog record whose npi is the id plus "00", e.g. "ph9" gives "ph900".
     */
    private fun physician(id: String, first: String, last: String, phone: String) =
        """{"id":"$id","firstName":"$first","lastName":"$last","name":"$first $last","npi":"${id}00","npiNumber":"${id}00","isPecosVerified":true,
            "address":{"addressLine1":"1 Main St","city":"Austin","state":"TX","zipCode":"78701"},"phoneNumbers":[{"number":"$phone"}]}"""

    /** Searches [term] on the edit screen's physician search and taps the result of that name. */
    private fun pick(host: NavHostFragment, term: String, name: String) {
        // The search screen opens in the same nav host as the edit card, so the test waits for it
        // to become the primary fragment.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is SearchPhysicianListFragment }
        val search = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        search.find<EditText>(R.id.etSearch).setText(term)
        val list = search.find<RecyclerView>(R.id.rvResults)
        // Returns the first laid-out result whose text starts with name, or null if no such row is
        // shown yet.
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).any { t -> t.startsWith(name) } }
        // Results arrive asynchronously and rows only exist after layout, so the list is measured
        // and laid out again on every poll.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); row() != null }
        row()!!.performClick()
        // Waiting for the edit card to return confirms that the tap completed the pick.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is EditPhysicianFragment }
    }

    /** The physicians tile, then the chart's edit pencil: the edit screen it starts, once it shows the [shown] physicians. */
    private fun openEdit(shown: Int): Pair<EditPhysicianActivity, NavHostFragment> {
        nurseSignedIn(listOf(51 to 1, 4 to 1))
        openChart("pt1")
        openFromGrid("Physicians")
        val list = awaitScreen<PatientPhysicianListFragment>().requireView().find<RecyclerView>(R.id.patientPhysiciansRecyclerView)
        // Waiting for the expected row count makes sure the chart's physicians have loaded before
        // the edit pencil is tapped.
        waitUntil { rows(list).size == shown }
        activity.findViewById<View>(R.id.imgEdit)!!.performClick()
        var started: Intent? = null
        // The activity the pencil starts is not launched automatically. The next started intent is
        // captured and used to build the activity on the next line.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        val edit = Robolectric.buildActivity(EditPhysicianActivity::class.java, started).setup().get()
        val host = edit.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        waitUntil { host.childFragmentManager.primaryNavigationFragment is EditPhysicianFragment }
        return edit to host
    }

    private fun putPhysicians(vararg extra: String) {
        servers.store.putDoc("enums", "patientPhysicians", """[{"name":"Attending","value":1},{"name":"Hospice","value":2},{"name":"Additional","value":3}]""")
        putPatient()
        // ph1 (Stone) is the attending physician and ph2 (Cole) is the hospice physician. Tests
        // compare saved types against these two.
        servers.store.put("patientPhysicians", """{"id":"ph1","patientId":"pt1","firstName":"Amy","lastName":"Stone","npiNumber":"111","physicianType":1,"isPecosVerified":true,"phoneNumbers":[]}""")
        servers.store.put("patientPhysicians", """{"id":"ph2","patientId":"pt1","firstName":"Ben","lastName":"Cole","npiNumber":"222","physicianType":2,"isPecosVerified":true,"phoneNumbers":[]}""")
        extra.forEach { servers.store.put("patientPhysicians", it) }
    }

    @Test
    fun `the chart's edit pencil edits the physicians - a new hospice physician and an additional one found by name, saved to the server`() {
        putPhysicians()
        servers.store.put("physicians", physician("ph9", "Zed", "Quinn", "5550001111"))
        servers.store.put("physicians", physician("ph8", "Ivy", "Park", "5550002222"))
        val (edit, host) = openEdit(2)
        fun card() = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        assertEquals("Cole, Ben", card().find<TextView>(R.id.tvHosPhysicianName).text.toString())
        assertEquals("Stone, Amy", card().find<TextView>(R.id.attendingPhysicianName).text.toString())

        card().find<View>(R.id.llEditHosPhysician).performClick()
        pick(host, "Quinn", "Zed Quinn")
        // The card shows names as "Last, First" and formats the ten-digit phone number as "(555)
        // 000-1111".
        waitUntil { card().find<TextView>(R.id.tvHosPhysicianName).text.toString() == "Quinn, Zed" }
        assertTrue(card().find<TextView>(R.id.tvPhone).text.contains("(555) 000-1111"))

        shadowOf(edit).clickMenuItem(R.id.add_physician)
        pick(host, "Park", "Ivy Park")
        waitUntil { card().find<RecyclerView>(R.id.rvPhysicianList).let { rows(it).any { r -> texts(r).any { t -> t.contains("Park") } } } }
        card().find<View>(R.id.btn_save).performClick()

        waitUntil { edit.isFinishing }
        // Keyed by id, so the exact map equality also proves that ph2 was removed when Quinn
        // replaced it as hospice physician.
        val sent = servers.store.list("patientPhysicians").filter { it["patientId"].asString == "pt1" }.associate { it["id"].asString to it["type"].asInt }
        // ph9 is saved as hospice (2), ph1 stays attending (1), and ph8 is added as additional
        // (3).
        assertEquals(mapOf("ph9" to 2, "ph1" to 1, "ph8" to 3), sent)
    }

    @Test
    fun `ticking and unticking 'also attending' keeps the attending physician that is saved`() {
        putPhysicians()
        val (edit, host) = openEdit(2)
        val card = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val also = card.find<android.widget.CheckBox>(R.id.checkboxAttending)
        // Ticking the box shows the hospice physician (Cole) as attending, and unticking it brings
        // back Stone. The saved map must keep Stone.
        also.performClick()
        assertEquals("Cole, Ben", card.find<TextView>(R.id.attendingPhysicianName).text.toString())
        also.performClick()
        assertEquals("Stone, Amy", card.find<TextView>(R.id.attendingPhysicianName).text.toString())
        card.find<View>(R.id.btn_save).performClick()

        waitUntil { edit.isFinishing }
        val sent = servers.store.list("patientPhysicians").filter { it["patientId"].asString == "pt1" }.associate { it["id"].asString to it["type"].asInt }
        assertEquals(mapOf("ph2" to 2, "ph1" to 1), sent)
    }

    @Test
    fun `editing physicians allows five additional ones, deletes one at once after confirmation, and refuses a physician twice`() {
        // Five additional physicians a1 to a5, plus ph1 and ph2, give the seven rows that openEdit
        // waits for.
        putPhysicians(*(1..5).map { """{"id":"a$it","patientId":"pt1","firstName":"Al$it","lastName":"Add","npiNumber":"90$it","physicianType":3,"isPecosVerified":true}""" }.toTypedArray())
        servers.store.put("physicians", physician("ph2", "Ben", "Cole", "5550003333"))
        val (edit, host) = openEdit(7)
        shadowOf(edit).clickMenuItem(R.id.add_physician)
        // With five additional physicians already present, the add menu shows the refusal toast.
        assertEquals(edit.getString(R.string.you_cannot_add_more_than_five), ShadowToast.getTextOfLatestToast())

        fun additional() = host.childFragmentManager.primaryNavigationFragment!!.requireView().find<RecyclerView>(R.id.rvPhysicianList)
        rows(additional()).first { texts(it).contains("Add, Al5") }.find<View>(R.id.editAdditionalPhysician).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion reaches the store right after confirmation, before any save: a5 is gone
        // while a4 remains, and the activity has not finished.
        waitUntil { servers.store.list("patientPhysicians").map { it["id"].asString }.let { "a5" !in it && "a4" in it } }
        assertEquals(false, edit.isFinishing)

        shadowOf(edit).clickMenuItem(R.id.add_physician)
        // Ben Cole is already the hospice physician (ph2), so picking him as an additional one
        // should show the hos_same_additional toast.
        pick(host, "Cole", "Ben Cole")
        waitUntil { ShadowToast.getTextOfLatestToast() == edit.getString(R.string.hos_same_additional) }
        // The refused pick leaves the four remaining additional physicians.
        assertEquals(4, rows(additional()).size)
    }

    @Test
    fun `the edit-delete options showing when the activity is recreated do not crash it`() {
        nurseSignedIn(listOf(51 to 1, 4 to 1))
        val controller = Robolectric.buildActivity(com.dalmefen.hospice.screen.dashboard.DashboardActivity::class.java).setup()
        val physician = com.dalmefen.hospice.domain.models.Physician(id = "ph1", firstName = "Amy", lastName = "Stone", npiNumber = "111")
        // Shows the dialog with a physician, two empty lambdas, null and 0, so the test only
        // exercises its lifecycle.
        EditDeleteOptionDialog(physician, {}, {}, null, 0).show(controller.get().supportFragmentManager, "options")
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        controller.recreate()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        // The test passes if recreation does not throw and no fragment tagged "options" exists
        // afterwards.
        assertEquals(null, controller.get().supportFragmentManager.findFragmentByTag("options"))
    }
}
