package com.dalmefen.hospice.screen.patientdetail

import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A session with fewer permissions than the chart tests' nurse (a JVM of its own, so the chart items cached are these). */
@RunWith(RobolectricTestRunner::class)
class PatientChartGridPermissionsTest : AppTest() {

    @Test
    fun `with medications, physicians and DME only, the grid leaves out the items of the other permissions`() {
        storePatient()
        nurseSignedIn(permissions = listOf(56 to 1, 4 to 1, 7 to 1))
        val (_, chart) = openChartOf()
        assertEquals(listOf("Medications", "Physicians", "Infectious Disease Profile", "DME", "Orders", "Vital Signs Log", "Frequency",
            "Level of Care History"), chart.gridLabels())
    }
}
