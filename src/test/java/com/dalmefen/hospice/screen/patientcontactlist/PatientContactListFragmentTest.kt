/*
 * Tests the patient chart's contact list: listing, dialing, map links, pull-to-refresh, the
 * add-contact form and the hidden add button at ten contacts. `openContacts` opens the chart
 * through `openChartOf` and taps the Contacts grid item, then waits for
 * PatientContactListFragment. `openAddContact` builds on it by storing a patient plus lookup lists
 * and opening the form from the menu once the list shows empty. Each test puts data into
 * servers.store before signing in and opening the screen. The reload tests pull again whenever a
 * refresh ends without the expected row, because earlier loads can land after the pull's own load.
 */
package com.dalmefen.hospice.screen.patientcontactlist

import android.Manifest
import android.content.Intent
import android.view.View
import android.content.ComponentName
import android.content.IntentFilter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmefen.hospice.screen.patientlist.pull
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.patientcontactlist.addcontact.AddPatientContactFragment
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.tab
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PatientContactListFragmentTest : AppTest() {

    /**
     * Returns the activity with the contact list screen shown in the chart; callers store data and
     * sign in first.
     */
    private fun openContacts(): Pair<DashboardActivity, PatientContactListFragment> {
        val (activity, chart) = openChartOf()
        chart.tapGrid("Contacts")
        return activity to awaitChartScreen<PatientContactListFragment>(activity)
    }

    /** The chart's add-contact form, opened from the empty contact list with its states, phone codes and countries loaded. */
    private fun openAddContact(): Triple<DashboardActivity, PatientContactListFragment, View> {
        // The states, countries, phone codes and one contact role are stored so the form's
        // spinners have rows to load.
        storePatient()
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        servers.store.put("countries", """{"name":"United States","value":"840","twoLetterCode":"US"}""")
        servers.store.put("countryPhoneCodes", """{"name":"United States","phoneCode":"+1","value":"840"}""")
        servers.store.putDoc("enums", "contactRole", """[{"name":"Caregiver","value":1,"enumType":"contactRole"}]""")
        nurseSignedIn()
        val (activity, contacts) = openContacts()
        // The empty-list text must be showing before the add menu item is clicked.
        waitUntil { contacts.requireView().find<View>(R.id.noPatientContactsFoundText).visibility == View.VISIBLE }

        shadowOf(activity).clickMenuItem(R.id.mAddContact)
        // The form opens in the chart's NavHostFragment inside the current tab, so it is looked up
        // among that host's child fragments.
        val chartHost = activity.tab()!!.childFragmentManager.findFragmentById(R.id.patientChartFragmentContainer) as NavHostFragment
        // The fragment can be added before its view exists, so the wait also needs a non-null view
        // before `requireView` is called.
        waitUntil { chartHost.childFragmentManager.fragments.any { it is AddPatientContactFragment && it.view != null } }
        val form = chartHost.childFragmentManager.fragments.first { it is AddPatientContactFragment }.requireView()
        // Elvis binds tighter than `>`, so a null adapter counts as 0 and the wait goes on until
        // all three spinners have rows.
        waitUntil { form.find<Spinner>(R.id.spState).adapter?.count ?: 0 > 0 && form.find<Spinner>(R.id.spPhoneCode).adapter?.count ?: 0 > 0 &&
            form.find<Spinner>(R.id.spCountries).adapter?.count ?: 0 > 0 }
        return Triple(activity, contacts, form)
    }

    @Test
    fun `contacts are listed and a contact is called`() {
        storePatient()
        servers.store.put("contacts", """{"patientId":"pt1","firstName":"Jane","lastName":"Smith","relationship":1,
            "phoneNumbers":[{"id":"c1p","number":"5552223333","type":1,"isPrimary":true}],"isEmergencyContact":true}""")
        nurseSignedIn()
        // READ_PHONE_STATE is granted before the screen opens, so the call icon can go straight to
        // dialing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val (activity, contacts) = openContacts()
        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue(texts(list).contains("Jane Smith"))
        list.rows()[0].find<View>(R.id.callIcon).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only digits are compared, so any formatting the dial URI adds does not matter;
        // "5552223333" stays the same.
        assertEquals("5552223333", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    @Test
    fun `after a reload, a contact without a phone gets no call button from the row's earlier contact`() {
        storePatient()
        servers.store.put("contacts", """{"id":"c1","patientId":"pt1","firstName":"Jane","lastName":"Smith","relationship":1,
            "phoneNumbers":[{"id":"c1p","number":"5552223333","type":1,"isPrimary":true}],"isEmergencyContact":true}""")
        nurseSignedIn()
        val (_, contacts) = openContacts()
        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        waitUntil { texts(list).contains("Jane Smith") }
        // Jane is deleted and Paul is stored with an empty phone list, so after the reload row 0
        // holds a contact with no phone.
        servers.store.delete("contacts", "c1")
        servers.store.put("contacts", """{"id":"c2","patientId":"pt1","firstName":"Paul","lastName":"Brown","relationship":1,"phoneNumbers":[]}""")
        val swipe = contacts.requireView().find<SwipeRefreshLayout>(R.id.patientContactsListSwipeToRefresh)
        swipe.pull()
        // The `run` block pulls again when the refresh has stopped and returns false, so
        // `waitUntil` keeps polling until Paul's row shows.
        waitUntil { texts(list).contains("Paul Brown") || run { if (!swipe.isRefreshing) swipe.pull(); false } }
        // Row 0 is a reused view that showed Jane's call icon, so the adapter must set the icon to
        // GONE for a contact without phones.
        assertEquals(View.GONE, list.rows()[0].find<View>(R.id.callIcon).visibility)
    }

    @Test
    fun `an authorized contact is added after the form's checks and shows in the list`() {
        val (activity, contacts, form) = openAddContact()

        // With the form empty, the first name check is the one that fails first.
        form.find<View>(R.id.btnAddContact).performClick()
        assertEquals(activity.getString(R.string.error_first_name_required), ShadowToast.getTextOfLatestToast())
        form.find<EditText>(R.id.etFirstName).setText("Paul")
        form.find<EditText>(R.id.etLastName).setText("Smith")
        form.find<View>(R.id.btnAddContact).performClick()
        // With both names filled, the relationship is the next required field.
        assertEquals(activity.getString(R.string.error_relationship_required), ShadowToast.getTextOfLatestToast())

        // Index 1 is the stored Caregiver role, which implies index 0 is not a role.
        form.find<Spinner>(R.id.spRelationship).setSelection(1)
        form.find<EditText>(R.id.etAddressLine1).setText("5 Pine Rd")
        form.find<EditText>(R.id.etCity).setText("Springfield")
        form.find<EditText>(R.id.etPhoneNumber).setText("5554445555")
        form.find<View>(R.id.btnAddContact).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.added_contact) }
        // `single()` fails if the save wrote more or fewer than one contact.
        val saved = servers.store.list("contacts").single()
        assertEquals("Paul", saved.get("firstName").asString)
        // The new contact is tied to the patient stored by `storePatient`, "pt1".
        assertEquals("pt1", saved.get("patientId").asString)

        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        // The list must also refresh after the save, showing exactly the one new contact.
        waitUntil { list.adapter?.itemCount == 1 && texts(list).contains("Paul Smith") }
    }

    @Test
    fun `a contact at the patient's address is added without an address of its own, its address fields hidden`() {
        val (activity, _, form) = openAddContact()

        form.find<EditText>(R.id.etFirstName).setText("Paul")
        form.find<EditText>(R.id.etLastName).setText("Smith")
        form.find<Spinner>(R.id.spRelationship).setSelection(1)
        // Turning on the same-address switch hides the address fields, and the check below asserts
        // that none of them is shown.
        form.find<CompoundButton>(R.id.swSamePrimaryAddress).isChecked = true
        assertFalse(form.find<View>(R.id.etAddressLine1).isShown || form.find<View>(R.id.etCity).isShown || form.find<View>(R.id.spCountries).isShown)
        form.find<EditText>(R.id.etPhoneNumber).setText("5554445555")
        form.find<View>(R.id.btnAddContact).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.added_contact) }
        val saved = servers.store.list("contacts").single()
        assertTrue(saved.get("isUsingPrimaryAddress").asBoolean)
        // A contact using the patient's address is saved with the flag set and no address object
        // at all.
        assertFalse(saved.has("address"))
    }

    @Test
    fun `a contact's map button hands the address to the maps app`() {
        storePatient()
        servers.store.put("contacts", """{"patientId":"pt1","firstName":"Jane","lastName":"Smith","relationship":1,"phoneNumbers":[],
            "address":{"addressLine1":"5 Pine Rd","addressLine2":"Apt #2","city":"Springfield","state":"IL","zipCode":"62701"}}""")
        val maps = ComponentName(RuntimeEnvironment.getApplication().getString(R.string.google_maps_package), "MapsActivity")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(maps)
            addIntentFilterForActivity(maps, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        }
        nurseSignedIn()
        val (activity, contacts) = openContacts()
        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        waitUntil { list.adapter?.itemCount == 1 }
        list.rows()[0].find<View>(R.id.locationIcon).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        assertEquals(maps.packageName, map.`package`)
        assertEquals("geo", map.data!!.scheme)
        assertEquals("0,0?q=5 Pine Rd Apt #2 Springfield IL 62701", map.data!!.schemeSpecificPart.replace(Regex(" +"), " ").trim())
    }

    @Test
    fun `pulling the contacts down reloads them`() {
        storePatient()
        nurseSignedIn()
        val (_, contacts) = openContacts()
        waitUntil { contacts.requireView().find<View>(R.id.noPatientContactsFoundText).visibility == View.VISIBLE }
        servers.store.put("contacts", """{"patientId":"pt1","firstName":"Jane","lastName":"Smith","relationship":1,"phoneNumbers":[]}""")
        val swipe = contacts.requireView().find<SwipeRefreshLayout>(R.id.patientContactsListSwipeToRefresh)
        swipe.pull()
        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        // the screen's own start-up loads may still be under way and land after the pull's: then the nurse pulls again
        waitUntil { texts(list).contains("Jane Smith") || run { if (!swipe.isRefreshing) swipe.pull(); false } }
    }

    @Test
    fun `a patient with ten contacts gets no add button`() {
        storePatient()
        (1..10).forEach { servers.store.put("contacts", """{"patientId":"pt1","firstName":"C$it","lastName":"Smith","relationship":1,"phoneNumbers":[]}""") }
        nurseSignedIn()
        val (activity, contacts) = openContacts()
        val list = contacts.requireView().find<RecyclerView>(R.id.patientContactsRecyclerView)
        waitUntil { list.adapter?.itemCount == 10 }
        // Runs the main looper's pending work, so any menu update after the list loads is applied
        // before the add item's visibility is read.
        ShadowLooper.idleMainLooper()
        // With ten contacts listed, the add item must be hidden.
        assertEquals(false, shadowOf(activity).optionsMenu.findItem(R.id.mAddContact).isVisible)
    }
}
