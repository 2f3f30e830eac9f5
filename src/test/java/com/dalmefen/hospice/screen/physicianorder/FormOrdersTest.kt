/*
 * Robolectric tests for order screens that write into the order form's answers document instead of
 * a separate record. Two tests start from a freshly built Physician Order form: fromNewOrderForm
 * seeds its schema and blank answers, taps the Orders section and then the order button, and
 * launches the order screen from the intent the form started. The diet and other-order test opens
 * its screens directly with openOrders and a preset answer. Each test checks the validation
 * messages, saves, and polls answers() until the saved value appears in the documentAnswers doc
 * for t1.
 */
package com.dalmefen.hospice.screen.physicianorder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.formbuilder.NotesV3FormBuilderActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/** Level of care, activity, diet and other orders: answers saved into the order form (PUT /api/v1/form/document/{taskId}). */
@RunWith(RobolectricTestRunner::class)
class FormOrdersTest : OrderTest() {

    /**
     * Reads the answers document for t1 afresh on each call, and is null until the store holds
     * one.
     */
    private fun answers() = servers.store.doc("documentAnswers", "t1")?.asJsonObject

    /**
     * Casts every child to RadioButton, so a group holding any other view fails. single throws
     * unless exactly one option has this text.
     */
    private fun RadioGroup.option(text: String) =
        (0 until childCount).map { getChildAt(it) as RadioButton }.single { it.text == text }

    /**
     * A new Physician Order form t1 as the server gives it (its order answers still blank), with the order button
     * [label] (a display toggle named [button], as BaseElementServiceProvider knows them) in its "Orders" section:
     * taps it there and opens the order screen it starts.
     */
    private fun fromNewOrderForm(label: String, button: String, section: String): PhysicianOrderActivity {
        signedIn()
        // The schema nests the order button in an Orders section inside an Order tab. Its
        // toggledisplay behavior names section, which is the answers key the order screen later
        // writes.
        servers.store.putDoc("documentFormSchemas", "t1", """{"name":"Physician Order","elements":[{"name":"order","label":"Order","elementType":"grouping",
            "groupingType":"tab","elements":[{"name":"orders","label":"Orders","elementType":"grouping","groupingType":"section","elements":[{"name":"$button",
            "label":"$label","elementType":"input","inputType":"button","behaviors":[{"behaviorType":"toggledisplay","elementNames":["$section"]}]}]}]}]}""")
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"Physician Order","properties":[],"referenceTypes":[],"optionTypes":[]}""")
        // Every listed key starts blank and the button's own key starts false. For button
        // activity, the result is {"activity":false,"physician.name":"", …
        // ,"otherOrderSection":""}.
        servers.store.putDoc("documentAnswers", "t1", listOf("physician.name", "effectiveDate", "levelOfCareSection", "levelOfCareSection.name",
            "activityOrderSection", "activityOrderSection.name", "activityOrderSection.5.OtherActivity", "dietActivitySection", "otherOrderSection")
            .joinToString(",", "{\"$button\":false,", "}") { "\"$it\":\"\"" })
        val visit = Visit(id = "t1", taskName = "Physician Order", patientId = "p1", taskType = "Task")
        val form = Robolectric.buildActivity(NotesV3FormBuilderActivity::class.java,
            NotesV3FormBuilderActivity.orderIntent(RuntimeEnvironment.getApplication(), visit)).setup().get()
        val root = form.findViewById<View>(R.id.formBuilderContainer)!!
        // The section header is matched as a direct RecyclerView row showing Orders. The button is
        // then waited for separately, after this tap.
        tapWhenShown(root) { it.parent is RecyclerView && it.shows("Orders") }
        tapWhenShown(root) { it is Button && it.text == label }
        // Under Robolectric the form only queues the intent, so the order screen is built from it
        // by hand.
        return Robolectric.buildActivity(PhysicianOrderActivity::class.java, shadowOf(form).nextStartedActivity).setup().get()
    }

    /**
     * && binds tighter than ||, so this is true for a TextView with exactly that text, or for a
     * group where any descendant qualifies.
     */
    private fun View.shows(text: String): Boolean =
        this is TextView && this.text.toString() == text || this is ViewGroup && (0 until childCount).any { getChildAt(it).shows(text) }

    /** Taps the view under [root] that [matches], once the form has laid it out (its rows come in posted frames). */
    private fun tapWhenShown(root: View, matches: (View) -> Boolean) {
        // A depth-first search that checks the root itself first, then returns the first match in
        // child order.
        fun find(v: View): View? = if (matches(v)) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        until { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); find(root) != null }
        // The tree is searched again after the wait, because the wait only reports whether a match
        // exists.
        find(root)!!.performClick()
    }

    @Test
    fun `a new order form's level of care is required, and the one chosen is saved into its answers`() {
        // Two levels of care are stored, and the group is awaited until both options are built.
        servers.store.putDoc("enums", "clinicianLevelOfCare", """[{"id":1,"name":"Routine Home Care","value":1},{"id":2,"name":"Continuous Home Care","value":2}]""")
        val activity = fromNewOrderForm("Level of care", "levelOfCareOrder", "levelOfCareSection")
        val group = activity.v<RadioGroup>(R.id.radio_group_level_of_care)
        until { group.childCount == 2 }
        activity.v<View>(R.id.btn_save).performClick()
        // With nothing chosen, the refusal comes as a dialog message.
        assertEquals("Level of Care is required. Please fix and try again.", lastDialogMessage())
        group.option("Continuous Home Care").performClick()
        activity.v<View>(R.id.btn_save).performClick()
        // The answer stores the option's enum value, so Continuous Home Care saves as 2, while its
        // name goes under the .name key.
        until { answers()?.get("levelOfCareSection")?.asString == "2" }
        assertEquals("Continuous Home Care", answers()!!["levelOfCareSection.name"].asString)
        until { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.level_of_care_saved) && activity.isFinishing }
    }

    @Test
    fun `a new order form's activity order is required, one of Other needs its text, then it is saved into the form`() {
        servers.store.putDoc("enums", "patientactivitytype", """[{"id":1,"name":"Bed rest","value":1},{"id":5,"name":"Other","value":5}]""")
        val activity = fromNewOrderForm("Activity", "activity", "activityOrderSection")
        val group = activity.v<RadioGroup>(R.id.radio_group_activity)
        until { group.childCount == 2 }
        assertEquals(activity.getString(R.string.validation_activity_is_required), activity.saveShows())
        group.option("Other").performClick()
        // Choosing Other reveals its text field, which then becomes required.
        assertEquals(View.VISIBLE, activity.v<View>(R.id.layout_other).visibility)
        assertEquals(activity.getString(R.string.validation_other_activity_is_required), activity.saveShows())

        activity.v<EditText>(R.id.other).setText("Up in chair twice a day")
        activity.v<View>(R.id.btn_save).performClick()
        // Other's value 5 is stored, and its text goes under a key built from that value:
        // activityOrderSection.5.OtherActivity.
        until { answers()?.get("activityOrderSection")?.asString == "5" }
        assertEquals("Up in chair twice a day", answers()!!["activityOrderSection.5.OtherActivity"].asString)
        activity.awaitToast(R.string.activity_order_saved)
    }

    @Test
    fun `diet and other orders need their text, then are saved into the order form`() {
        // The block presets dietActivitySection, and the diet field shows that value on opening.
        val diet = openOrders("Diet") { putString("dietActivitySection", "Regular") }
        val dietText = diet.v<EditText>(R.id.edit_diet)
        assertEquals("Regular", dietText.text.toString())
        // Clearing the preset text makes the diet order required again.
        dietText.setText("")
        assertEquals(diet.required(R.string.diet_order), diet.saveShows())
        dietText.setText("Soft, as tolerated")
        diet.v<View>(R.id.btn_save).performClick()
        until { answers()?.get("dietActivitySection")?.asString == "Soft, as tolerated" }
        diet.awaitToast(R.string.diet_saved)

        // The other-order screen starts from an empty preset, so the first save is refused.
        val other = openOrders("Other") { putString("otherOrderSection", "") }
        assertEquals(other.required(R.string.other_order), other.saveShows())
        other.v<EditText>(R.id.edit_other_order).setText("Oxygen 2 L as needed")
        other.v<View>(R.id.btn_save).performClick()
        // Both screens write into the same answers document for t1, each under its own section
        // key.
        until { answers()?.get("otherOrderSection")?.asString == "Oxygen 2 L as needed" }
        other.awaitToast(R.string.other_order_saved)
    }
}
