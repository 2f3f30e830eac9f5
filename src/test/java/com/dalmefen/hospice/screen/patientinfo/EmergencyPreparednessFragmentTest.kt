/*
 * Robolectric tests of the Emergency Preparedness screen opened from a patient's info menu. Each
 * test seeds the fake server with the patient, the evacuation zone enum and the address lookups,
 * then waits for the stored city to appear. It drives the screen's Edit/Save menu item through the
 * activity and reads the saved patient record back from the store. The first test covers display
 * and an edit of the priority tab and city. The second covers what a save after a cancelled edit
 * sends for the zone and for a missing country.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Spinner
import com.dalmefen.hospice.R
import com.dalmefen.hospice.model.enums.HospiceEnum
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientinfo.emergencypreparedness.EmergencyPreparednessFragment
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmergencyPreparednessFragmentTest : AppTest() {

    @Test
    fun `the evacuation zone and address are shown, edited and saved with the priority`() {
        storePatient(""","emergencyPreparednessPriority":1,"evacuationZone":2,
            "evacuationAddress":{"addressLine1":"7 Hill Rd","city":"Peoria","state":"IL","zipCode":"61602","country":"840"}""")
        servers.store.putDoc("enums", "evacuationZone", """[{"name":"Zone A","value":1},{"name":"Zone B","value":2}]""")
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        servers.store.put("countries", """{"name":"United States","value":"840","twoLetterCode":"US"}""")
        nurseSignedIn()
        val activity = openInfoItem("Emergency Preparedness")
        val view = awaitChartScreen<EmergencyPreparednessFragment>(activity).requireView()
        waitUntil { view.find<EditText>(R.id.cityTextView).text.toString() == "Peoria" }
        // Zone value 2 maps to Zone B, so the spinner must select by the enum's value; the country
        // code 840 is likewise shown by its name.
        assertEquals("Zone B", (view.find<Spinner>(R.id.zone_spinner).selectedItem as HospiceEnum).name)
        assertEquals("United States", view.find<EditText>(R.id.countryTextView).text.toString())

        // The PopupMenu only supplies a real MenuItem inflated from the screen's menu resource.
        // The same item is passed to every call, so the title the screen sets on it can be
        // checked.
        val item = PopupMenu(activity, view).menu.also { activity.menuInflater.inflate(R.menu.edit_advanced_directives_menu, it) }
            .findItem(R.id.action_edit)
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) // Edit
        assertEquals("Save", item.title.toString())
        // Picking the second tab (index 1) while editing is what the test expects to turn the
        // stored priority 1 into a saved priority of 2.
        view.find<TabLayout>(R.id.triageTabLayout).getTabAt(1)!!.select()
        view.find<EditText>(R.id.cityTextView).setText("Bloomington")
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) // Save
        // The save reaches the store asynchronously, so the test waits for the new city before
        // checking the priority.
        waitUntil { servers.store.get("patients", "pt1")!!.get("city")?.asString == "Bloomington" }
        assertEquals(2, servers.store.get("patients", "pt1")!!.get("emergencyPreparednessPriority").asInt)
    }

    @Test
    fun `after a cancelled edit the zone is saved by its value, and an address without a country as 0`() {
        storePatient(""","emergencyPreparednessPriority":1,"evacuationZone":20,
            "evacuationAddress":{"addressLine1":"7 Hill Rd","city":"Peoria","state":"IL","zipCode":"61602"}""")
        // Zone values 10 and 20 differ from the list positions 0 and 1, so a saved 20 shows the
        // zone went out by its value, not its index.
        servers.store.putDoc("enums", "evacuationZone", """[{"name":"Zone A","value":10},{"name":"Zone B","value":20}]""")
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        nurseSignedIn()
        val activity = openInfoItem("Emergency Preparedness")
        val view = awaitChartScreen<EmergencyPreparednessFragment>(activity).requireView()
        waitUntil { view.find<EditText>(R.id.cityTextView).text.toString() == "Peoria" }

        val item = PopupMenu(activity, view).menu.also { activity.menuInflater.inflate(R.menu.edit_advanced_directives_menu, it) }
            .findItem(R.id.action_edit)
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) // Edit
        view.find<android.view.View>(R.id.cancelTextView).performClick()
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) // Edit
        activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, item) // Save
        // The wait is on the key's presence, since the record only gains patientEvacuationZone
        // once the save arrives.
        waitUntil { servers.store.get("patients", "pt1")!!.has("patientEvacuationZone") }
        assertEquals(20, servers.store.get("patients", "pt1")!!.get("patientEvacuationZone").asInt)
        // The address above has no country, and the saved country is expected as the string 0.
        assertEquals("0", servers.store.get("patients", "pt1")!!.get("country").asString)
    }
}
