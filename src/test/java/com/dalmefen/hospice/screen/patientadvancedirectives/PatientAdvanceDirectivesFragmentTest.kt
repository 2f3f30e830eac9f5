/*
 * Checks that the advance-directives screen shows a stored patient's directives, code status,
 * surrogate and funeral home, and that an edit is saved. The test puts a patient with these fields
 * and the two enum lists into servers.store and opens the screen from the patient info list. Each
 * checkbox list is read as a map of label to checked state. It then enters edit mode from the
 * menu, checks POLST, changes the surrogate and saves. Finally it waits for the stored patient to
 * change and checks both directives and the unchanged funeral home.
 */
package com.dalmefen.hospice.screen.patientadvancedirectives

import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.patientdetail.storePatient
import com.dalmefen.hospice.screen.patientinfo.openInfoItem
import com.dalmefen.hospice.screen.patientlist.awaitChartScreen
import com.dalmefen.hospice.screen.patientlist.find
import com.dalmefen.hospice.screen.patientlist.nurseSignedIn
import com.dalmefen.hospice.screen.patientlist.rows
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.view.View

@RunWith(RobolectricTestRunner::class)
class PatientAdvanceDirectivesFragmentTest : AppTest() {

    @Test
    fun `advance directives, code status and funeral home are shown, edited and saved`() {
        // The leading comma shows this text is spliced into a larger patient JSON object;
        // directive [1] and code status [2] decide which boxes start checked.
        storePatient(""","advancedDirective":{"hasLegalDocumentation":true,"advancedCarePlanDirectives":[1],"codeStatus":[2],"surrogateDecisionMaker":"Jane Smith"},
            "patientFuneralHome":{"name":"Peace Funeral Home","city":"Springfield","phoneNumber":"5557778888"}""")
        // Value 0 "None" is stored but only 2 directive rows are expected, so "None" is not shown
        // as a checkbox.
        servers.store.putDoc("enums", "advancedCarePlanDirectives", """[{"name":"None","value":0},{"name":"Living Will","value":1},{"name":"POLST","value":2}]""")
        servers.store.putDoc("enums", "codeStatus", """[{"name":"Do Not Resuscitate","value":1},{"name":"Do Not Intubate","value":2}]""")
        servers.store.put("americanStates", """{"name":"Illinois","value":"IL"}""")
        nurseSignedIn()
        val activity = openInfoItem("Advance Directives/Funeral Home")
        val view = awaitChartScreen<PatientAdvanceDirectivesFragment>(activity).requireView()
        val directives = view.find<RecyclerView>(R.id.advanceDirectiveRecyclerView)
        val codeStatus = view.find<RecyclerView>(R.id.codeStatusRecyclerView)
        waitUntil { directives.adapter?.itemCount == 2 }
        // Maps each row's checkbox label to its checked state; two rows with the same label would
        // collapse into one entry.
        fun checks(list: RecyclerView) = list.rows().map { it.find<CheckBox>(R.id.directivesCheckbox) }.associate { it.text.toString() to it.isChecked }
        // Stored directive [1] is Living Will, so it alone is checked; code status [2] is Do Not
        // Intubate.
        assertEquals(mapOf("Living Will" to true, "POLST" to false), checks(directives))
        assertEquals(mapOf("Do Not Resuscitate" to false, "Do Not Intubate" to true), checks(codeStatus))
        assertEquals("Peace Funeral Home", view.find<EditText>(R.id.edit_name).text.toString())
        assertEquals("Jane Smith", view.find<EditText>(R.id.surrogateDecisionMakerEditTextView).text.toString())

        // Edit mode has to be on before the checkbox and text changes below take effect.
        shadowOf(activity).clickMenuItem(R.id.action_edit)
        // Row 1 is POLST (value 2), so the saved directives should become [1,2].
        directives.rows()[1].find<CheckBox>(R.id.directivesCheckbox).performClick()
        view.find<EditText>(R.id.surrogateDecisionMakerEditTextView).setText("Paul Smith")
        view.find<View>(R.id.btnSave).performClick()

        // The save lands later, so this polls until the new surrogate name shows up in the stored
        // patient.
        waitUntil { servers.store.get("patients", "pt1")!!.getAsJsonObject("advancedDirective").get("surrogateDecisionMaker").asString == "Paul Smith" }
        val saved = servers.store.get("patients", "pt1")!!.getAsJsonObject("advancedDirective")
        assertEquals("[1,2]", saved.get("advancedCarePlanDirectives").toString())
        // The funeral home was not touched, so its stored name must stay the same after the save.
        assertEquals("Peace Funeral Home", servers.store.get("patients", "pt1")!!.getAsJsonObject("patientFuneralHome").get("name").asString)
    }
}
