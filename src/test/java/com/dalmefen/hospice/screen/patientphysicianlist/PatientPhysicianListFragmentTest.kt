package com.dalmefen.hospice.screen.patientphysicianlist

import android.Manifest
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatientPhysicianListFragmentTest : PatientChartTest() {

    @Test
    fun `the physicians tile lists the patient's physicians by role, and tapping one dials its number`() {
        servers.store.putDoc("enums", "patientPhysicians", """[{"name":"Attending","value":1},{"name":"Hospice","value":2},{"name":"Additional","value":3}]""")
        putPatient()
        servers.store.put("patientPhysicians", """{"id":"ph1","patientId":"pt1","firstName":"Amy","lastName":"Stone","npiNumber":"111","physicianType":1,"phoneNumbers":[{"number":"5551234567"}]}""")
        servers.store.put("patientPhysicians", """{"id":"ph2","patientId":"pt1","firstName":"Ben","lastName":"Cole","npiNumber":"222","physicianType":2,"phoneNumbers":[]}""")
        servers.store.put("patientPhysicians", """{"id":"ph3","patientId":"other","firstName":"Cy","lastName":"Moss","npiNumber":"333","physicianType":3}""")
        nurseSignedIn(listOf(51 to 1, 4 to 1))
        openChart("pt1")
        openFromGrid("Physicians")
        val screen = awaitScreen<PatientPhysicianListFragment>()
        val list = screen.requireView().find<RecyclerView>(R.id.patientPhysiciansRecyclerView)
        waitUntil { rows(list).size == 2 }
        val shown = rows(list).map { texts(it) }
        assertEquals(shown.toString(), listOf("Cole", "Stone"), shown.map { row -> listOf("Cole", "Stone").first { n -> row.any { it.contains(n) } } })
        assertEquals(true, shown[0].contains("Hospice") && shown[1].contains("Attending"))

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        rows(list)[1].performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("5551234567", dial.data!!.schemeSpecificPart.filter { it.isDigit() })
    }
}
