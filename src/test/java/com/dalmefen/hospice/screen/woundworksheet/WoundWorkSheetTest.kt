/*
 * Tests the wound worksheet. The worksheet takes wounds parsed from a note's flat answer map and
 * lists them in a summary. Its add and edit form saves and deletes wounds in the note's answer
 * document for task t1 in the server store. open() seeds a user and two anatomic locations, signs
 * in, parses the given model with WoundUtil and launches the activity, keeping the controller for
 * recreation. The helpers read whatever fragment is in the container: summaryRows gives each row's
 * "number type" text, addWoundScreen waits for the form, and answers reads the stored document.
 */
package com.dalmefen.hospice.screen.woundworksheet

import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.screen.patientdocumentlist.PatientDocumentListFragment
import com.dalmefen.hospice.screen.wounddocument.AddWoundDocumentFragment
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.wound.WoundUtil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WoundWorkSheetTest : AppTest() {

    @Before
    fun log() { ShadowLog.stream = System.out }

    /**
     * Keys are flat paths of the form woundInformation.<index>.<field> for wound index 0, and the
     * location id, coordinates and side match the Sacrum anatomic location stored in open().
     */
    private val sacrum = mapOf("woundInformation.0.woundNumber" to "1", "woundInformation.0.woundType" to "1",
        "woundInformation.0.woundLocationSearch" to "loc1", "woundInformation.0.woundLocationSearch.name" to "Sacrum",
        "woundInformation.0.woundXCoordinate" to "0.5", "woundInformation.0.woundYCoordinate" to "0.6", "woundInformation.0.woundSide" to "2",
        "woundInformation.0.woundLength" to "1.5")

    private lateinit var controller: org.robolectric.android.controller.ActivityController<WoundWorkSheetActivity>

    /** The worksheet as the note's wound worksheet button opens it: the wounds parsed from the note's answers. */
    private fun open(model: Map<String, Any?>): WoundWorkSheetActivity {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("anatomicLocations", """{"id":"loc1","group":1,"woundSide":2,"name":"Sacrum","xCoordinate":0.5,"yCoordinate":0.6}""")
        servers.store.put("anatomicLocations", """{"id":"loc2","group":1,"woundSide":0,"name":"Left knee","xCoordinate":0.4,"yCoordinate":0.8}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        val bundle = Bundle().apply {
            // WoundUtil turns the flat map into wound objects, passed as the Wounds list extra
            // along with the task id and the patient.
            putParcelableArrayList("Wounds", ArrayList(WoundUtil.parseModelAndGetWounds(model)))
            putString("taskId", "t1")
            putParcelable("patient", Patient(id = "pat1", firstName = "Rose", lastName = "Hill"))
        }
        // Each call builds a new activity and replaces the controller, so a recreate acts on the
        // one built last.
        controller = Robolectric.buildActivity(WoundWorkSheetActivity::class.java,
            WoundWorkSheetActivity.newIntent(RuntimeEnvironment.getApplication(), bundle)).setup()
        return controller.get()
    }

    private fun WoundWorkSheetActivity.current(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container_view)

    private fun WoundWorkSheetActivity.summaryRows(): List<String> {
        val list = current()?.view?.findViewById<RecyclerView>(R.id.wound_summary_recycler) ?: return emptyList()
        // Only rows currently attached to the RecyclerView are read, not the adapter's full count.
        return (0 until list.childCount).map { list.getChildAt(it) }.map {
            // Number and type are joined by a space, so a wound with no type reads "Wound 1 " with
            // a trailing space.
            it.findViewById<TextView>(R.id.wound_number_tv)!!.text.toString() + " " + it.findViewById<TextView>(R.id.wound_type_tv)!!.text
        }
    }

    private fun WoundWorkSheetActivity.addWoundScreen(): View {
        // The form replaces the summary in the container, and waiting for isResumed means its view
        // is ready.
        waitUntil { (current() as? AddWoundDocumentFragment)?.isResumed == true }
        return current()!!.requireView()
    }

    /**
     * !! fails the test if nothing has been saved for t1 yet.
     */
    private fun answers() = servers.store.doc("documentAnswers", "t1")!!.asJsonObject

    @Test
    fun `the wound summary lists the note's wounds, or says none were added`() {
        val activity = open(sacrum + mapOf("woundInformation.1.woundNumber" to "2", "woundInformation.1.woundType" to "3"))
        waitUntil { activity.summaryRows().size == 2 }
        // Type code 1 is expected to show as Pressure Ulcer and code 3 as Skin Tear.
        assertEquals(listOf("Wound 1 Pressure Ulcer", "Wound 2 Skin Tear"), activity.summaryRows())

        val empty = open(emptyMap())
        waitUntil { empty.current()?.view?.findViewById<View>(R.id.no_wound_added_tv)?.visibility == View.VISIBLE }
    }

    @Test
    fun `a wound is added by location search, pinned on its side of the body map and saved to the note`() {
        val activity = open(emptyMap())
        activity.current()!!.requireView().findViewById<View>(R.id.add_wound_btn)!!.performClick()
        val screen = activity.addWoundScreen()
        // With no wounds the new form proposes number 1.
        assertEquals("1", screen.findViewById<EditText>(R.id.woundNumberEditText)!!.text.toString())

        val search = screen.findViewById<AutoCompleteTextView>(R.id.woundLocationautoTextView)!!
        var loaded = false
        // The observer records the first data change, so the search narrows only after the
        // location list has loaded.
        search.adapter.registerDataSetObserver(object : android.database.DataSetObserver() { override fun onChanged() { loaded = true } })
        search.setText("Sacr")
        waitUntil { loaded }
        search.append("u")
        // After "Sacru" exactly one location, Sacrum, is expected to match.
        waitUntil { search.adapter.count == 1 }
        search.onItemClickListener.onItemClick(null, null, 0, 0)
        val tabs = screen.findViewById<TabLayout>(R.id.woundLocationTabLayout)!!
        // Sacrum's side 2 selects page 2 of the body map, whose tab carries the singular
        // wound_back_tab label.
        assertEquals(2, screen.findViewById<ViewPager>(R.id.woundImageViewPager)!!.currentItem)
        assertEquals(activity.resources.getQuantityString(R.plurals.wound_back_tab, 1, 1), tabs.getTabAt(2)!!.text)

        screen.findViewById<EditText>(R.id.lengthEdiText)!!.setText("2.5")
        screen.findViewById<View>(R.id.saveWoundTextVIew)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wound_saved_successfully) }
        // The new wound is stored at index 0, with its location id, side and length as strings.
        assertEquals("loc1", answers()["woundInformation.0.woundLocationSearch"].asString)
        assertEquals("2", answers()["woundInformation.0.woundSide"].asString)
        assertEquals("2.5", answers()["woundInformation.0.woundLength"].asString)
        // No type was chosen, so the row shows the number followed by an empty type.
        waitUntil { activity.summaryRows() == listOf("Wound 1 ") }
    }

    @Test
    fun `a wound needs a unique number and lengths under 100`() {
        val activity = open(sacrum)
        waitUntil { activity.summaryRows().size == 1 }
        activity.current()!!.requireView().findViewById<View>(R.id.add_wound_btn)!!.performClick()
        val screen = activity.addWoundScreen()
        screen.findViewById<EditText>(R.id.woundNumberEditText)!!.setText("1")
        screen.findViewById<View>(R.id.saveWoundTextVIew)!!.performClick()
        // The toast is read right after the click, so the duplicate-number check is expected to
        // run without waiting; number 1 is taken by the sacrum wound.
        assertEquals(activity.getString(R.string.duplicate_wound_number_error), ShadowToast.getTextOfLatestToast())
        screen.findViewById<EditText>(R.id.woundNumberEditText)!!.setText("2")
        // A lone dot is typed into length and slough before the length becomes 100.
        screen.findViewById<EditText>(R.id.lengthEdiText)!!.setText(".")
        screen.findViewById<EditText>(R.id.sloughEditText)!!.setText(".")
        screen.findViewById<EditText>(R.id.lengthEdiText)!!.setText("100")
        screen.findViewById<View>(R.id.saveWoundTextVIew)!!.performClick()
        // A length of 100 is refused, and after both refusals nothing has been written to the
        // note.
        assertEquals(activity.getString(R.string.wound_length_error_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(null, servers.store.doc("documentAnswers", "t1"))
    }

    @Test
    fun `an existing wound is edited, keeping its undermining, then deleted from the note`() {
        val activity = open(sacrum + mapOf("woundInformation.0.underminingLength1" to "0.7", "woundInformation.0.underminingOclock1" to "3-6"))
        waitUntil { activity.summaryRows().size == 1 }
        // The row is found again on each call because the summary view is rebuilt after returning
        // from the form.
        val row = { activity.current()!!.requireView().findViewById<RecyclerView>(R.id.wound_summary_recycler)!!.getChildAt(0) }
        row().performClick()
        var screen = activity.addWoundScreen()
        assertEquals("1.5", screen.findViewById<EditText>(R.id.lengthEdiText)!!.text.toString())
        assertEquals("0.7", screen.findViewById<EditText>(R.id.underminningLenthEditText)!!.text.toString())
        assertEquals("3-6", screen.findViewById<EditText>(R.id.underminningLocationEditText)!!.text.toString())
        // An existing wound on side 2 reopens on body map page 2.
        assertEquals(2, screen.findViewById<ViewPager>(R.id.woundImageViewPager)!!.currentItem)
        screen.findViewById<EditText>(R.id.lengthEdiText)!!.setText("3")
        screen.findViewById<View>(R.id.saveWoundTextVIew)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wound_saved_successfully) }
        assertEquals("3", answers()["woundInformation.0.woundLength"].asString)
        // The undermining values are kept when only the length changes.
        assertEquals("0.7", answers()["woundInformation.0.underminingLength1"].asString)
        assertEquals("3-6", answers()["woundInformation.0.underminingOclock1"].asString)
        waitUntil { activity.summaryRows() == listOf("Wound 1 Pressure Ulcer") }

        row().performClick()
        screen = activity.addWoundScreen()
        // For an existing wound the cancel button reads Delete.
        screen.findViewById<TextView>(R.id.cancelWoundTextView)!!.apply { assertEquals(activity.getString(R.string.delete), text.toString()) }.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.wound_deleted_successfully) }
        // Deletion blanks the wound number to an empty string rather than removing the key.
        assertEquals("", answers()["woundInformation.0.woundNumber"].asString)
        waitUntil { activity.current()?.view?.findViewById<View>(R.id.no_wound_added_tv)?.visibility == View.VISIBLE }
    }

    @Test
    fun `save and add another starts the next wound with a blank form`() {
        val activity = open(emptyMap())
        activity.current()!!.requireView().findViewById<View>(R.id.add_wound_btn)!!.performClick()
        val screen = activity.addWoundScreen()
        screen.findViewById<EditText>(R.id.sloughEditText)!!.setText("40")
        // Save and add another resets the form, so the number moves on to 2 and slough is cleared.
        screen.findViewById<View>(R.id.addWoundTextView)!!.performClick()
        waitUntil { screen.findViewById<EditText>(R.id.woundNumberEditText)!!.text.toString() == "2" }
        assertEquals("", screen.findViewById<EditText>(R.id.sloughEditText)!!.text.toString())
    }

    @Test
    fun `a wound deleted on the worksheet stays deleted when the screen is recreated`() {
        val activity = open(sacrum)
        waitUntil { activity.summaryRows().size == 1 }
        activity.current()!!.requireView().findViewById<RecyclerView>(R.id.wound_summary_recycler)!!.getChildAt(0).performClick()
        activity.addWoundScreen().findViewById<View>(R.id.cancelWoundTextView)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitUntil { activity.current()?.view?.findViewById<View>(R.id.no_wound_added_tv)?.visibility == View.VISIBLE }

        val restored = controller.recreate().get()
        waitUntil { restored.current()?.view?.findViewById<View>(R.id.no_wound_added_tv)?.visibility == View.VISIBLE }
        // After recreation there must be exactly one WoundSummaryFragment, still showing no
        // wounds.
        assertEquals(1, restored.supportFragmentManager.fragments.count { it is WoundSummaryFragment })
    }

    @Test
    fun `documents are attached to a wound through the patient's document list`() {
        val activity = open(emptyMap())
        // The document is stored after open() but before the list is opened, so the list's load
        // must pick it up.
        servers.store.put("documents", """{"id":"d1","patientId":"pat1","name":"Wound photo","documentName":"Wound photo"}""")
        activity.current()!!.requireView().findViewById<View>(R.id.add_wound_btn)!!.performClick()
        activity.addWoundScreen().findViewById<View>(R.id.addAttachmentBtn)!!.performClick()
        waitUntil { (activity.current() as? PatientDocumentListFragment)?.isResumed == true }
        val documents = activity.current()!!.requireView()
        // The toolbar subtitle shows the patient as last name, comma, first name.
        assertEquals("Hill, Rose", documents.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.subtitle)
        waitUntil { documents.findViewById<RecyclerView>(R.id.patientDocumentsRecyclerView)!!.adapter?.itemCount == 1 }
    }
}
