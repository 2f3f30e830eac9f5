package com.dalmefen.hospice.screen.physicianorder

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import com.dalmefen.hospice.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Level of care, activity, diet and other orders: answers saved into the order form (PUT /api/v1/form/document/{taskId}). */
@RunWith(RobolectricTestRunner::class)
class FormOrdersJobsTest : OrderJobTest() {

    private fun answers() = servers.store.doc("documentAnswers", "t1")?.asJsonObject

    private fun RadioGroup.option(text: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.single { it.text == text }

    @Test
    fun `P9 the level of care shown from the order form is changed and saved into its answers`() {
        servers.store.putDoc("enums", "clinicianLevelOfCare", """[{"id":1,"name":"Routine Home Care","value":1},{"id":2,"name":"Continuous Home Care","value":2}]""")
        // The bundle NotesV3FormBuilderPresenter.navigateToLevelOfCare builds for a form answered "Routine Home Care".
        val activity = openOrders("Level of Care") {
            putString("levelOfCare", "1")
            putString("levelOfCareName", "Routine Home Care")
        }
        val group = activity.v<RadioGroup>(R.id.radio_group_level_of_care)
        until { group.childCount == 2 }
        assertTrue(group.option("Routine Home Care").isChecked)
        group.option("Continuous Home Care").performClick()
        activity.v<View>(R.id.btn_save).performClick()
        until { answers() != null }
        assertEquals(2, answers()!!["levelOfCareSection"].asInt)
        assertEquals("Continuous Home Care", answers()!!["levelOfCareSection.name"].asString)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.level_of_care_saved) && activity.isFinishing }
    }

    @Test
    fun `P9 an activity order of Other needs its text, then is saved into the order form`() {
        servers.store.putDoc("enums", "patientactivitytype", """[{"id":1,"name":"Bed rest","value":1},{"id":5,"name":"Other","value":5}]""")
        val activity = openOrders("Activity Order") {
            putString("activityOrderSection", "1")
            putString("activityOrderSection.name", "Bed rest")
            putString("activityOrderSection.5.OtherActivity", "")
        }
        val group = activity.v<RadioGroup>(R.id.radio_group_activity)
        until { group.childCount == 2 }
        assertTrue(group.option("Bed rest").isChecked)
        group.option("Other").performClick()
        assertEquals(View.VISIBLE, activity.v<View>(R.id.layout_other).visibility)
        activity.v<View>(R.id.btn_save).performClick()
        assertEquals(activity.getString(R.string.validation_other_activity_is_required), ShadowToast.getTextOfLatestToast())
        assertEquals(null, answers())

        activity.v<EditText>(R.id.other).setText("Up in chair twice a day")
        activity.v<View>(R.id.btn_save).performClick()
        until { answers() != null }
        assertEquals(5, answers()!!["activityOrderSection"].asInt)
        assertEquals("Up in chair twice a day", answers()!!["activityOrderSection.5.OtherActivity"].asString)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.activity_order_saved) }
    }

    @Test
    fun `P9 diet and other orders need their text, then are saved into the order form`() {
        val diet = openOrders("Diet") { putString("dietActivitySection", "Regular") }
        val dietText = diet.v<EditText>(R.id.edit_diet)
        assertEquals("Regular", dietText.text.toString())
        dietText.setText("")
        diet.v<View>(R.id.btn_save).performClick()
        assertEquals(diet.getString(R.string.field_is_required, diet.getString(R.string.diet_order)), ShadowToast.getTextOfLatestToast())
        dietText.setText("Soft, as tolerated")
        diet.v<View>(R.id.btn_save).performClick()
        until { answers()?.get("dietActivitySection")?.asString == "Soft, as tolerated" }
        until { ShadowToast.getTextOfLatestToast() == diet.getString(R.string.diet_saved) }

        val other = openOrders("Other") { putString("otherOrderSection", "") }
        other.v<View>(R.id.btn_save).performClick()
        assertEquals(other.getString(R.string.field_is_required, other.getString(R.string.other_order)), ShadowToast.getTextOfLatestToast())
        other.v<EditText>(R.id.edit_other_order).setText("Oxygen 2 L as needed")
        other.v<View>(R.id.btn_save).performClick()
        until { answers()?.get("otherOrderSection")?.asString == "Oxygen 2 L as needed" }
        until { ShadowToast.getTextOfLatestToast() == other.getString(R.string.other_order_saved) }
    }
}
