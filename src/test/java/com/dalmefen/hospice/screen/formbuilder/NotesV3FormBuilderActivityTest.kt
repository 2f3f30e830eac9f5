/*
 * Exercises NotesV3FormBuilderActivity under Robolectric for the note kinds it serves: visit
 * notes, screenings, infection reports, the plan of care and problem areas. Each test signs in
 * through the local signedIn(), which also clears saved local answers. It then seeds a form
 * schema, model schema and answers in the server store under keys for that kind, opens the
 * activity and taps the General section open with tapRow. Most tests splice extra elements into
 * the base schema, drive the form, and check the server store, the locally changed answers,
 * toasts, dialogs or started intents. settle and await poll while running the main looper, and
 * await dumps the view tree when a wait fails.
 */
package com.dalmefen.hospice.screen.formbuilder

import com.dalmefen.hospice.screen.dashboard.signedIn as sessionSignedIn
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.service.database.interfaces.IElementHelper
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.service.enums.EnumsSyncWorker
import com.dalmefen.hospice.util.RealmElementConverter
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import android.content.DialogInterface
import org.junit.Assert.assertFalse
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.screen.formbuilder.complete_note.CompleteNoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController

/** A tall phone screen, so a section's rows all fit on it. */
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner::class)
class NotesV3FormBuilderActivityTest : AppTest() {

    /**
     * Holds the sequence "inputType":"text"} once, after the narrative input; tests replace it
     * with itself plus extra elements, which puts them beside narrative inside General, and
     * String.replace does not rescan what it inserts.
     */
    private val schema = """{"name":"RN Visit","elements":[{"name":"visit","label":"Visit","elementType":"grouping","groupingType":"tab",
        "elements":[{"name":"general","label":"General","elementType":"grouping","groupingType":"section",
        "elements":[{"name":"narrative","label":"Narrative","elementType":"input","inputType":"text"}]}]}]}"""
    /**
     * Declares only narrative, so elements spliced in by other tests have no property here unless
     * a test supplies its own model schema.
     */
    private val modelSchema = """{"name":"RN Visit","properties":[{"name":"narrative","label":"Narrative","dataType":"string"}],
        "referenceTypes":[],"optionTypes":[]}"""

    /**
     * Shares its name with the dashboard helper, which is why that one is imported under another
     * name and called from here.
     */
    private fun signedIn() {
        // Sends android.util.Log output to standard out for failing tests.
        org.robolectric.shadows.ShadowLog.stream = System.out
        sessionSignedIn()
        // The app's local answers outlive a test in this JVM; each test starts with none.
        listOf("t1", "s1", "i1").forEach { koin<IElementHelper>().deleteSavedElements(it) }
    }

    /** The narrative is required (checked on the device); "consent" is required too but not on the form (the server checks it). */
    private val requiredModelSchema = """{"name":"RN Visit","properties":[
        {"name":"narrative","label":"Narrative","dataType":"string","validations":[{"validationType":"required","message":"Narrative is required","isWarning":false}]},
        {"name":"consent","label":"Consent","dataType":"string","validations":[{"validationType":"required","message":"Consent is required","isWarning":false}]}],
        "referenceTypes":[],"optionTypes":[]}"""

    /**
     * Seeds the three visit-note documents under the task id; by default the narrative answer is
     * Stable. and the model schema has no rules.
     */
    private fun putNote(taskId: String, model: String = """{"narrative":"Stable."}""", modelSchema: String = this.modelSchema) {
        servers.store.putDoc("documentFormSchemas", taskId, schema)
        servers.store.putDoc("documentModelSchemas", taskId, modelSchema)
        servers.store.putDoc("documentAnswers", taskId, model)
    }

    /**
     * Returns the controller after setup() with no section opened, for tests that need the
     * fragment or a different start.
     */
    private fun open(visit: Visit): ActivityController<NotesV3FormBuilderActivity> =
        Robolectric.buildActivity(
            NotesV3FormBuilderActivity::class.java,
            NotesV3FormBuilderActivity.newIntent(
                org.robolectric.RuntimeEnvironment.getApplication(),
                Bundle().apply { putParcelable("Visit", visit) },
            ),
        ).setup()

    /**
     * Collects texts depth first with hidden views included, unlike View.texts() from the
     * dashboard package, which skips views that are not visible.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * AutoCompleteTextView is an EditText, so lookups are returned too; the staff and template
     * tests pick them out by type.
     */
    private fun edits(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { edits(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first CheckBox, depth first, whose text equals the label, or null.
     */
    private fun box(view: View, label: String): android.widget.CheckBox? = when {
        view is android.widget.CheckBox && view.text.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { box(view.getChildAt(it), label) }
        else -> null
    }

    /** Opens note t1 and types [text] into its narrative field, as the person does (focus, type, leave). */
    private fun openAndEdit(text: String): NotesV3FormBuilderActivity {
        signedIn()
        putNote("t1")
        val activity = openSection(Visit(id = "t1", taskName = "RN Visit", patientId = "pt1", taskType = "Task"))
        // Waits for the loaded answer so the edit replaces it instead of racing the load.
        activity.await { edits(activity.container()).any { it.text.toString() == "Stable." } }
        edits(activity.container()).first { it.text.toString() == "Stable." }.apply {
            requestFocus()
            setText(text)
            clearFocus()
        }
        return activity
    }

    /**
     * The answers the local element helper marks as changed for t1, as a map; empty after a save
     * or a discard.
     */
    private fun changedAnswers(): Map<String, Any?> =
        koin<RealmElementConverter>().convertRealmElementsToMap(koin<IElementHelper>().getChangedElements("t1"))

    /**
     * The cast fails when the latest dialog is not an AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** The view tree, one line a view, for a failure message. */
    private fun dump(view: View, depth: Int = 0): String {
        // Only positive ids are looked up, and runCatching covers ids with no resource entry,
        // leaving the name blank.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val line = "  ".repeat(depth) + view.javaClass.simpleName + " " + id + " v=" + view.visibility + " h=" + view.height +
            (if (view is androidx.recyclerview.widget.RecyclerView) " items=" + view.adapter?.itemCount else "") +
            (if (view is TextView) " '" + view.text + "' hint='" + view.hint + "'" else "") + "\n"
        return line + if (view is ViewGroup) (0 until view.childCount).joinToString("") { dump(view.getChildAt(it), depth + 1) } else ""
    }

    /** waitUntil that also lets the main looper's clock run, so posted frames (layout of new list rows) happen. */
    private fun settle(done: () -> Boolean) = waitUntil { ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS); done() }

    /**
     * The same poll as settle, but a failed wait becomes an AssertionError carrying the whole
     * window's view tree.
     */
    private fun NotesV3FormBuilderActivity.await(done: () -> Boolean) =
        try { settle(done) } catch (e: IllegalStateException) { throw AssertionError(dump(window.decorView), e) }

    /** Taps the form's list row that shows [label] (a section header opens its section). */
    private fun NotesV3FormBuilderActivity.tapRow(label: String) {
        // Waits until the label is on screen, since section rows arrive after the schema loads.
        await { texts(container()).contains(label) }
        fun find(v: View): View? = when {
            // A direct child of a RecyclerView is a list row; the first row with the label
            // anywhere inside it is the one clicked, not the label view itself.
            v.parent is androidx.recyclerview.widget.RecyclerView && texts(v).contains(label) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        find(container())!!.performClick()
    }

    /** Opens [visit] and its "General" section. */
    private fun openSection(visit: Visit): NotesV3FormBuilderActivity =
        open(visit).get().apply { tapRow("General") }

    /**
     * The !! fails fast when the layout has no form container.
     */
    private fun NotesV3FormBuilderActivity.container(): ViewGroup = findViewById(R.id.formBuilderContainer)!!

    @Test
    fun `a visit note opens with its schema and answers from the server`() {
        signedIn()
        putNote("t1")
        // The answer appears only once the General section is open, which openSection does.
        val activity = openSection(Visit(id = "t1", taskName = "RN Visit", patientId = "pt1", taskType = "Task"))
        activity.await { texts(activity.container()).contains("Stable.") }
    }

    @Test
    fun `an edited answer is kept on the device for the visit`() {
        openAndEdit("Stable. Pain controlled.")
        // The edit lands in the local changed set under the narrative name before any save.
        assertEquals("Stable. Pain controlled.", changedAnswers()["narrative"])
    }

    @Test
    fun `save sends the changed answers to the server and says so`() {
        val activity = openAndEdit("Comfortable")
        // A save sends the changes and clears the local set; a second save has nothing to send, so
        // it only toasts.
        activity.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "Note saved successfully" }
        assertEquals("Comfortable", servers.store.doc("documentAnswers", "t1")!!.asJsonObject["narrative"].asString)
        assertTrue(changedAnswers().isEmpty())

        activity.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "No changes to save" }
    }

    @Test
    fun `back with unsaved changes warns, and discarding drops them and closes the note`() {
        val activity = openAndEdit("Restless")
        // Back with changes raises the warning; its negative button discards.
        activity.onBackPressed()
        val dialog = latestDialog()
        assertEquals(activity.getString(R.string.exit_without_saving_warning), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle { activity.isFinishing }
        assertTrue(changedAnswers().isEmpty())
        // The server copy keeps the original answer, so discarding sent nothing.
        assertEquals("Stable.", servers.store.doc("documentAnswers", "t1")!!.asJsonObject["narrative"].asString)
    }

    @Test
    fun `complete with a missing answer starts the error navigator`() {
        signedIn()
        // Narrative is empty and required, while consent is required but has no field on the form.
        putNote("t1", model = """{"narrative":""}""", modelSchema = requiredModelSchema)
        val activity = openSection(Visit(id = "t1", taskName = "RN Visit", patientId = "pt1", taskType = "Task"))
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        // Only narrative is counted: position 1/1 and a count of 1, not 2, since consent is left
        // to the server.
        settle { activity.findViewById<TextView>(R.id.errorPosition)!!.text.toString() == "1/1" }
        assertEquals("1", activity.findViewById<TextView>(R.id.errorCount)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorNavigator)!!.visibility)
    }

    @Test
    fun `complete checks the saved note on the server - its errors are shown, a valid note goes on to completion`() {
        signedIn()
        // Narrative is filled, so the device finds no error and the server's check decides.
        putNote("t1", model = """{"narrative":"Stable."}""", modelSchema = requiredModelSchema)
        val activity = openSection(Visit(id = "t1", taskName = "RN Visit", patientId = "pt1", taskType = "Task"))
        activity.await { texts(activity.container()).contains("Stable.") }
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        settle { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // The server's message for the missing consent shows in a dialog; its positive button
        // dismisses it.
        assertEquals("Consent is required", latestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server copy gets the consent answer directly, so the next check passes and
        // CompleteNoteActivity starts with the task id.
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","consent":"yes"}""")
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        var next: android.content.Intent? = null
        settle { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(CompleteNoteActivity::class.java.name, next!!.component!!.className)
        assertEquals("t1", next!!.getStringExtra("taskId"))
    }

    private fun NotesV3FormBuilderActivity.type(old: String, new: String) {
        // Waits for a field showing the old value, then replaces it the way a person would: focus,
        // type, leave.
        await { edits(container()).any { it.text.toString() == old } }
        edits(container()).first { it.text.toString() == old }.apply {
            requestFocus()
            setText(new)
            clearFocus()
        }
    }

    /**
     * A Visit for patient pt1 whose task type picks the note kind.
     */
    private fun visit(id: String, type: String) = Visit(id = id, taskName = "RN Visit", patientId = "pt1", taskType = type)

    @Test
    fun `a screening is signed, not saved - the answers go to the screening and the form closes, the menu links to the CDC`() {
        signedIn()
        servers.store.putDoc("screeningFormSchemas", "s1", schema)
        servers.store.putDoc("screeningModelSchemas", "s1", modelSchema)
        // Screening documents sit under screening keys for the screening id.
        servers.store.putDoc("screeningAnswers", "s1", """{"narrative":"Stable."}""")
        val activity = openSection(visit("s1", "Screening"))
        // Screenings have no save, and the complete button reads as a sign button.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.saveButton)!!.visibility)
        assertEquals(activity.getString(R.string.sign_screening), activity.findViewById<TextView>(R.id.completeButton)!!.text.toString())

        // The menu item starts a view intent for a CDC web page, checked only by its address
        // prefix.
        org.robolectric.Shadows.shadowOf(activity).clickMenuItem(R.id.action_cdc_resource)
        assertTrue(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.dataString!!.startsWith("https://www.cdc.gov/"))

        activity.type("Stable.", "No symptoms")
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        // Signing sends the answers to the screening and closes the form.
        settle { activity.isFinishing }
        assertEquals("No symptoms", servers.store.doc("screeningAnswers", "s1")!!.asJsonObject["narrative"].asString)
    }

    @Test
    fun `an infection report loads and saves through the infection endpoints`() {
        signedIn()
        // Infection reports use their own keys; a save writes the edit to infectionAnswers.
        servers.store.putDoc("infectionFormSchemas", "i1", schema)
        servers.store.putDoc("infectionModelSchemas", "i1", modelSchema)
        servers.store.putDoc("infectionAnswers", "i1", """{"narrative":"Stable."}""")
        val activity = openSection(visit("i1", "Infection"))
        activity.type("Stable.", "MRSA isolated")
        activity.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "Note saved successfully" }
        assertEquals("MRSA isolated", servers.store.doc("infectionAnswers", "i1")!!.asJsonObject["narrative"].asString)
    }

    @Test
    fun `the comprehensive plan of care opens read-only with the patient's answers`() {
        signedIn()
        // Answers for the plan of care are keyed by the patient id pt1 rather than the task id,
        // and the schema is renamed to the plan's name.
        servers.store.putDoc("pocFormSchemas", "", schema.replace("\"RN Visit\"", "\"Comprehensive Plan of Care\""))
        servers.store.putDoc("pocModelSchemas", "", modelSchema)
        servers.store.putDoc("pocAnswers", "pt1", """{"narrative":"Pain managed"}""")
        // planOfCareIntent opens the plan for the visit's patient without a section, so the test
        // taps General itself.
        val activity = Robolectric.buildActivity(NotesV3FormBuilderActivity::class.java,
            NotesV3FormBuilderActivity.planOfCareIntent(org.robolectric.RuntimeEnvironment.getApplication(), visit("t1", "Task"))).setup().get()
        activity.tapRow("General")
        activity.await { texts(activity.container()).contains("Pain managed") }
        // Read-only: both buttons are gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.saveButton)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.completeButton)!!.visibility)
    }

    @Test
    fun `a problem area is completed only with changes, then the form closes`() {
        signedIn()
        servers.store.putDoc("problemAreaFormSchemas", "a1", schema)
        servers.store.putDoc("problemAreaModelSchemas", "a1", modelSchema)
        // Problem-area answers are keyed by area id and patient id joined by a slash, here a1/pt1.
        servers.store.putDoc("problemAreaAnswers", "a1/pt1", """{"narrative":"Stable."}""")
        servers.store.put("problemAreas", """{"id":"a1","name":"Pain","isCompleted":false}""")
        val activity = Robolectric.buildActivity(NotesV3FormBuilderActivity::class.java,
            NotesV3FormBuilderActivity.problemAreasIntent(org.robolectric.RuntimeEnvironment.getApplication(), visit("t1", "Task"), "a1")).setup().get()
        activity.tapRow("General")
        // In this mode the save button reads cancel.
        assertEquals(activity.getString(R.string.cancel), activity.findViewById<TextView>(R.id.saveButton)!!.text.toString())

        // Completing with nothing changed only toasts; after an edit it marks the problem area
        // completed on the server and closes.
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "No changes to save" }

        activity.type("Stable.", "Pain 2/10")
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        settle { activity.isFinishing }
        assertEquals(true, servers.store.get("problemAreas", "a1")!!["isCompleted"].asBoolean)
    }

    /** A note whose "General" section holds the narrative and one button per (label, behavior JSON). */
    private fun putNoteWithButtons(taskId: String, model: String, vararg buttons: Pair<String, String>) {
        // Each pair becomes a button element named by its lowercased label plus Button, so Plan of
        // care gives "plan of careButton"; the leading comma joins each onto the element list.
        val elements = buttons.joinToString("") { (label, behavior) ->
            """,{"name":"${label.lowercase()}Button","label":"$label","elementType":"input","inputType":"button","behaviors":[$behavior]}"""
        }
        // The replace appends the buttons right after the narrative input inside General.
        servers.store.putDoc("documentFormSchemas", taskId, schema.replace(
            """"inputType":"text"}""", """"inputType":"text"}$elements"""))
        servers.store.putDoc("documentModelSchemas", taskId, modelSchema)
        servers.store.putDoc("documentAnswers", taskId, model)
    }

    private fun NotesV3FormBuilderActivity.tapButton(label: String) {
        // The first Button, depth first, whose text equals the label; await waits until it is
        // bound.
        fun find(v: View): android.widget.Button? = when {
            v is android.widget.Button && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        await { find(container()) != null }
        find(container())!!.performClick()
    }

    @Test
    fun `goals and interventions picked for the plan of care are appended to the note and saved`() {
        signedIn()
        // The note starts with progress text ending in a space and an empty teaching narrative.
        putNoteWithButtons("t1", """{"narrative":"Stable.","patientProgressTowardsGoals":"Progressing. ","responseToTeachingCareNarrative":""}""",
            "Plan of care" to """{"behaviorType":"navigation","component":"plan-of-care-profile"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.tapButton("Plan of care")
        // The button starts the navigation activity for a result, carrying the patient id.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(com.dalmefen.hospice.screen.formbuildernavigation.FormBuilderNavigationActivity::class.java.name, started.intent.component!!.className)
        assertEquals("pt1", started.intent.getStringExtra("PatientId"))

        // The result names the plan of care button and carries the picked goals and interventions.
        org.robolectric.Shadows.shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("navigate_to_component_type", "planofCareDocumentButton")
                .putExtra("goals_extra_key", "Pain goal met.").putExtra("interventions_extra_key", "Taught breathing."))
        // Goals are appended to the existing text, "Progressing. " plus "Pain goal met." giving
        // "Progressing. Pain goal met.", and interventions fill the teaching narrative; both are
        // read from the server, so the note was saved.
        settle { servers.store.doc("documentAnswers", "t1")!!.asJsonObject.has("responseToTeachingCareNarrative") &&
            servers.store.doc("documentAnswers", "t1")!!.asJsonObject["patientProgressTowardsGoals"].asString == "Progressing. Pain goal met." }
        assertEquals("Taught breathing.", servers.store.doc("documentAnswers", "t1")!!.asJsonObject["responseToTeachingCareNarrative"].asString)
    }

    @Test
    fun `form buttons open the screens they name`() {
        signedIn()
        putNoteWithButtons("t1", """{"narrative":"Stable."}""",
            "Consents" to """{"behaviorType":"navigation","component":"consent-tracking"}""",
            "Symptoms" to """{"behaviorType":"navigation","component":"symptom-ratings"}""")
        val activity = openSection(visit("t1", "Task"))
        // consent-tracking opens the consent list for the visit's patient; symptom-ratings opens
        // the ratings screen.
        activity.tapButton("Consents")
        val consents = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity::class.java.name, consents.component!!.className)
        assertEquals("pt1", consents.getStringExtra("PatientId"))
        activity.tapButton("Symptoms")
        assertEquals(com.dalmefen.hospice.screen.symptomsratings.SymptomsRatingsActivity::class.java.name,
            org.robolectric.Shadows.shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun `a sub-visit button creates the task on the server and opens its note`() {
        signedIn()
        // The behavior names a discipline task by meta id; the taskTypes entry with that metaId is
        // the type the new task uses.
        putNoteWithButtons("t1", """{"narrative":"Stable."}""",
            "Aide visit" to """{"behaviorType":"createdocument","disciplineTaskId":"meta-aide"}""")
        servers.store.put("taskTypes", """{"id":"ct-aide","name":"Aide Visit","metaId":"meta-aide","isIncludedInFrequency":true,"isPrn":false}""")
        // The current task on the server, with a payer; the created task is the one whose id
        // matches the Visit handed to the next screen.
        servers.store.put("tasks", """{"id":"t1","taskName":"RN Visit","patientId":"pt1","patientPayerId":"pay1"}""")
        val activity = openSection(Visit(id = "t1", taskName = "RN Visit", patientId = "pt1", taskType = "Task", startDate = "2026-12-01T09:00:00"))
        activity.tapButton("Aide visit")
        var next: android.content.Intent? = null
        settle { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        val subVisit = next!!.getParcelableExtra<Visit>("Visit")!!
        assertEquals("Aide Visit", subVisit.taskName)
        val created = servers.store.list("tasks").first { it["id"].asString == subVisit.id }
        // The created task may hold the type id under taskId or customTaskId; either passes.
        assertEquals("ct-aide", created["taskId"]?.asString ?: created["customTaskId"]?.asString)
    }

    @Test
    fun `the linked aide plan of care opens read-only`() {
        signedIn()
        // associatedNoteId links this note to task poc7, which the button opens with read_only
        // set.
        putNoteWithButtons("t1", """{"narrative":"Stable.","associatedNoteId":"poc7"}""",
            "Aide POC" to """{"behaviorType":"navigation","component":"hospice-aide-plan-of-care"}""")
        servers.store.put("tasks", """{"id":"poc7","taskName":"Aide POC","patientId":"pt1","status":"Completed"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.tapButton("Aide POC")
        var next: android.content.Intent? = null
        settle { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals("poc7", next!!.getParcelableExtra<Visit>("Visit")!!.id)
        assertTrue(next!!.getBooleanExtra("read_only", false))
    }

    @Test
    fun `typing in a staff lookup lists the matching users from the server`() {
        signedIn()
        servers.store.put("users", """{"id":"u2","email":"carla@hospice.example","firstName":"Carla","lastName":"Diaz"}""")
        // A single-select dropdown whose get behavior names employees; its suggestions come from
        // server users.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"aide","label":"Aide","elementType":"input","inputType":"single-select-get-dropdown",
            "behaviors":[{"behaviorType":"get","component":"employees"}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","aide":""}""")
        val activity = openSection(visit("t1", "Task"))
        // The lookup is the only AutoCompleteTextView on this form.
        activity.await { edits(activity.container()).any { it is android.widget.AutoCompleteTextView } }
        val lookup = edits(activity.container()).first { it is android.widget.AutoCompleteTextView } as android.widget.AutoCompleteTextView
        lookup.requestFocus()
        // Typing a first name fetches matches, shown as first and last name.
        lookup.setText("Carla")
        activity.await { (lookup.adapter?.count ?: 0) > 0 }
        assertEquals("Carla Diaz", lookup.adapter.getItem(0).toString())
    }

    @Test
    fun `a template, the patient's benefit period and a synced enum are picked in the note and saved`() {
        signedIn()
        servers.store.put("templates", """{"id":"tpl-2","name":"Comfort and family","description":"Family at bedside; comfort measures reviewed."}""")
        servers.store.put("benefitPeriods", """{"id":"bp1","patientId":"pt1","benefitPeriodNumber":1,"startDate":"2026-11-01T00:00:00","endDate":"2027-01-29T00:00:00"}""")
        servers.store.putDoc("enums", "codeStatus", """[{"name":"Full code","value":1},{"name":"Do not resuscitate","value":2}]""")
        // The worker copies the enum list into the local database; waiting for two entries makes
        // sure the form will find them.
        EnumsSyncWorker.scheduleEnumsSyncWork(org.robolectric.RuntimeEnvironment.getApplication())
        waitUntil { koin<IHospiceDatabase>().getEnums("codeStatus").size == 2 }
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"plan","label":"Plan","elementType":"input","inputType":"template"},
            {"name":"benefitPeriod","label":"Benefit period","elementType":"input","inputType":"single-select-get-all"},
            {"name":"codeStatus","label":"Code status","elementType":"input","inputType":"single-select-get-all",
            "behaviors":[{"behaviorType":"get","component":"enum","action":"codeStatus"}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","plan":"","benefitPeriod":"","codeStatus":""}""")
        val activity = openSection(visit("t1", "Task"))

        activity.await { edits(activity.container()).any { it is AutoCompleteTextView } }
        // The first AutoCompleteTextView is the template field, the first lookup after narrative.
        val lookup = edits(activity.container()).first { it is AutoCompleteTextView } as AutoCompleteTextView
        lookup.requestFocus()
        lookup.setText("Comfort")
        activity.await { (lookup.adapter?.count ?: 0) > 0 }
        assertEquals("Comfort and family", lookup.adapter.getItem(0).toString())
        // Calls the item listener for position 0 directly, picking the first suggestion without a
        // popup.
        lookup.onItemClickListener.onItemClick(null, null, 0, 0)
        // The benefit period shows as a button labelled with its start and end dates in
        // month/day/year form; tapping picks it.
        activity.tapButton("11/01/2026 - 01/29/2027")
        activity.tapButton("Do not resuscitate")

        activity.findViewById<View>(R.id.saveButton)!!.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "Note saved successfully" }
        // Saved values: the template's description text, the benefit period's id, and the enum's
        // value 2 as a string.
        val saved = servers.store.doc("documentAnswers", "t1")!!.asJsonObject
        assertEquals("Family at bedside; comfort measures reviewed.", saved["plan"].asString)
        assertEquals("bp1", saved["benefitPeriod"].asString)
        assertEquals("2", saved["codeStatus"].asString)
    }

    @Test
    fun `an afternoon time after the one it may not pass is an error`() {
        signedIn()
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"arrived","label":"Arrived","elementType":"input","inputType":"time"},
            {"name":"left","label":"Left","elementType":"input","inputType":"time"}"""))
        // timeisnotafter on left against arrived: 11:00 AM and 1:30 PM must compare as 11:00 and
        // 13:30, so left is after arrived and one error shows; read without PM, 1:30 would fall
        // before 11:00 and give none.
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"RN Visit","referenceTypes":[],"optionTypes":[],"properties":[
            {"name":"left","label":"Left","dataType":"string","validations":[{"validationType":"timeisnotafter","targetName":"arrived","message":"Left after arrival","isWarning":false}]}]}""")
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","arrived":"11:00 AM","left":"1:30 PM"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        settle { activity.findViewById<TextView>(R.id.errorCount)!!.text.toString() == "1" }
    }

    @Test
    fun `a question shown for some answers of another shows when that answer is any of them`() {
        signedIn()
        // hasvalue with values [1,2]: the pain answer is the string "2", so the number 2 must
        // match it for Pain plan to show.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"pain","label":"Pain","elementType":"input","inputType":"text"},
            {"name":"painPlan","label":"Pain plan","elementType":"input","inputType":"text",
            "valueDependencies":[{"targetName":"pain","dependencyType":"hasvalue","values":[1,2]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","pain":"2","painPlan":"Repositioned"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { texts(activity.container()).contains("Repositioned") }
    }

    @Test
    fun `the model schema's rules decide what the error navigator counts - required, pattern and length fail, a warning and a passing rule don't`() {
        signedIn()
        fun field(name: String) = """{"name":"$name","label":"$name","elementType":"input","inputType":"text"}"""
        fun rule(name: String, rule: String) = """{"name":"$name","label":"$name","dataType":"string","validations":[$rule]}"""
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},${field("phone")},${field("code")},${field("mood")},${field("zip")}"""))
        // Three rules fail: narrative empty while required, phone "12" not three digits, dash,
        // four digits, and code "ABCD" over 3 characters; mood is empty but only a warning, and
        // zip "12345" passes, so the count is 3. The doubled backslashes survive the raw string
        // and JSON turns each pair into one, giving \d.
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"RN Visit","referenceTypes":[],"optionTypes":[],"properties":[
            ${rule("narrative", """{"validationType":"required","message":"Narrative is required","isWarning":false}""")},
            ${rule("phone", """{"validationType":"regex","pattern":"^\\d{3}-\\d{4}$","message":"Phone like 555-1234","isWarning":false}""")},
            ${rule("code", """{"validationType":"maxtextlength","maxLength":3,"message":"At most 3","isWarning":false}""")},
            ${rule("mood", """{"validationType":"required","message":"Mood is advised","isWarning":true}""")},
            ${rule("zip", """{"validationType":"regex","pattern":"^\\d{5}$","message":"Five digits","isWarning":false}""")}]}""")
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"","phone":"12","code":"ABCD","mood":"","zip":"12345"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        settle { activity.findViewById<TextView>(R.id.errorCount)!!.text.toString() == "3" }
        assertEquals("1/3", activity.findViewById<TextView>(R.id.errorPosition)!!.text.toString())
    }

    @Test
    fun `a score table counts only the option picked last in a question`() {
        signedIn()
        // Mild scores 1 and Severe 3; picking Severe after Mild must show 3, not their sum 4, and
        // leave Mild unchecked.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"pain","label":"Pain","elementType":"input","inputType":"score-table-input",
            "behaviors":[{"severity":"Low","minimum":0,"maximum":2}],"questions":[{"name":"q1","label":"Q1","elementType":"input",
            "inputType":"single-select","options":[{"name":"mild","label":"Mild","value":"mild","score":"1","elementType":"option"},
            {"name":"severe","label":"Severe","value":"severe","score":"3","elementType":"option"}]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","q1":""}""")
        val activity = openSection(visit("t1", "Task"))
        fun radio(label: String, v: View = activity.container()): android.widget.RadioButton? = when {
            v is android.widget.RadioButton && v.text.toString() == label -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { radio(label, v.getChildAt(it)) }
            else -> null
        }
        activity.await { radio("Severe") != null }
        radio("Mild")!!.performClick()
        settle { texts(activity.container()).contains("Score: 1") }
        radio("Severe")!!.performClick()
        settle { texts(activity.container()).contains("Score: 3") }
        assertFalse(radio("Mild")!!.isChecked)
    }

    @Test
    fun `a hidden field scores a decimal answer by its ranges`() {
        signedIn()
        // The scorerange behavior reads weight, an answer with no field; 7.5 lies within 6 to 10,
        // so the hidden field gets 12.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"weightScore","label":"Weight score","elementType":"input","inputType":"hidden",
            "behaviors":[{"behaviorType":"scorerange","targetName":"weight","scoreCalculations":[{"minimum":6,"maximum":10,"score":"12"}]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","weight":"7.5","weightScore":""}""")
        val activity = openSection(visit("t1", "Task"))
        // The hidden field is still an EditText in the tree, so its value is found among them.
        activity.await { edits(activity.container()).any { it.text.toString() == "12" } }
    }

    @Test
    fun `a multi-select with an empty behavior list shows its options`() {
        signedIn()
        // An empty behaviors array must not stop the options from showing.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"aids","label":"Aids","elementType":"input","inputType":"multi-select","behaviors":[],
            "options":[{"name":"cane","label":"Cane","value":"cane","elementType":"option"}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","aids":[]}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { texts(activity.container()).contains("Cane") }
    }

    @Test
    fun `a schema loaded after one whose tab was selected opens its own tab`() {
        signedIn()
        // The base schema ends with ]}]}]}, closing section, tab and root; the replacement closes
        // section and tab, adds a second tab Extra with an empty More section, then closes root.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace("]}]}]}", """]}]},{"name":"extra","label":"Extra","elementType":"grouping","groupingType":"tab",
            "elements":[{"name":"more","label":"More","elementType":"grouping","groupingType":"section","elements":[]}]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable."}""")
        val activity = open(visit("t1", "Task")).get()
        activity.await { texts(activity.container()).contains("General") }
        // The form viewer is found by tag and cast to the library's fragment type.
        val form = activity.supportFragmentManager.findFragmentByTag("FormViewerFragment")
            as com.dalmefen.notesv3library.common.screen.form.FormViewerFragment
        // Loads a second schema with a different tab name and section label after the first was
        // shown; its Care plan section must appear.
        form.loadSchema(com.google.gson.Gson().fromJson(schema.replace("\"visit\"", "\"care\"").replace("\"General\"", "\"Care plan\""),
            com.dalmefen.notesv3library.common.model.notes.formschema.Schema::class.java))
        activity.await { texts(activity.container()).contains("Care plan") }
    }

    @Test
    fun `checking that all of an empty multi-select's options are picked leaves its answer empty`() {
        signedIn()
        fun multiSelect(name: String, suffix: String) = """{"name":"$name","label":"$name","elementType":"input","inputType":"multi-select",
            "options":[{"name":"cane$suffix","label":"Cane $suffix","value":"cane","elementType":"option"},
            {"name":"walker$suffix","label":"Walker $suffix","value":"walker","elementType":"option"}]}"""
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},${multiSelect("aidsUsed", "used")},${multiSelect("aidsOwned", "owned")}"""))
        // requiredall on aidsUsed with dependency aidsOwned, whose option type lists cane and
        // walker.
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"RN Visit","referenceTypes":[],
            "optionTypes":[{"name":"aidsOwned","values":["cane","walker"]}],"properties":[{"name":"aidsUsed","label":"aidsUsed","dataType":"string",
            "validations":[{"validationType":"requiredall","dependencyName":"aidsOwned","message":"Pick all aids","isWarning":false}]}]}""")
        // aidsUsed has both picked and aidsOwned none; checking the rule must not tick aidsOwned's
        // boxes.
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","aidsUsed":["cane","walker"],"aidsOwned":[]}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { box(activity.container(), "Walker owned") != null }
        assertFalse(box(activity.container(), "Cane owned")!!.isChecked || box(activity.container(), "Walker owned")!!.isChecked)
    }

    @Test
    fun `a requiredif rule with no values on a multi-select target lets a note complete`() {
        signedIn()
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"aids","label":"Aids","elementType":"input","inputType":"multi-select",
            "options":[{"name":"cane","label":"Cane","value":"cane","elementType":"option"}]}"""))
        // requiredif targets aids with no values list; with cane picked and narrative filled,
        // complete goes through to CompleteNoteActivity.
        servers.store.putDoc("documentModelSchemas", "t1", """{"name":"RN Visit","referenceTypes":[],"optionTypes":[],"properties":[
            {"name":"aids","label":"Aids","dataType":"array"},
            {"name":"narrative","label":"Narrative","dataType":"string","validations":[{"validationType":"requiredif","targetName":"aids","message":"Narrative needed","isWarning":false}]}]}""")
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","aids":["cane"]}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { texts(activity.container()).contains("Cane") }
        activity.findViewById<View>(R.id.completeButton)!!.performClick()
        var next: android.content.Intent? = null
        settle { org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(CompleteNoteActivity::class.java.name, next!!.component!!.className)
    }

    @Test
    fun `a read-only note keeps a multi-select read-only when its readonlyif target is empty`() {
        signedIn()
        // readonlyif names noAids, which has no answer; the read_only extra must keep the box
        // disabled anyway.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"aids","label":"Aids","elementType":"input","inputType":"multi-select",
            "behaviors":[{"behaviorType":"readonlyif","targetName":"noAids"}],
            "options":[{"name":"cane","label":"Cane","value":"cane","elementType":"option"}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","aids":["cane"]}""")
        val activity = Robolectric.buildActivity(NotesV3FormBuilderActivity::class.java, NotesV3FormBuilderActivity.newIntent(
            org.robolectric.RuntimeEnvironment.getApplication(),
            Bundle().apply { putParcelable("Visit", visit("t1", "Task")); putBoolean("read_only", true) })).setup().get()
        activity.tapRow("General")
        activity.await { box(activity.container(), "Cane") != null }
        assertFalse(box(activity.container(), "Cane")!!.isEnabled)
    }

    @Test
    fun `a question shown for an answer of 1 stays hidden when the answer is 10`() {
        signedIn()
        // hasvalue with 1 only: the answer "10" must not match, so Pain plan stays hidden.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"pain","label":"Pain","elementType":"input","inputType":"text"},
            {"name":"painPlan","label":"Pain plan","elementType":"input","inputType":"text",
            "valueDependencies":[{"targetName":"pain","dependencyType":"hasvalue","values":[1]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","pain":"10","painPlan":"Repositioned"}""")
        val activity = openSection(visit("t1", "Task"))
        // Waiting for 10 first means the hidden check runs after the section is bound.
        activity.await { texts(activity.container()).contains("10") }
        assertFalse(texts(activity.container()).contains("Repositioned"))
    }

    @Test
    fun `a list group's other options stay shown while its template is hidden`() {
        signedIn()
        // Only the Medication template depends on onMeds being 1; with "0" it hides, while Other
        // and its note still show.
        servers.store.putDoc("documentFormSchemas", "t1", schema.replace(""""inputType":"text"}""",
            """"inputType":"text"},{"name":"meds","label":"Medications","elementType":"input","inputType":"list-group","options":[
            {"name":"med","label":"Medication","elementType":"grouping","groupingType":"subsection",
            "valueDependencies":[{"targetName":"onMeds","dependencyType":"hasvalue","values":[1]}],
            "elements":[{"name":"dose","label":"Dose","elementType":"input","inputType":"text"}]},
            {"name":"other","label":"Other","elementType":"grouping","groupingType":"subsection",
            "elements":[{"name":"medNote","label":"Note","elementType":"input","inputType":"text"}]}]}"""))
        servers.store.putDoc("documentModelSchemas", "t1", modelSchema)
        servers.store.putDoc("documentAnswers", "t1", """{"narrative":"Stable.","onMeds":"0","medNote":"Family gives doses"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { texts(activity.container()).contains("Family gives doses") }
    }

    @Test
    fun `a button that clears the first field of the section empties it on screen`() {
        signedIn()
        // cleartargetonvaluechange names narrative; tapping the button empties that field on
        // screen.
        putNoteWithButtons("t1", """{"narrative":"Stable."}""",
            "Clear" to """{"behaviorType":"cleartargetonvaluechange","targetName":"narrative"}""")
        val activity = openSection(visit("t1", "Task"))
        activity.await { edits(activity.container()).any { it.text.toString() == "Stable." } }
        activity.tapButton("Clear")
        activity.await { edits(activity.container()).none { it.text.toString() == "Stable." } }
    }
}
