/*
 * Tests of the payers list opened from a patient's info menu, with the patient and one payer
 * record seeded in the fake server store. The first test checks the payer's name, member id and
 * type name. The second leaves out the payor type enum and still expects the payer to be listed.
 */
package com.dalmefen.hospice.screen.patientinfo.patientpayors

import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientinfo.DEMOGRAPHIC
import com.dalmefen.hospice.screen.patientinfo.openInfoItem
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PatientPayersListFragmentTest : AppTest() {

    @Test
    fun `the info menu's payers list the patient's current payers with their type`() {
        storePatient(DEMOGRAPHIC)
        servers.store.putDoc("enums", "payorType", """[{"name":"Primary","value":1,"enumType":"payorType"},{"name":"Secondary","value":2,"enumType":"payorType"}]""")
        // Payer type 1 is named Primary by the payorType enum above.
        servers.store.put("payers", """{"id":"pp1","patientId":"pt1","agencyPayorId":"ap1","agencyPayorName":"Medicare","type":1,"memberId":"M-123"}""")
        nurseSignedIn()
        val view = awaitChartScreen<PatientPayersListFragment>(openInfoItem("Payers")).requireView()
        // A timeout is rethrown as an AssertionError that lists the texts on screen, keeping the
        // original failure as its cause.
        runCatching { waitUntil { texts(view).contains("Medicare") } }.onFailure { throw AssertionError("shown: " + texts(view), it) }
        assertTrue(texts(view).toString(), texts(view).containsAll(listOf("M-123", "Primary")))
    }

    @Test
    fun `payers are listed even when the payer types can't be loaded`() {
        storePatient(DEMOGRAPHIC)
        // No payorType enum is seeded, so naming the type fails while the payer itself must still
        // appear.
        servers.store.put("payers", """{"id":"pp1","patientId":"pt1","agencyPayorId":"ap1","agencyPayorName":"Medicare","type":1,"memberId":"M-123"}""")
        nurseSignedIn()
        val view = awaitChartScreen<PatientPayersListFragment>(openInfoItem("Payers")).requireView()
        runCatching { waitUntil(20) { texts(view).contains("Medicare") } }.onFailure { throw AssertionError("shown: " + texts(view), it) }
    }
}
