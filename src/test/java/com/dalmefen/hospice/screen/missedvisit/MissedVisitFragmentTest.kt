/*
 * Drives the missed-visit screen end to end in Robolectric, with one reason, template, physician
 * and case manager put into servers.store. It opens TaskDetailEditActivity through
 * OpenTaskDetailContract and finds MissedVisitFragment inside the activity's NavHostFragment. The
 * steps run in a fixed order, each one building on the last: Complete is refused while no reason
 * is set, the two search dialogs are picked through `pick`, and a template fills the narrative. A
 * narrative holding an asterisk shows an error and starts nothing. The plain narrative then starts
 * CompleteNoteActivity for a result, and the test checks that the intent's extras carry the
 * visit's and the picks' ids.
 */
package com.dalmefen.hospice.screen.missedvisit

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.activityresultcontracts.OpenTaskDetailContract
import com.dalmefen.hospice.screen.formbuilder.complete_note.CompleteNoteActivity
import com.dalmefen.hospice.screen.schedulelist.day
import com.dalmefen.hospice.screen.schedulelist.find
import com.dalmefen.hospice.screen.schedulelist.tapListRow
import com.dalmefen.hospice.screen.schedulelist.nurseSignedIn
import com.dalmefen.hospice.screen.taskdetailupdate.TaskDetailEditActivity
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MissedVisitFragmentTest : AppTest() {

    /** Picks the row reading [name] in the search dialog shown under [tag]. */
    private fun TaskDetailEditActivity.pick(tag: String, name: String) {
        // The dialog under `tag` may not have a view yet, so this retries until the view exists
        // and `tapListRow(name)` reports true; a null fragment or view counts as not done.
        waitUntil { (supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view?.tapListRow(name) == true }
        // Waits for the dialog to leave the fragment manager, so later clicks reach the page and
        // not the dialog.
        waitUntil { supportFragmentManager.findFragmentByTag(tag) == null }
    }

    @Test
    fun `a missed visit needs a reason and a narrative without a star, then goes on to the complete-note flow`() {
        nurseSignedIn()
        // Value 3 is what the `missed_visit_reason` extra must carry at the end.
        servers.store.putDoc("enums", "missedVisitReason", """[{"name":"Patient refused","value":3,"enumType":"missedVisitReason"}]""")
        servers.store.put("templates", """{"id":"tp1","name":"Refused visit","description":"Patient declined the visit today."}""")
        servers.store.put("physicians", """{"id":"ph1","firstName":"Paul","lastName":"Hart"}""")
        servers.store.put("users", """{"id":"cm1","firstName":"Cara","lastName":"Mann"}""")
        // These ids and names come back in the extras: "t1" as taskId and "Doe, Amy" (last name,
        // then first name) as PatientName.
        val visit = Visit(id = "t1", taskName = "RN Routine Visit", startDate = day(-1), patientId = "p1", firstName = "Amy", lastName = "Doe")

        // As the schedule row's missed-visit button opens it (ScheduleFragment.navigateToMissedVisitScreen).
        val intent = OpenTaskDetailContract().createIntent(RuntimeEnvironment.getApplication(), OpenTaskDetailContract.Input(visit, null, true))
        // `setup()` takes the activity through create, start and resume, so its fragments and nav
        // graph are in place.
        val screen = Robolectric.buildActivity(TaskDetailEditActivity::class.java, intent).setup().get()
        val host = screen.supportFragmentManager.findFragmentById(R.id.taskDetailFragmentContainer) as NavHostFragment
        // With the Input's third argument true, the nav host is expected to land on
        // MissedVisitFragment; this waits until it is the primary navigation fragment.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is MissedVisitFragment }
        val page = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val narrative = page.find<EditText>(R.id.editNarrativeTitle)

        // The first tap comes before any field is filled, so the reason check is the one that
        // fires.
        page.find<View>(R.id.btnComplete).performClick()
        assertEquals(screen.getString(R.string.reason_require), ShadowToast.getTextOfLatestToast())

        val reasons = page.find<Spinner>(R.id.selectReason)
        // One reason is stored yet the adapter must hold 2 rows, so index 1 is the stored reason
        // and index 0 is not.
        waitUntil { reasons.adapter?.count == 2 }
        reasons.setSelection(1)
        page.find<View>(R.id.editSearchProvider).performClick()
        // Physician rows read last name, comma, first name, so Paul Hart is picked as "Hart,
        // Paul".
        screen.pick("search-physician-fragment", "Hart, Paul")
        page.find<View>(R.id.editSearchManager).performClick()
        screen.pick("search-user-fragment", "Mann, Cara")

        val templates = page.find<AutoCompleteTextView>(R.id.editSearchTemplate)
        // The partial text "Refu" must narrow the adapter to the single stored template.
        templates.setText("Refu")
        waitUntil { templates.adapter?.count == 1 }
        // Calls the listener directly with null parent and view and position 0, so the listener
        // has to work from the position alone.
        templates.onItemClickListener!!.onItemClick(null, null, 0, 0)
        // Picking a template copies its description into the narrative.
        assertEquals("Patient declined the visit today.", narrative.text.toString())

        // The asterisk makes the narrative invalid and shows the error view.
        narrative.append(" *late*")
        assertTrue(page.find<View>(R.id.tvNarrativeError).visibility == View.VISIBLE)
        page.find<View>(R.id.btnComplete).performClick()
        // A null result means no activity was started, so the invalid narrative blocked Complete.
        assertNull(shadowOf(screen).nextStartedActivityForResult)

        // Resetting the text removes the asterisk, so Complete can go on.
        narrative.setText("Patient declined the visit today.")
        page.find<View>(R.id.btnComplete).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(CompleteNoteActivity::class.java.name, started.component?.className)
        with(started.extras!!) {
            // "ph1" and "cm1" are the ids of the physician and case manager picked in the dialogs.
            assertEquals(listOf("t1", "Doe, Amy", "ph1", "cm1", "Patient declined the visit today."),
                listOf(getString("taskId"), getString("PatientName"), getString("notify_physician_id"), getString("notify_case_manager_id"), getString("narrative")))
            assertEquals(3, getInt("missed_visit_reason"))
        }
    }
}
