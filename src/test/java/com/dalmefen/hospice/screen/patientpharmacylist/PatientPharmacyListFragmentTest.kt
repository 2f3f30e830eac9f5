/*
 * Drives the chart's Pharmacy tile against the test server store. Each test seeds the patient and
 * its pharmacies, signs in with two (resource, action) pairs, opens the chart and reads the list
 * rows once their count matches. The first test also taps each row's call icon: a pharmacy with a
 * number should start a dial intent, and one with none should show a toast. The second test checks
 * that a short fax number does not keep a pharmacy off the list.
 */
package com.dalmefen.hospice.screen.patientpharmacylist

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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PatientPharmacyListFragmentTest : PatientChartTest() {

    @Test
    fun `the pharmacy tile lists the patient's pharmacies, tapping one dials it, one without a number says so`() {
        putPatient()
        servers.store.put("pharmacies", """{"id":"f1","patientId":"pt1","name":"Main St Pharmacy","addressLine1":"1 Main St","addressLine2":"","city":"Salem","state":"OR","zipCode":"97301","phoneNumbers":[{"number":"5039998888"}]}""")
        // f2 has an empty phoneNumbers array, which is what leads to the no-number toast below.
        servers.store.put("pharmacies", """{"id":"f2","patientId":"pt1","name":"Night Pharmacy","addressLine1":"2 Oak Ave","addressLine2":"","city":"Salem","state":"OR","zipCode":"97302","phoneNumbers":[]}""")
        nurseSignedIn(listOf(51 to 1, 6 to 1))
        openChart("pt1")
        openFromGrid("Pharmacy")
        val screen = awaitScreen<PatientPharmacyListFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientPharmaciesRecyclerView)
        waitUntil { rows(list).size == 2 }
        val main = rows(list).first { texts(it).contains("Main St Pharmacy") }
        // The row joins city, state and zip as "Salem, OR 97301". The whole text list is the
        // failure message.
        assertTrue(texts(main).toString(), texts(main).contains("Salem, OR 97301"))

        // Grants READ_PHONE_STATE to the app before the tap. The test then expects a started dial
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        main.find<android.view.View>(R.id.callIcon).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // Only the digits are compared, so any formatting the screen adds to the tel: data still
        // matches.
        assertEquals("5039998888", dial.data!!.schemeSpecificPart.filter { it.isDigit() })

        rows(list).first { texts(it).contains("Night Pharmacy") }.find<android.view.View>(R.id.callIcon).performClick()
        assertEquals(screen.getString(R.string.no_number_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a pharmacy whose fax number is short is still listed`() {
        putPatient()
        // A four-digit faxNumber ("5550") is the case under test. No phone numbers are given.
        servers.store.put("pharmacies", """{"id":"f1","patientId":"pt1","name":"Main St Pharmacy","addressLine1":"1 Main St","addressLine2":"","city":"Salem","state":"OR","zipCode":"97301","faxNumber":"5550","phoneNumbers":[]}""")
        nurseSignedIn(listOf(51 to 1, 6 to 1))
        openChart("pt1")
        openFromGrid("Pharmacy")
        val list = awaitScreen<PatientPharmacyListFragment>().requireView().find<RecyclerView>(R.id.patientPharmaciesRecyclerView)
        waitUntil { rows(list).size == 1 }
        assertTrue(texts(rows(list).single()).contains("Main St Pharmacy"))
    }
}
