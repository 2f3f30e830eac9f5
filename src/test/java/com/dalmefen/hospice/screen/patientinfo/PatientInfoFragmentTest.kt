/*
 * Shared helpers and Robolectric tests for the patient info menu reached from the chart's info
 * button. openInfoItem opens a chart, shows the info menu and hands off to tapInfoItem.
 * tapInfoItem keeps tapping the named row until the tap navigates away or starts an activity. Each
 * test seeds the fake server store, signs a nurse in, opens one menu item and checks the screen it
 * leads to: benefit periods, care team calling, referral data, demographic editing with its
 * validation, facility picking, and the diagnoses and allergies screens. Other test files reuse
 * the DEMOGRAPHIC fragment and openInfoItem.
 */
package com.dalmefen.hospice.screen.patientinfo

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.PatientDemographic
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import androidx.navigation.findNavController
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientinfo.clinicalinfo.PatientCareTeamFragment
import com.dalmefen.hospice.screen.patientdiagnoseslist.PatientDiagnosesFragment
import com.dalmefen.hospice.screen.allergies.allergylist.AllergiesFragment
import com.dalmefen.hospice.screen.patientinfo.currentbenefitperiod.PatientBenefitPeriodsListFragment
import com.dalmefen.hospice.screen.patientinfo.demographic.FacilitySelectActivity
import com.dalmefen.hospice.screen.patientinfo.demographic.PatientDemographicActivity
import com.dalmefen.hospice.screen.patientinfo.patientpayors.PatientPayersListFragment
import com.dalmefen.hospice.screen.patientinfo.referralinfo.PatientReferralInfoFragment
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.chartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The patient's demographic record (GET /patients/{id} answers the same record as the chart). */
const val DEMOGRAPHIC = ""","phoneNumbers":[{"id":"ph1","number":"5551234567","type":2,"isPrimary":true}],
    "primaryAddress":{"addressLine1":"1 Main St","city":"Springfield","state":"IL","zipCode":"62701","country":"840"},
    "referralDate":"2024-01-02","sourceOfReferral":2,"physicianReferralSourceName":"Dr. House""""

/** Opens the chart's info menu and taps [item] once the patient's demographic has loaded. */
fun AppTest.openInfoItem(item: String): DashboardActivity {
    // openChartOf gives back both the dashboard activity and the chart screen, and only the
    // chart's view has the info button.
    val (activity, chart) = openChartOf()
    chart.requireView().find<View>(R.id.infoButton).performClick()
    val info = awaitChartScreen<PatientInfoFragment>(activity)
    // The activity is returned rather than the info screen, since callers await whatever screen
    // the tap opened in that activity.
    tapInfoItem(activity, info, item)
    return activity
}

/** Taps [item] of the info menu until the tap is taken (taps are ignored until the demographic has loaded). */
fun AppTest.tapInfoItem(activity: DashboardActivity, info: PatientInfoFragment, item: String) {
    // This is the chart's own nav controller; its current destination shows whether a tap has left
    // the info menu.
    val nav = activity.findNavController(R.id.patientChartFragmentContainer)
    val menu = info.requireView().find<RecyclerView>(R.id.patientInfoRecyclerView)
    waitUntil {
        // The row is looked up again on every try, so rows rebound after loading are still found;
        // first throws if no row shows the item's text yet.
        menu.rows().first { texts(it).contains(item) }.find<View>(R.id.menuItemLayout).performClick()
        // Items such as Demographics start an activity instead of navigating, so a recorded start
        // also ends the wait. peek leaves that intent in place for the caller to take.
        nav.currentDestination?.id != R.id.patientInfoFragment || shadowOf(activity).peekNextStartedActivity() != null
    }
}

@RunWith(RobolectricTestRunner::class)
class PatientInfoFragmentTest : AppTest() {

    /**
     * Waits for the chart to show a fragment of type T and returns its root view for the text and
     * view lookups.
     */
    private inline fun <reified T : Fragment> screen(activity: DashboardActivity): View =
        awaitChartScreen<T>(activity).requireView()

    @Test
    fun `benefit periods list the periods of each admission, or none`() {
        storePatient()
        // One admission carries two benefit periods: b1 is closed, and b2 is current and
        // open-ended.
        servers.store.put("admissionPeriods", """{"patientId":"pt1","admissionDate":"2024-01-01","associatedBenefitPeriods":[
            {"id":"b1","benefitPeriodNumber":1,"benefitPeriodStartDate":"2024-01-01T00:00:00","benefitPeriodEndDate":"2024-03-30T00:00:00","isCurrent":false},
            {"id":"b2","benefitPeriodNumber":2,"benefitPeriodStartDate":"2024-03-31T00:00:00","isCurrent":true}]}""")
        nurseSignedIn()
        val view = screen<PatientBenefitPeriodsListFragment>(openInfoItem("Benefit Period"))
        waitUntil { texts(view).count { it.startsWith("Benefit period number") } == 2 }
        assertTrue(texts(view).toString(), texts(view).contains("End date: ")) // the current period has no end yet
    }

    @Test
    fun `a patient without admissions has no benefit periods`() {
        storePatient()
        nurseSignedIn()
        val view = screen<PatientBenefitPeriodsListFragment>(openInfoItem("Benefit Period"))
        // No admissionPeriods record is stored, so the empty-state label must become visible.
        waitUntil { view.find<View>(R.id.nopatientBenefitPeriodFoundText).visibility == View.VISIBLE }
    }

    @Test
    fun `the care team shows the clinicians and calls one`() {
        storePatient()
        // The care team comes from one clinicalInfo document keyed by the patient id, with its
        // fields under model.
        servers.store.putDoc("clinicalInfo", "pt1", """{"model":{"careTeam":"Team A","clinicalManager":"Carl Manager","clinicalManagerContact":"5550001111",
            "caseManager":"Cathy Case","socialWorker":"Sam Social"}}""")
        nurseSignedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val activity = openInfoItem("Care Team")
        val view = screen<PatientCareTeamFragment>(activity)
        waitUntil { texts(view).containsAll(listOf("Team A", "Carl Manager", "Cathy Case", "Sam Social")) }
        view.find<View>(R.id.clinicalManagerCallImageView).performClick()
        // Tapping the call icon is expected to show a list dialog; its first item leads to the
        // dial intent checked next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only digits are compared, so any formatting in the tel URI doesn't matter; 5550001111 is
        // the clinicalManagerContact stored above.
        assertEquals("5550001111", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }

    @Test
    fun `referral information shows the date and the referring physician`() {
        storePatient(DEMOGRAPHIC)
        nurseSignedIn()
        val view = screen<PatientReferralInfoFragment>(openInfoItem("Referral Information"))
        // DEMOGRAPHIC stores sourceOfReferral 2 and no referral-source enum is seeded, yet the
        // screen is expected to label it Physician.
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("2024-01-02", "Physician", "Dr. House")))
    }

    private fun openDemographics(): PatientDemographicActivity {
        val dashboard = openInfoItem("Demographics")
        // the menu hands on the demographic as loaded; the phone types are named just after it arrives
        var intent = shadowOf(dashboard).nextStartedActivity
        waitUntil {
            // The || runs the retry only when the first phone's type isn't yet Mobile. The retry
            // taps the item again and takes the newer intent, and the run block yields false so
            // the wait goes on.
            intent.getParcelableExtra<PatientDemographic>("patientDemographic")!!.phoneNumbers!![0].phoneType == "Mobile" ||
                run { tapInfoItem(dashboard, dashboard.chartScreen() as PatientInfoFragment, "Demographics"); intent = shadowOf(dashboard).nextStartedActivity; false }
        }
        assertEquals(PatientDemographicActivity::class.java.name, intent.component!!.className)
        // Robolectric records started activities without launching them, so the demographic screen
        // is built by hand from the captured intent.
        val activity = Robolectric.buildActivity(PatientDemographicActivity::class.java, intent).setup().get()
        // The state spinner holding more than one entry marks the states list as loaded, which the
        // Illinois selection check depends on.
        waitUntil { activity.find<Spinner>(R.id.state_spinner).adapter.count > 1 }
        return activity
    }

    /** The screen's own menu item, as the action bar hands it to onOptionsItemSelected. */
    private fun saveItem(activity: PatientDemographicActivity) =
        PopupMenu(activity, activity.window.decorView).menu.also { activity.menuInflater.inflate(R.menu.save_demographic_menu, it) }
            .findItem(R.id.action_save_data)

    @Test
    fun `demographics are edited and saved with the form's own checks`() {
        storePatient(DEMOGRAPHIC)
        // Phone type 2 in DEMOGRAPHIC is named Mobile here, and openDemographics waits for exactly
        // that name.
        servers.store.putDoc("enums", "phoneType", """[{"name":"Mobile","value":2,"enumType":"phoneType"}]""")
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        servers.store.put("americanStates", """{"name":"Ohio","value":"OH"}""")
        servers.store.put("countries", """{"name":"United States","value":"840","twoLetterCode":"US"}""")
        nurseSignedIn()
        val activity = openDemographics()
        assertEquals("5551234567", activity.find<EditText>(R.id.phone_number_label).text.toString())
        assertEquals("Illinois", activity.find<Spinner>(R.id.state_spinner).selectedItem.toString())
        waitUntil { activity.find<TextView>(R.id.countryLabel).text.toString() == "United States" }

        val item = saveItem(activity)
        // The same item toggles modes: the first selection enters editing and retitles it Save,
        // and later selections try to save.
        activity.onOptionsItemSelected(item) // Edit
        assertEquals("Save", item.title.toString())
        // Five digits fail the phone check while the loaded city is still filled, so the phone
        // message is the one shown.
        activity.find<EditText>(R.id.phone_number_label).setText("55512")
        activity.onOptionsItemSelected(item)
        assertEquals(activity.getString(R.string.valid_phone_number_msg), ShadowToast.getTextOfLatestToast())
        activity.find<EditText>(R.id.phone_number_label).setText("5559876543")
        // With a valid ten-digit number, the save gets past the phone check and is stopped by the
        // empty city instead.
        activity.find<EditText>(R.id.city_label).setText("")
        activity.onOptionsItemSelected(item)
        assertEquals(activity.getString(R.string.enter_valid_city), ShadowToast.getTextOfLatestToast())

        activity.find<EditText>(R.id.city_label).setText("Chicago")
        activity.onOptionsItemSelected(item)
        // The success toast is awaited because the save reaches the server asynchronously.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Data Saved Successfully." }
        val saved = servers.store.get("patients", "pt1")!!
        // The saved record holds single address and phoneNumber objects, not the primaryAddress
        // and phoneNumbers of the loaded one.
        assertEquals("Chicago", saved.getAsJsonObject("address").get("city").asString)
        assertEquals("5559876543", saved.getAsJsonObject("phoneNumber").get("number").asString)
    }

    @Test
    fun `a facility picked for the address is saved and fills the address`() {
        storePatient(DEMOGRAPHIC)
        servers.store.putDoc("enums", "phoneType", """[{"name":"Mobile","value":2,"enumType":"phoneType"}]""")
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        servers.store.put("americanStates", """{"name":"Ohio","value":"OH"}""")
        // Both vendors are in Ohio, and one search term isolates each: v1 is Sunrise Care Home and
        // v2 is Maple Manor.
        servers.store.put("vendors", """{"id":"v1","name":"Sunrise Care Home","address":{"addressLine1":"9 Oak Ave","city":"Columbus","state":"OH","zipCode":"43004","country":"840"}}""")
        servers.store.put("vendors", """{"id":"v2","name":"Maple Manor","address":{"addressLine1":"2 Elm St","city":"Dayton","state":"OH","zipCode":"45402","country":"840"}}""")
        nurseSignedIn()
        val activity = openDemographics()
        activity.onOptionsItemSelected(saveItem(activity)) // Edit
        // Each nextStartedActivityForResult call takes one recorded start, so this loop empties
        // the queue and the next read is the picker's.
        while (shadowOf(activity).nextStartedActivityForResult != null) Unit // the screens started before this one
        activity.find<View>(R.id.facility_name_label).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(FacilitySelectActivity::class.java.name, pick.intent.component!!.className)

        val facility = Robolectric.buildActivity(FacilitySelectActivity::class.java, pick.intent).setup().get()
        val vendors = facility.find<RecyclerView>(R.id.vendorRecyclerView)
        waitUntil { vendors.adapter?.itemCount == 2 }
        // The search terms are lower case while the names are capitalized, so matching is expected
        // to ignore case; single() also asserts that exactly one row is left.
        facility.find<EditText>(R.id.searchEditTextView).setText("maple")
        vendors.rows().single().find<View>(R.id.vendorNameTextview).performClick()
        facility.find<EditText>(R.id.searchEditTextView).setText("sunrise")
        vendors.rows().single().find<View>(R.id.vendorNameTextview).performClick() // the pick moves to Sunrise
        facility.find<EditText>(R.id.searchEditTextView).setText("maple") // and stays while a search hides it
        facility.find<View>(R.id.saveFacilityTextView).performClick()
        waitUntil { facility.isFinishing }
        // The picker itself stores the chosen vendor's id on the patient before finishing: v1 for
        // Sunrise, even though Maple is the only row in view at save time.
        assertEquals("v1", servers.store.get("patients", "pt1")!!.get("addressFacilityTypeId").asString)

        // Hands the picker's result intent back to the demographic screen as a RESULT_OK reply to
        // its request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(facility).resultIntent)
        assertEquals("Sunrise Care Home", activity.find<TextView>(R.id.facility_name_label).text.toString())
        assertEquals("Columbus", activity.find<EditText>(R.id.city_label).text.toString())
        // Once a facility supplies the address, the city field is expected to be filled from it
        // and locked.
        assertEquals(false, activity.find<EditText>(R.id.city_label).isEnabled)
    }

    @Test
    fun `the info menu opens the patient's diagnoses and allergies`() {
        // The diagnoses come embedded in the patient record itself, with no separate store entry.
        storePatient(""","diagnoses":[{"id":"d1","description":"Lung cancer"}]""")
        nurseSignedIn()
        val activity = openInfoItem("Diagnoses")
        waitUntil { texts(screen<PatientDiagnosesFragment>(activity)).contains("Lung cancer") }
        // Popping the back stack returns to the info menu; awaitChartScreen infers that fragment
        // type from tapInfoItem's parameter.
        activity.findNavController(R.id.patientChartFragmentContainer).popBackStack()
        tapInfoItem(activity, awaitChartScreen(activity), "Allergies")
        // Waiting for the allergies screen's view is itself the check here.
        screen<AllergiesFragment>(activity)
    }
}
