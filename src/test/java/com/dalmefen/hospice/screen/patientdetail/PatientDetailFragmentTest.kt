/*
 * Drives the patient chart screen the way a nurse would and checks what it shows and what it
 * opens. The top-level helpers are shared with other chart tests. storePatient seeds the stub
 * backend with one patient and the enums the header reads. openChartOf goes from the Patients tab
 * to that patient's chart and waits for its name. gridLabels and tapGrid read and tap the chart's
 * tile grid. Each test seeds backend data first, then signs the nurse in and opens the chart, so
 * the screens load what was stored.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import stubs.server.AssetStorage
import stubs.server.Blob
import android.provider.MediaStore
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.dalmefen.hospice.screen.patientlist.chartScreen
import com.dalmefen.hospice.screen.patientlist.workOffline
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.dashboard.DashboardActivity
import com.dalmefen.hospice.screen.levelofcare.PatientLevelOfCareListFragment
import com.dalmefen.hospice.screen.patientinfo.PatientInfoFragment
import com.dalmefen.hospice.screen.patientinfo.clinicalinfo.PatientCareTeamFragment
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.openPatients
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.screen.patienttag.PatientTagListFragment
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Opens the chart of the stored patient [id] the way the nurse does: Patients tab, then the patient's row. */
fun AppTest.openChartOf(id: String = "pt1"): Pair<DashboardActivity, PatientDetailFragment> {
    // Starts from the Patients tab, as a nurse would, rather than opening the chart screen
    // directly.
    val activity = openPatients()
    val list = activity.find<RecyclerView>(R.id.patientListRecyclerView)
    // The list fills in asynchronously, so the helper waits for a row whose MRN text contains
    // "MRN-<id>" before clicking it.
    waitUntil { list.rows().any { it.find<TextView>(R.id.MRN).text.contains("MRN-$id") } }
    // first throws if no row matches; the wait above makes sure one does.
    list.rows().first { it.find<TextView>(R.id.MRN).text.contains("MRN-$id") }.performClick()
    val chart = awaitChartScreen<PatientDetailFragment>(activity)
    // The header name fills in after the screen appears, so the helper returns only once the name
    // is non-empty; callers can then read the header without waiting for it.
    waitUntil { chart.requireView().find<TextView>(R.id.patientName).text.isNotEmpty() }
    return activity to chart
}

/** The chart's grid labels, in order. */
fun PatientDetailFragment.gridLabels(): List<String> =
    requireView().find<RecyclerView>(R.id.itemsGridView).rows().map { it.find<TextView>(R.id.textView).text.toString() }

/** Taps the grid item [label]. */
fun PatientDetailFragment.tapGrid(label: String) {
    // Labels are matched exactly. A tile left out by the permissions yields null here.
    val tile = requireView().find<RecyclerView>(R.id.itemsGridView).rows().firstOrNull { it.find<TextView>(R.id.textView).text == label }
    // On no match, the failure message lists the labels actually shown. The click goes to the
    // tile's chartItemLayout child, not to the row root.
    checkNotNull(tile) { "no '$label' in the grid: ${gridLabels()}" }.find<View>(R.id.chartItemLayout).performClick()
}

/** A patient record as the backend keeps it, with the enums the chart header reads. */
fun AppTest.storePatient(extra: String = "") {
    // Each enum document maps a numeric value to the name the header shows. The patient below has
    // gender 2 and levelOfCare 1, so the header should read "Female" and "Routine Home Care".
    servers.store.putDoc("enums", "codeStatus", """[{"name":"Do Not Resuscitate","value":1,"enumType":"codeStatus"}]""")
    servers.store.putDoc("enums", "gender", """[{"name":"Male","value":1,"enumType":"gender"},{"name":"Female","value":2,"enumType":"gender"}]""")
    servers.store.putDoc("enums", "levelOfCare", """[{"name":"Routine Home Care","value":1,"enumType":"levelOfCare"}]""")
    // [extra] is spliced in just before the closing brace, so it must begin with a comma, for
    // example `,"photoAssetId":"ph1"`; the default adds no fields.
    servers.store.put("patients", """{"id":"pt1","firstName":"John","lastName":"Smith",
    "medicalRecordNumber":"MRN-pt1","status":1,"gender":2,"levelOfCare":1,"dateOfBirth":"1940-05-01T00:00:00",
    "addressLine1":"1 Main St","city":"Springfield","state":"IL","zipCode":"62701","preferredPhone":"5551234567"$extra}""")
}

/** An allergy record's other fields as the backend sends them (open brace; the test adds id, name and end date). */
private const val ALLERGY = """{"patientId":"pt1","reaction":"Rash","type":1,"otherTypeDescription":"","severity":2,"comments":"",
    "informationSource":"Family","discontinuedById":"","startDate":"2019-01-01T00:00:00","lexDrugId":"","synonymId":"",
    "customMedicationId":"","displayTypeName":"Drug","displayAllergySeverity":"Mild""""

/**
 * Each test builds its own patient with storePatient, adds what the case needs, and works through
 * the chart opened by openChartOf.
 */
@RunWith(RobolectricTestRunner::class)
class PatientDetailFragmentTest : AppTest() {

    @Test
    fun `the chart header shows name, status badge, DOB, MRN, gender, code statuses, level of care and tags`() {
        // Gives the patient two code statuses and two tags, on top of the fields storePatient
        // writes.
        storePatient(""","codeStatus":[1,2],"patientTags":[{"id":"t1","name":"Fall risk"},{"id":"t2","name":"Oxygen"}]""")
        servers.store.putDoc("enums", "gender", """[{"name":"Female","value":2,"enumType":"gender"}]""")
        servers.store.putDoc("enums", "levelOfCare", """[{"name":"Routine Home Care","value":1,"enumType":"levelOfCare"}]""")
        // The enums are stored again after storePatient; this codeStatus list also names value 2,
        // which the patient's second code status needs.
        servers.store.putDoc("enums", "codeStatus", """[{"name":"Do Not Resuscitate","value":1,"enumType":"codeStatus"},{"name":"Do Not Intubate","value":2,"enumType":"codeStatus"}]""")
        nurseSignedIn()
        val (_, chart) = openChartOf()
        val v = chart.requireView()
        // Gender and level of care may fill in after the name that openChartOf waited for, so the
        // test waits for both before reading the header.
        waitUntil { v.find<TextView>(R.id.levelOfCareText).text == "Routine Home Care" && v.find<TextView>(R.id.genderText).text == "Female" }
        assertEquals("Smith, John", v.find<TextView>(R.id.patientName).text.toString())
        assertEquals("Active", v.find<TextView>(R.id.patientStatus).text.toString())
        assertEquals("MRN-pt1", v.find<TextView>(R.id.mrnText).text.toString())
        assertTrue(v.find<TextView>(R.id.dobText).text.contains("1940"))
        assertEquals("Female", v.find<TextView>(R.id.genderText).text.toString())
        // The header abbreviates code statuses: "Do Not Resuscitate" shows as DNR in the first
        // field and "Do Not Intubate" as DNI in the second, following codeStatus [1,2].
        assertEquals("DNR", v.find<TextView>(R.id.codeStatusText).text.toString())
        assertEquals("DNI", v.find<TextView>(R.id.codeStatusText2).text.toString())
        // Tag names are joined with " & ".
        assertEquals("Fall risk & Oxygen", v.find<TextView>(R.id.tagValue).text.toString())
        // While online, the "no internet" text must not appear anywhere in the chart view.
        assertTrue(chart.getString(R.string.no_internet_connection) !in texts(v))
    }

    @Test
    fun `view more shows the diagnoses and active allergies, view less hides them`() {
        // Both allergies are built from ALLERGY. a1 has an empty end date and a2 ended in 2020, so
        // only Penicillin is expected as active.
        storePatient(""","diagnoses":[{"id":"d1","description":"Lung cancer"},{"id":"d2","description":"COPD"}],
            "allergies":[$ALLERGY,"id":"a1","allergy":"Penicillin","endDate":""},$ALLERGY,"id":"a2","allergy":"Latex","endDate":"2020-01-01T00:00:00"}]""")
        nurseSignedIn()
        val (_, chart) = openChartOf()
        val v = chart.requireView()
        // Expands the header. Diagnoses are joined with ", " in the order the record lists them.
        v.find<View>(R.id.viewMoreText).performClick()
        assertEquals("Lung cancer, COPD", v.find<TextView>(R.id.hospiceDiagnosisValue).text.toString())
        assertEquals("Penicillin", v.find<TextView>(R.id.allergiesValue).text.toString())
        assertEquals("View less", v.find<TextView>(R.id.viewMoreText).text.toString())
        // A second click on the same toggle collapses the header again.
        v.find<View>(R.id.viewMoreText).performClick()
        // Collapsing hides the diagnosis layout entirely (GONE, not INVISIBLE).
        assertEquals(View.GONE, v.find<View>(R.id.hospiceDiagnosisLayout).visibility)
        assertEquals("View more", v.find<TextView>(R.id.viewMoreText).text.toString())
    }

    @Test
    fun `the grid shows the chart items the permissions allow`() {
        storePatient()
        nurseSignedIn()
        val (_, chart) = openChartOf()
        // The default nurse's permissions yield sixteen tiles; the list pins their order as well
        // as their presence.
        assertEquals(listOf("Medications", "Visits, Tasks & Orders", "Plan of Care", "Physicians", "Care Team", "Pharmacy",
            "Infectious Disease Profile", "DME", "Supplies", "Consents", "Orders", "Vital Signs Log", "Frequency", "Documents",
            "Level of Care History", "Contacts"), chart.gridLabels())
    }

    @Test
    fun `the call button dials the patient's phone and the map button shows the address`() {
        storePatient()
        nurseSignedIn()
        // READ_PHONE_STATE is granted before the call button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val (activity, chart) = openChartOf()
        chart.requireView().find<View>(R.id.callButton).performClick()
        // nextStartedActivity removes the intent it returns, so the dial intent is taken before
        // the map tap starts another.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The stored phone digits go into the tel: URI unchanged.
        assertEquals("tel:5551234567", dial.data.toString())

        chart.requireView().find<View>(R.id.mapButton).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The address parts are joined with spaces and URL-encoded into a geo:0,0 query: "1 Main
        // St", "Springfield", "IL", "62701" become 1%20Main%20St%20Springfield%20IL%2062701.
        assertEquals("geo:0,0?q=1%20Main%20St%20Springfield%20IL%2062701", map.data.toString())
    }

    @Test
    fun `a photo taken with the camera or chosen from the gallery becomes the patient's picture`() {
        storePatient()
        nurseSignedIn()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val (activity, chart) = openChartOf()
        // Option 0 of the photo dialog must start ACTION_IMAGE_CAPTURE. For option 1, the gallery,
        // the action is null and is not checked.
        for ((option, action) in listOf(0 to MediaStore.ACTION_IMAGE_CAPTURE, 1 to null)) {
            // The id from before this round lets the wait below tell a new upload apart from the
            // previous one.
            val before = servers.store.get("patients", "pt1")!!.get("photoAssetId")
            chart.requireView().find<View>(R.id.profileImage).performClick()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
            val pick = shadowOf(activity).nextStartedActivityForResult
            action?.let { assertEquals(it, pick.intent.action) }
            val photo = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
            // Both paths are answered with a 4×4 bitmap in the "data" extra.
            shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("data", photo))
            // The upload completes in the background. The loop waits until the patient points to a
            // different asset id, then checks that this asset exists on the server.
            waitUntil { servers.store.get("patients", "pt1")!!.get("photoAssetId").let { it != null && it != before } }
            val assetId = servers.store.get("patients", "pt1")!!.get("photoAssetId").asString
            assertTrue(servers.store.get("assets", assetId) != null)
        }
    }

    @Test
    fun `the tags row opens the patient's tags`() {
        storePatient(""","patientTags":[{"id":"t1","name":"Fall risk"},{"id":"t2","name":"Oxygen"}]""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        // Tapping the tags row navigates to the tag list, which must show the names stored with
        // the patient.
        chart.requireView().find<View>(R.id.tagsLayout).performClick()
        val tags = awaitChartScreen<PatientTagListFragment>(activity)
        waitUntil { texts(tags.view).containsAll(listOf("Fall risk", "Oxygen")) }
    }

    @Test
    fun `level of care history lists the current admission's levels`() {
        storePatient()
        // Replaces the level-of-care enum with one that also names value 3, so both history
        // entries resolve to names.
        servers.store.putDoc("enums", "levelOfCare", """[{"name":"Routine Home Care","value":1,"enumType":"levelOfCare"},{"name":"Respite Care","value":3,"enumType":"levelOfCare"}]""")
        // One current admission with an ended Routine Home Care period and a current Respite Care
        // period; both names should be listed.
        servers.store.put("levelOfCareHistory", """{"patientId":"pt1","isCurrent":true,"associatedLevelsOfCare":[
            {"levelOfCare":1,"startDate":"2024-01-01T00:00:00","endDate":"2024-02-01T00:00:00","isCurrent":false},
            {"levelOfCare":3,"startDate":"2024-02-01T00:00:00","isCurrent":true}]}""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        // tapGrid fails with the shown labels if the tile is missing.
        chart.tapGrid("Level of Care History")
        val loc = awaitChartScreen<PatientLevelOfCareListFragment>(activity)
        waitUntil { texts(loc.view).containsAll(listOf("Routine Home Care", "Respite Care")) }
    }

    @Test
    fun `the info button opens the patient info menu`() {
        storePatient()
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.requireView().find<View>(R.id.infoButton).performClick()
        val info = awaitChartScreen<PatientInfoFragment>(activity)
        // Flattens every menu row's texts into one list. The nine expected entries are in
        // alphabetical order, and the test pins that order.
        val menu = info.requireView().find<RecyclerView>(R.id.patientInfoRecyclerView).rows().map { texts(it) }.flatten()
        assertEquals(listOf("Advance Directives/Funeral Home", "Allergies", "Benefit Period", "Care Team", "Demographics",
            "Diagnoses", "Emergency Preparedness", "Payers", "Referral Information"), menu)
    }

    @Test
    fun `in work-offline mode the chart opens tags but other items, info, map and photo only say so`() {
        storePatient(""","patientTags":[{"id":"t1","name":"Fall risk"}]""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        // Work-offline mode starts after the chart has loaded, so the header and grid stay on
        // screen while the taps run.
        workOffline()
        val v = chart.requireView()
        // A grid tile, the info button, the map button and the profile photo, each of which must
        // be blocked offline.
        val taps = listOf({ chart.tapGrid("Contacts") }, { v.find<View>(R.id.infoButton).performClick() },
            { v.find<View>(R.id.mapButton).performClick() }, { v.find<View>(R.id.profileImage).performClick() })
        for (tap in taps) {
            // Every tap must bring up the same offline alert; dismissing it keeps the next tap's
            // alert from being confused with this one.
            tap()
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals(activity.getString(R.string.offline_mode_on_alert_message_to_view), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
        }
        // None of the taps may have replaced the chart screen or started another activity.
        assertTrue(activity.chartScreen() is PatientDetailFragment && shadowOf(activity).nextStartedActivity == null)
        // The tags row is the one chart target still reachable offline, and its screen shows the
        // offline banner.
        v.find<View>(R.id.tagsLayout).performClick()
        val tags = awaitChartScreen<PatientTagListFragment>(activity).requireView()
        waitUntil { texts(tags).contains("Fall risk") }
        assertEquals(activity.getString(R.string.working_in_offline_mode), tags.find<TextView>(R.id.offlineBannerText).text.toString())
    }

    @Test
    fun `the chart shows the patient's photo kept on the server`() {
        // The patient refers to asset ph1, which is stored with real image bytes below.
        storePatient(""","photoAssetId":"ph1"""")
        // Encodes an 8×8 bitmap as PNG bytes, so the chart has a decodable image to download.
        val png = java.io.ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        servers.store.put("assets", """{"id":"ph1","fileName":"face.png","contentType":"image/png"}""")
        // The bytes are stored under AssetStorage.blobKey("ph1"), the same key form
        // DocumentPreviewTest uses to read uploaded content.
        servers.store.putBlob(AssetStorage.blobKey("ph1"), Blob(png, "image/png", "face.png"))
        nurseSignedIn()
        val (_, chart) = openChartOf()
        // A BitmapDrawable in the profile image shows that the photo was downloaded and decoded.
        waitUntil { chart.requireView().find<ImageView>(R.id.profileImage).drawable is BitmapDrawable }
    }

    @Test
    fun `a chart whose patient can't be fetched shows the listed patient and its map button works`() {
        storePatient()
        nurseSignedIn()
        val activity = openPatients()
        val list = activity.find<RecyclerView>(R.id.patientListRecyclerView)
        // The list row must be loaded first, so the list still holds the patient after the backend
        // record is deleted.
        waitUntil { list.rows().any { it.find<TextView>(R.id.MRN).text.contains("MRN-pt1") } }
        // After this delete, the chart's own fetch of pt1 fails.
        servers.store.delete("patients", "pt1")
        list.rows().first { it.find<TextView>(R.id.MRN).text.contains("MRN-pt1") }.performClick()
        val chart = awaitChartScreen<PatientDetailFragment>(activity)
        // Passes 20 to waitUntil instead of its default, for the failing-fetch path.
        waitUntil(20) { chart.requireView().find<TextView>(R.id.patientName).text.isNotEmpty() }
        // The header falls back to the patient as listed, and the fetch error appears as a toast.
        assertEquals("Smith, John", chart.requireView().find<TextView>(R.id.patientName).text.toString())
        assertEquals("404 page not found exception", ShadowToast.getTextOfLatestToast())
        // The map button still works from the listed patient's address.
        chart.requireView().find<View>(R.id.mapButton).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun `the grid's care team shows the patient's care team`() {
        storePatient()
        // Clinical info is a document keyed by patient id, with its fields under "model".
        servers.store.putDoc("clinicalInfo", "pt1", """{"model":{"careTeam":"Team A","clinicalManager":"Carl Manager"}}""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Care Team")
        val team = awaitChartScreen<PatientCareTeamFragment>(activity)
        waitUntil { texts(team.view).containsAll(listOf("Team A", "Carl Manager")) }
    }
}
