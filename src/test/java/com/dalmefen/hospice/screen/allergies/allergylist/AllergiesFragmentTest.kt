/*
 * Covers the allergy list of a patient's chart. The shared allergiesShown setup seeds one active
 * allergy (Peanuts) and one ended allergy (Latex), signs a nurse in and opens the list from the
 * chart row. Each test then reads rows by binding them through the list's own adapter. The tests
 * check how rows are split and labelled, that deactivating and restoring write or clear endDate on
 * the server, and that editing sends the changed reaction and returns to the list.
 */
package com.dalmefen.hospice.screen.allergies.allergylist

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import com.dalmefen.hospice.screen.allergies.addallergy.AddAndEditAllergyFragment
import com.dalmefen.hospice.screen.patientdetail.PatientDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Peanuts has no endDate, so it starts in the active list; its type 4 and severity 4 render as
 * Food and Severe through the enums seeded in allergiesShown.
 */
internal val peanuts = """{"id":"al1","patientId":"pt1","allergy":"Peanuts","reaction":"Hives","type":4,"severity":4,"comments":"","informationSource":"Daughter","startDate":"2024-03-01T00:00:00"}"""
/**
 * Latex carries an endDate, which places it in the inactive list with a Restore action.
 */
internal val latex = """{"id":"al2","patientId":"pt1","allergy":"Latex","reaction":"Rash","type":8,"severity":1,"comments":"","informationSource":"Self","startDate":"2023-01-01T00:00:00","endDate":"2024-01-01T00:00:00"}"""

/** A patient with two allergies, one active; the nurse may view, add and edit allergies. */
fun PatientChartTest.allergiesShown(): AllergiesFragment {
    servers.store.putDoc("enums", "allergyType", """[{"name":"Medication","value":1},{"name":"Food","value":4},{"name":"Environmental","value":8},{"name":"Other","value":16}]""")
    servers.store.putDoc("enums", "allergySeverity", """[{"name":"Mild","value":1},{"name":"Moderate","value":2},{"name":"Severe","value":4}]""")
    // The allergies go both into the patient document and, as separate entries, into the allergies
    // collection, where the tests check updates.
    putPatient(""","allergies":[$peanuts,$latex]""")
    servers.store.put("allergies", peanuts)
    servers.store.put("allergies", latex)
    // Each pair becomes one permission entry with value true for the user, fetched before the
    // chart opens.
    nurseSignedIn(listOf(51 to 1, 57 to 1, 57 to 2, 57 to 3))
    openChart("pt1")
    val detail = awaitScreen<PatientDetailFragment>()
    val row = detail.requireView().find<View>(R.id.allergiesLayout)
    row.performClick()
    val screen = awaitScreen<AllergiesFragment>()
    // Both names are awaited because the two lists fill asynchronously and a check on one alone
    // could pass early.
    waitUntil { texts(screen.view).contains("Latex") && texts(screen.view).contains("Peanuts") }
    return screen
}


@RunWith(RobolectricTestRunner::class)
class AllergiesFragmentTest : PatientChartTest() {

    /**
     * rows() builds each row fresh from the adapter, so this finds a row even when the list is not
     * laid out; first throws NoSuchElementException when no row contains the name.
     */
    private fun rowIn(screen: AllergiesFragment, list: Int, name: String): View {
        return rows(screen.requireView().find<RecyclerView>(list)).first { texts(it).contains(name) }
    }

    @Test
    fun `the chart's allergy row lists active and inactive allergies with their type and severity`() {
        val screen = allergiesShown()
        val active = texts(rowIn(screen, R.id.activeAllergiesRecycleView, "Peanuts"))
        // Passing the texts as the message shows what the row held when the check fails.
        assertTrue(active.toString(), active.containsAll(listOf("Food", "Deactivate")))
        // The severity text begins with the severity name and a dash; the rest of it is not
        // checked.
        assertTrue(active.toString(), active.any { it.startsWith("Severe - ") })
        assertTrue(texts(rowIn(screen, R.id.inactiveAllergiesRecycleView, "Latex")).contains("Restore"))
        // The heading formats the count of active allergies, here 1 since Latex has ended.
        assertTrue(texts(screen.view).contains(String.format(screen.getString(R.string.active_allergies), 1)))
    }

    @Test
    fun `deactivating asks for a date and sends it, restoring clears it`() {
        val screen = allergiesShown()
        rowIn(screen, R.id.activeAllergiesRecycleView, "Peanuts").find<View>(R.id.changeState).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A missing endDate gives null, so ?.isJsonNull == false holds only once a non-null
        // endDate is stored.
        waitUntil { servers.store.get("allergies", "al1")!!.get("endDate")?.isJsonNull == false }
        // rowIn throws until Peanuts moves to the inactive list, so runCatching turns the lookup
        // into a poll condition.
        waitUntil { runCatching { rowIn(screen, R.id.inactiveAllergiesRecycleView, "Peanuts") }.isSuccess }

        rowIn(screen, R.id.inactiveAllergiesRecycleView, "Latex").find<View>(R.id.changeState).performClick()
        // Unlike the check above, isJsonNull is called without ?., so this expects endDate kept as
        // an explicit JSON null rather than removed.
        waitUntil { servers.store.get("allergies", "al2")!!.get("endDate").isJsonNull }
        waitUntil { runCatching { rowIn(screen, R.id.activeAllergiesRecycleView, "Latex") }.isSuccess }
    }

    @Test
    fun `editing an allergy sends the changed form and returns to the list`() {
        val screen = allergiesShown()
        rowIn(screen, R.id.activeAllergiesRecycleView, "Peanuts").find<View>(R.id.edit).performClick()
        val form = awaitScreen<AddAndEditAllergyFragment>()
        val view = form.requireView()
        // The form fills its fields asynchronously from the chosen allergy, so the name is awaited
        // before the reaction is read.
        waitUntil { view.find<android.widget.EditText>(R.id.allergyNameEditText).text.toString() == "Peanuts" }
        assertEquals("Hives", view.find<android.widget.EditText>(R.id.reactionEditText).text.toString())
        view.find<android.widget.EditText>(R.id.reactionEditText).setText("Swelling")
        view.find<View>(R.id.saveAllergy).performClick()
        waitUntil { servers.store.get("allergies", "al1")!!.get("reaction").asString == "Swelling" }
        assertEquals(4, servers.store.get("allergies", "al1")!!.get("type").asInt)
        val saved = activity.getString(R.string.allergy_saved)
        // The toast is compared with the app's own resource string, so the check holds in any
        // locale the test runs with.
        waitUntil { ShadowToast.getTextOfLatestToast() == saved }
        awaitScreen<AllergiesFragment>()
    }
}
