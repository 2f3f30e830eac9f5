/*
 * Exercises the chart's infectious disease profile screen. Shared patient-chart helpers open the
 * chart and tap its profile tile, and awaitChartScreen waits until the fragment is showing. Enum
 * docs supply the labels that stored screening codes are shown as. Screenings are put on the stub
 * server either before the chart opens or after the empty list has shown. The tests check that
 * only this patient's screenings are listed, that the empty text appears when there are none, that
 * a pull reloads the list, and that adding a screening opens the form online but is refused
 * offline.
 */
package com.dalmefen.hospice.screen.infectiousdiseaseprofile

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalmefen.hospice.screen.patientlist.pull
import com.dalmefen.hospice.screen.patientlist.noNetwork
import org.robolectric.shadows.ShadowToast
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import com.dalmefen.hospice.screen.patientdetail.openChartOf
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientdetail.tapGrid
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfectiousDiseaseProfileFragmentTest : AppTest() {

    @Test
    fun `the patient's screenings are listed and a new one opens its form`() {
        storePatient()
        // Each enum doc maps a number to a name, so the first screening's riskLevel 1,
        // screeningType 2 and personScreened 1 are expected to show as Low, COVID-19 and Patient.
        servers.store.putDoc("enums", "riskLevel", """[{"name":"Low","value":1,"enumType":"riskLevel"}]""")
        servers.store.putDoc("enums", "screeningType", """[{"name":"COVID-19","value":2,"enumType":"screeningType"}]""")
        servers.store.putDoc("enums", "screeningReceiverType", """[{"name":"Patient","value":1,"enumType":"screeningReceiverType"}]""")
        servers.store.put("patientScreenings", """{"screeningId":"s1","screenedId":"pt1","screenedName":"John Smith","enteredBy":"Ann Lee","riskLevel":1,
            "screeningType":2,"personScreened":1,"screeningResult":"Negative","dateOfScreening":"2024-02-01T09:00:00"}""")
        // This second screening belongs to another screenedId; its name must never appear, which
        // checks that the list is filtered by patient.
        servers.store.put("patientScreenings", """{"screeningId":"s2","screenedId":"other","screenedName":"Someone Else","riskLevel":1,"screeningType":2,"personScreened":1}""")
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Infectious Disease Profile")
        val screen = awaitChartScreen<InfectiousDiseaseProfileFragment>(activity)
        // The wait ends only when the name, all three enum labels and the result from the first
        // screening are on screen together.
        waitUntil { texts(screen.view).containsAll(listOf("John Smith", "Low", "COVID-19", "Patient", "Negative")) }
        assertEquals(false, texts(screen.view).contains("Someone Else"))

        shadowOf(activity).clickMenuItem(R.id.action_add_screening)
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(NotesV3FormBuilderActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The store goes from two screenings to three, so opening the form is expected to create a
        // screening record first.
        assertEquals(3, servers.store.list("patientScreenings").size)
    }

    @Test
    fun `a patient without screenings shows the empty text`() {
        storePatient()
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Infectious Disease Profile")
        val screen = awaitChartScreen<InfectiousDiseaseProfileFragment>(activity)
        waitUntil { screen.requireView().find<View>(R.id.emptyText).visibility == View.VISIBLE }
    }

    @Test
    fun `pulling the screenings down reloads them, and without a network none can be added`() {
        storePatient()
        // Every enum type gets one entry with value 1 and its own type as the name. That is enough
        // for codes to resolve, while the test only looks at the screened name.
        listOf("riskLevel", "screeningType", "screeningReceiverType").forEach { servers.store.putDoc("enums", it, """[{"name":"$it","value":1}]""") }
        nurseSignedIn()
        val (activity, chart) = openChartOf()
        chart.tapGrid("Infectious Disease Profile")
        val screen = awaitChartScreen<InfectiousDiseaseProfileFragment>(activity)
        waitUntil { screen.requireView().find<View>(R.id.emptyText).visibility == View.VISIBLE }
        // The screening is stored after the empty text is showing, so only a reload can bring it
        // onto the list.
        servers.store.put("patientScreenings", """{"screeningId":"s1","screenedId":"pt1","screenedName":"John Smith","riskLevel":1,"personScreened":1}""")
        val swipe = screen.requireView().find<SwipeRefreshLayout>(R.id.screeningListSwipeToRefresh)
        swipe.pull()
        // a start-up load still under way may land after the pull's: then the nurse pulls again
        waitUntil { texts(screen.view).contains("John Smith") || run { if (!swipe.isRefreshing) swipe.pull(); false } }
        assertEquals(View.GONE, screen.requireView().find<View>(R.id.emptyText).visibility)

        // After the network is cut, the add tap must show the toast, start no activity and leave
        // the store at one screening.
        noNetwork()
        shadowOf(activity).clickMenuItem(R.id.action_add_screening)
        assertEquals(activity.getString(R.string.unable_add_screening), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        assertEquals(1, servers.store.list("patientScreenings").size)
    }
}
