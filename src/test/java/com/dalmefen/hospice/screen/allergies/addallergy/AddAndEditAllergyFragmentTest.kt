/*
 * Drives the allergy form, opened from the allergy list's add menu item, through a medication
 * allergy. Saving an empty form must show the error dialog, and switching the type spinner must
 * toggle the allergy-name and medication-name fields. Typing a prefix must filter the stubbed
 * medication catalog, and a saved form must reach the allergies store with the picked drug id and
 * severity. The chart, sign-in and seeded allergies come from allergiesShown.
 */
package com.dalmefen.hospice.screen.allergies.addallergy

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import com.dalmefen.hospice.screen.allergies.allergylist.AllergiesFragment
import com.dalmefen.hospice.screen.allergies.allergylist.allergiesShown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AddAndEditAllergyFragmentTest : PatientChartTest() {

    @Test
    fun `adding a medication allergy searches medications, and a form without the required fields is refused`() {
        servers.store.put("medicationCatalog", """{"medicationName":"Amoxicillin 500 mg","lexiDrugId":"d-77","synonymId":5}""")
        servers.store.put("medicationCatalog", """{"medicationName":"Aspirin 81 mg","lexiDrugId":"d-12","synonymId":6}""")
        allergiesShown()
        assertTrue(shadowOf(activity).clickMenuItem(R.id.add_allergy))
        val form = awaitScreen<AddAndEditAllergyFragment>()
        val view = form.requireView()
        val type = view.find<android.widget.Spinner>(R.id.typeSpinner)
        // setSelection before the adapter is set would have nothing to select, so the spinner is
        // awaited first.
        waitUntil { type.adapter != null }

        view.find<View>(R.id.saveAllergy).performClick()
        val refused = ShadowDialog.getLatestDialog()
        assertTrue(texts(refused.window!!.decorView).contains(form.getString(R.string.add_allergy_error_message)))
        refused.dismiss()

        // A spinner reports its selection when laid out (as the screen draws it); the chart's views are not drawn here.
        fun choose(position: Int) {
            type.setSelection(position)
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1000, 3000)
            shadowOf(android.os.Looper.getMainLooper()).idle()
        }
        // Position 1 is a non-medication type: the free-text name field shows and the medication
        // search hides; choosing position 0 below brings the search back.
        choose(1)
        assertEquals(View.VISIBLE, view.find<View>(R.id.allergyNameLayout).visibility)
        assertEquals(View.GONE, view.find<View>(R.id.medicationNameLayout).visibility)
        val severity = view.find<android.widget.Spinner>(R.id.severitySpinner)
        // The adapter has four entries for the three seeded severity values; position 3 is saved
        // as severity 4, the Severe value, as asserted below.
        waitUntil { severity.adapter?.count == 4 }
        severity.setSelection(3)
        choose(0)
        assertEquals(View.VISIBLE, view.find<View>(R.id.medicationNameLayout).visibility)
        val name = view.find<android.widget.AutoCompleteTextView>(R.id.medicationNameEditText)
        name.setText("Amox")
        // Of the two catalog entries only Amoxicillin matches the prefix Amox, so the suggestions
        // settle at one entry.
        waitUntil { name.adapter.count == 1 }
        assertEquals("Amoxicillin 500 mg", name.adapter.getItem(0))
        name.listSelection = 0
        // Calls the suggestion listener directly for item 0, which is what ties the saved
        // lexiDrugId d-77 to the name asserted below.
        name.onItemClickListener.onItemClick(null, null, 0, 0)
        name.setText("Amoxicillin 500 mg")
        view.find<android.widget.EditText>(R.id.reactionEditText).setText("Anaphylaxis")
        view.find<View>(R.id.startDateEditText).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dialog delivers its button through its handler: the date is set once the main looper runs.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        view.find<View>(R.id.saveAllergy).performClick()

        // allergiesShown seeds two allergies, so a third entry means the save arrived, and last()
        // is the new one.
        waitUntil { servers.store.list("allergies").size == 3 }
        val added = servers.store.list("allergies").last()
        assertEquals("Amoxicillin 500 mg", added.get("allergy").asString)
        assertEquals("d-77", added.get("lexiDrugId").asString)
        assertEquals("pt1", added.get("patientId").asString)
        assertEquals(4, added.get("severity").asInt)
        // No endDate is sent, so the new allergy is stored as active.
        assertNull(added.get("endDate"))
        awaitScreen<AllergiesFragment>()
    }
}
