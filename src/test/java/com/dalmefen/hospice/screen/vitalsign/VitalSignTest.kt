/*
 * Renders the vital signs and additional measures screen for one patient from records in the
 * server store. It reads back the titles and row values of the screen's two expandable lists.
 * session() signs in and stores one option for each enum type the screen looks up, so a stored
 * code of 1 is shown by name. groups() maps each group title to its rows' trimmed texts. The tests
 * cover the 7- and 14-day ranges, a record of another patient, the unable-to-obtain text, a
 * missing enum list, the empty label and the measures tab.
 */
package com.dalmefen.hospice.screen.vitalsign

import com.dalmefen.hospice.screen.dashboard.signedIn
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.testing.AppTest
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class VitalSignTest : AppTest() {

    @Before
    fun log() { ShadowLog.stream = System.out }

    /**
     * An ISO date-time n days before today at 10:00, so records fall inside or outside a range on
     * any run date.
     */
    private fun daysAgo(n: Long) = LocalDate.now().minusDays(n).toString() + "T10:00:00"

    private fun session() {
        signedIn()
        for ((type, name) in listOf("pulseLocation" to "Radial", "temperatureRoute" to "Oral", "temperatureUnit" to "F",
                "bloodPressurePosition" to "Sitting", "oxygenSaturationMethod" to "Room air", "heightScale" to "in",
                "weightScale" to "lb", "FastScore" to "7A", "NYHAScoreShortened" to "Class II", "allergyType" to "Left"))
            // Each enum list is stored as a document keyed by its type and holds one entry with
            // value 1, the code every record uses.
            servers.store.putDoc("enums", type, """[{"name":"$name","value":1,"enumType":"$type"}]""")
    }

    private fun open(): VitalSignAndAdditionalMeasuresActivity {
        val bundle = Bundle().apply { putParcelable("patient", Patient(id = "pat1", firstName = "Rose", lastName = "Hill")) }
        return Robolectric.buildActivity(VitalSignAndAdditionalMeasuresActivity::class.java,
            VitalSignAndAdditionalMeasuresActivity.newIntent(RuntimeEnvironment.getApplication(), bundle)).setup().get()
    }

    /** Each group's title with the values of its rows, as the expandable list draws them. */
    private fun groups(list: ExpandableListView?): Map<String, List<String>> {
        // A missing list or adapter gives an empty map, which keeps waitUntil polling.
        val adapter = list?.expandableListAdapter ?: return emptyMap()
        return (0 until adapter.groupCount).associate { g ->
            val title = adapter.getGroupView(g, true, null, list).findViewById<TextView>(R.id.titleTextView)!!.text.toString()
            title to (0 until adapter.getChildrenCount(g)).map { c ->
                adapter.getChildView(g, c, c == adapter.getChildrenCount(g) - 1, null, list)
                    .findViewById<TextView>(R.id.vitalValueTextView)!!.text.toString().trim()
            }
        }
    }

    @Test
    fun `the vital signs log shows the last 7 days by category, 14 days when chosen`() {
        session()
        servers.store.put("vitalSigns", """{"id":"v1","taskId":"t1","patientId":"pat1","scheduledDate":"${daysAgo(2)}","enteredBy":"Ann Lee",
            "taskName":"RN Visit","systolicPressure":120,"diastolicPressure":80,"temperature":98,"respiration":16,"oxygenSaturation":97,
            "pulseRate":72,"pulseLocation":1,"bloodPressurePosition":1,"temperatureRoute":1,"fahrenheitOrCelsius":1,"oxygenMethod":1,
            "unableToObtainBP":false,"unableToObtainPulse":false}""")
        // v2 is ten days old, so it shows only in the 14-day range; it has no pulse location, and
        // its BP is marked unable to obtain.
        servers.store.put("vitalSigns", """{"id":"v2","taskId":"t2","patientId":"pat1","scheduledDate":"${daysAgo(10)}","enteredBy":"Ann Lee",
            "taskName":"RN Visit","pulseRate":80,"unableToObtainBP":true,"unableToObtainPulse":false}""")
        // v3 is newest but belongs to another patient, so it must never appear.
        servers.store.put("vitalSigns", """{"id":"v3","taskId":"t3","patientId":"other","scheduledDate":"${daysAgo(1)}","enteredBy":"Bo",
            "taskName":"RN Visit","pulseRate":99,"unableToObtainBP":false,"unableToObtainPulse":false}""")
        val activity = open()
        val list = { activity.findViewById<ExpandableListView>(R.id.vitalSignsExpandableListView) }
        waitUntil { groups(list()).isNotEmpty() }
        // Only the values are compared, in group order Pulse, Temperature, BP, Respiration,
        // Saturation; the titles are not checked.
        assertEquals(mapOf("Pulse" to listOf("72 Radial"), "Temperature" to listOf("98 F Oral"), "BP" to listOf("120/80 Sitting"),
            "Respiration" to listOf("16"), "Saturation" to listOf("97 Room air")).values.toList(), groups(list()).values.toList())

        activity.findViewById<Spinner>(R.id.dateRangeSpinner)!!.setSelection(1, false)
        // Widening to 14 days adds v2's pulse of 80 to the first group.
        waitUntil { groups(list()).values.first().size == 2 }
        assertEquals(listOf("72 Radial", "80"), groups(list()).values.first())
        // The third group is BP, where v2 shows the unable_to_obtain text instead of a reading.
        assertEquals(listOf("120/80 Sitting", activity.getString(R.string.unable_to_obtain)), groups(list()).values.toList()[2])
    }

    @Test
    fun `the vitals are shown when the pulse location list can't be loaded`() {
        signedIn()
        // No pulseLocation list is stored here, unlike in session().
        for ((type, name) in listOf("temperatureRoute" to "Oral", "temperatureUnit" to "F", "bloodPressurePosition" to "Sitting",
                "oxygenSaturationMethod" to "Room air"))
            servers.store.putDoc("enums", type, """[{"name":"$name","value":1,"enumType":"$type"}]""")
        servers.store.put("vitalSigns", """{"id":"v1","taskId":"t1","patientId":"pat1","scheduledDate":"${daysAgo(2)}","enteredBy":"Ann Lee",
            "taskName":"RN Visit","systolicPressure":120,"diastolicPressure":80,"pulseRate":72,"pulseLocation":1,"bloodPressurePosition":1,
            "unableToObtainBP":false,"unableToObtainPulse":false}""")
        val activity = open()
        val list = { activity.findViewById<ExpandableListView>(R.id.vitalSignsExpandableListView) }
        // This test waits with an argument of 20 instead of the default.
        waitUntil(20) { groups(list()).isNotEmpty() }
        // Without the location list the pulse shows as a bare number, while BP still resolves its
        // position.
        assertEquals(listOf("72"), groups(list()).values.first())
        assertEquals(listOf("120/80 Sitting"), groups(list()).values.toList()[2])
    }

    @Test
    fun `no vital signs in the range shows the no-record label`() {
        session()
        val activity = open()
        val label = activity.findViewById<View>(R.id.noRecordFoundTextView)!!
        waitUntil { label.visibility == View.VISIBLE }
    }

    @Test
    fun `the additional measures tab lists height, weight, BMI, PPS, FAST and NYHA`() {
        session()
        servers.store.put("additionalMeasures", """{"id":"m1","taskId":"t1","patientId":"pat1","scheduledDate":"${daysAgo(3)}","enteredBy":"Ann Lee",
            "taskName":"RN Visit","midArmCircumference":25,"macSide":1,"height":64,"heightScale":1,"weight":130,"weightScale":1,
            "bmiCalculation":22,"ppsScale":40,"kpsScale":50,"fastScore":1,"nyhaAssessment":1}""")
        val activity = open()
        // Tab 1 holds the additional measures list.
        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        val list = { activity.findViewById<ExpandableListView>(R.id.additionalMeasuresExpandableListView) }
        waitUntil { groups(list()).isNotEmpty() }
        // Each group has one row: mid-arm circumference with its side, read from the allergyType
        // list, then height and weight with units, then BMI, then PPS and KPS as "40%/50%", then
        // FAST and NYHA by name.
        assertEquals(listOf("25 Left", "64 in", "130 lb", "22", "40%/50%", "7A", "Class II"), groups(list()).values.map { it.single() })
    }
}
