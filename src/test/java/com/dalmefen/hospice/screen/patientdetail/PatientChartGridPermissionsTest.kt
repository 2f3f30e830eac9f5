/*
 * Runs chart checks in a Robolectric class of its own, with a signed-in session whose permission
 * pairs differ from those the other chart tests use. The first test signs in with three permission
 * pairs, opens the stored patient's chart and compares the grid labels, in order. The second
 * writes a PermissionGroup and then a string into one Parcel, rewinds it and reads both back.
 */
package com.dalmefen.hospice.screen.patientdetail

import android.os.Parcel
import com.dalmefen.hospice.domain.models.PermissionGroup
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import io.realm.RealmList
import org.robolectric.RobolectricTestRunner

/** A session with fewer permissions than the chart tests' nurse (a JVM of its own, so the chart items cached are these). */
@RunWith(RobolectricTestRunner::class)
class PatientChartGridPermissionsTest : AppTest() {

    @Test
    fun `with medications, physicians and DME only, the grid leaves out the items of the other permissions`() {
        storePatient()
        // Only these three permission pairs are granted, so any tile that needs another permission
        // must be missing from the grid.
        nurseSignedIn(permissions = listOf(56 to 1, 4 to 1, 7 to 1))
        val (_, chart) = openChartOf()
        assertEquals(listOf("Medications", "Physicians", "Infectious Disease Profile", "DME", "Orders", "Vital Signs Log", "Frequency",
            "Level of Care History"), chart.gridLabels())
    }

    @Test
    fun `a permission group keeps its lists through a parcel, and what follows it reads back`() {
        val parcel = Parcel.obtain()
        parcel.writeParcelable(PermissionGroup("Nurse", RealmList(56, 4), RealmList(1)), 0)
        // The trailing string reads back intact only if the group consumes exactly the bytes it
        // wrote.
        parcel.writeString("next")
        // Rewinds to the start; otherwise reads would begin after everything written.
        parcel.setDataPosition(0)
        val group = parcel.readParcelable<PermissionGroup>(PermissionGroup::class.java.classLoader)!!
        assertEquals(listOf(56, 4), group.parentPermissions)
        assertEquals(listOf(1), group.availableActions)
        assertEquals("next", parcel.readString())
        parcel.recycle()
    }
}
