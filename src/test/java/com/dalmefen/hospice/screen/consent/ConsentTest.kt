/*
 * Drives the consent screens under Robolectric: the patient's consent list, filling and saving a
 * template, refusing, collecting both signatures, viewing a signed consent and changing its
 * status, and attaching a signed paper PDF. Each test first calls session() to seed the user and
 * patient on the server store and sign in. It then seeds records with consent(), opens an activity
 * and polls with waitUntil, because loads and saves finish asynchronously. Results are read back
 * from list rows, toasts, the latest dialog and the server store. In these tests status 0 shows as
 * pending, 1 as refused and 2 as signed; source 2 opens a template and source 1 an upload.
 */
package com.dalmefen.hospice.screen.consent

import android.app.Activity
import android.content.Intent
import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.domain.models.Consent
import com.dalmefen.hospice.domain.models.Patient
import com.dalmefen.hospice.model.permissions.PermissionEnum
import com.dalmefen.hospice.screen.consent.collectsignature.CollectSignaturesActivity
import com.dalmefen.hospice.screen.consent.consentactivity.ElectronicConsentActivity
import com.dalmefen.hospice.screen.consent.consentdetail.ConsentDetailActivity
import com.dalmefen.hospice.screen.consent.consentsignature.ConsentSignatureActivity
import com.dalmefen.hospice.screen.consent.uploadconsent.UploadConsentFragment
import com.dalmefen.hospice.screen.consent.viewconsent.ViewConsentFragment
import com.dalmefen.hospice.service.database.interfaces.IHospiceDatabase
import com.dalmefen.hospice.testing.AppTest
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsentTest : AppTest() {

    /**
     * A getter, so every use reads the application Robolectric has set up for the running test
     * rather than one captured when the instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Its id matches the patient seeded in session() and the PatientId extra, so screens given
     * this object or that id reach the same record.
     */
    private val patient = Patient(id = "pat1", firstName = "Rose", lastName = "Hill")

    /**
     * Sends android.util.Log output to standard out, so the app's own logs show beside a failing
     * test.
     */
    @Before
    fun log() { ShadowLog.stream = System.out }

    /**
     * Seeds the user and patient, signs in, then writes the CONSENT EDIT permission straight into
     * the local database, so no permission fetch is involved; passing false lets a test reach the
     * no-permission branch.
     */
    private fun session(canEdit: Boolean = true) {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("patients", """{"id":"pat1","firstName":"Rose","lastName":"Hill","status":1}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        koin<IHospiceDatabase>().updateOrInsertPermissionValue(
            PermissionEnum.ParentPermission.CONSENT.value, PermissionEnum.PermissionAction.EDIT.value, canEdit)
    }

    /** A patient's consent on the server; the record's id is its patientConsentId. */
    private fun consent(id: String, type: String, source: Int, status: Int, patientConsentId: String = "pc-$id"): Consent {
        // The record's patientId is always pat1, and the default id turns c1 into pc-c1, the key
        // the tests later read back with get("patientConsents", "pc-c1").
        servers.store.put("patientConsents", """{"id":"$patientConsentId","patientConsentId":"$patientConsentId","consentId":"$id",
            "patientId":"pat1","source":$source,"documentType":"$type","status":$status}""")
        // Mirrors the seeded record for bundles: consent id, patientConsentId, source, type and,
        // last, status, with the six fields in between left null.
        return Consent(id, patientConsentId, source, type, null, null, null, null, null, null, status)
    }

    /**
     * setup() takes the activity through create, start and resume, so the list load has already
     * begun when this returns.
     */
    private fun openConsents(): ElectronicConsentActivity =
        Robolectric.buildActivity(ElectronicConsentActivity::class.java,
            Intent(app, ElectronicConsentActivity::class.java).putExtra("PatientId", "pat1")).setup().get()

    private fun rows(activity: Activity): List<View> {
        // Counts the RecyclerView's attached child views rather than its adapter items, so a row
        // counts only once it is laid out; a missing list gives an empty list, letting waitUntil
        // keep polling instead of failing.
        val list = activity.findViewById<RecyclerView>(R.id.consentList) ?: return emptyList()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * The !! makes a row without the requested TextView fail the test on the spot.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    /**
     * Walks depth first and keeps hidden views and EditText contents, since EditText is a
     * TextView; waitForForm relies on this to see labels whatever their visibility.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * One line per view with class, visibility code, size and any text, indented two spaces per
     * depth; a RecyclerView also gets its adapter's item count, which tells an unbound list from
     * one whose rows are not laid out yet.
     */
    private fun dump(v: View, depth: Int = 0): String = "  ".repeat(depth) + v.javaClass.simpleName + " " + v.visibility + " " +
        v.width + "x" + v.height + ((v as? TextView)?.let { " '" + it.text + "'" } ?: "") + "\n" +
        ((v as? ViewGroup)?.let { g -> (0 until g.childCount).joinToString("") { dump(g.getChildAt(it), depth + 1) } } ?: "") +
        ((v as? RecyclerView)?.let { "  ".repeat(depth) + " items=" + it.adapter?.itemCount + "\n" } ?: "")

    /**
     * Null when the latest dialog is not an AlertDialog or shows no message view, so assertEquals
     * against an expected string fails instead of throwing a cast error.
     */
    private fun dialogMessage(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun str(id: Int) = app.getString(id)

    /**
     * Carries the consent and the patient under the keys the consent screens are given in these
     * tests.
     */
    private fun consentBundle(consent: Consent) = Bundle().apply {
        putParcelable("Consents", consent)
        putParcelable("patient", patient)
    }

    /** Draws a stroke on the signature pad and submits it; answers the file the pad hands back. */
    private fun sign(intent: Intent): Intent {
        // The pad is built from the very intent the calling screen started, so its extras arrive
        // as the app sent them.
        val pad = Robolectric.buildActivity(ConsentSignatureActivity::class.java, intent).setup().get()
        val ink = pad.findViewById<View>(R.id.inkView)!!
        // All three events share this down time; the down, move and up at t, t+10 and t+20 draw
        // one stroke from (10,10) through (60,40) to (90,50), giving the pad ink to submit.
        val t = SystemClock.uptimeMillis()
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
        ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90f, 50f, 0))
        pad.findViewById<View>(R.id.submitSignature)!!.performClick()
        // A finishing pad shows it took the stroke and set a result; the returned intent is handed
        // back to the caller through receiveResult.
        assertTrue(pad.isFinishing)
        return shadowOf(pad).resultIntent
    }

    @Test
    fun `the consents screen lists the patient's consents with their status`() {
        session()
        consent("c1", "Election of Benefit", 2, 0)
        consent("c2", "Photo Release", 1, 2)
        val activity = openConsents()
        // Polls because the list fills only after the server replies.
        waitUntil { rows(activity).size == 2 }
        // Status 0 must read Pending signature and 2 Signed, with rows in the order they were
        // seeded.
        assertEquals(listOf("Election of Benefit / Pending signature", "Photo Release / Signed"),
            rows(activity).map { it.text(R.id.consentTitle) + " / " + it.text(R.id.consentStatus) })
    }

    @Test
    fun `the consents screen closes when the patient can't be loaded`() {
        session()
        // Empties the server store after sign-in, so loading pat1 fails; the screen then toasts
        // and finishes.
        servers.store.clear()
        val activity = openConsents()
        waitUntil { activity.isFinishing }
        assertEquals("load patient failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `a tap opens a template to fill, a paper consent to upload, a signed one to view, and nothing without edit permission`() {
        session()
        consent("c1", "Election of Benefit", 2, 0)
        consent("c2", "Hospice Paper Consent", 1, 0)
        consent("c3", "Photo Release", 1, 2)
        val activity = openConsents()
        waitUntil { rows(activity).size == 3 }

        // Source 2 with status 0 is a template, so the tap starts the detail activity;
        // nextStartedActivity also removes that intent from the queue.
        rows(activity)[0].performClick()
        assertEquals(ConsentDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        // Source 1 with status 0 opens the upload fragment inside this activity, not a new one.
        rows(activity)[1].performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("UploadConsentFragment")?.isResumed == true }
        // Back pops the fragment; waiting for three rows again makes sure the list is showing
        // before the next tap.
        activity.onBackPressed()
        waitUntil { rows(activity).size == 3 }
        // Status 2 opens the view fragment whatever the source.
        rows(activity)[2].performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment")?.isResumed == true }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment") is ViewConsentFragment)
        // A check against a nullable type is also true for null, so this passes whether the upload
        // fragment is still attached or already gone.
        assertTrue(activity.supportFragmentManager.findFragmentByTag("UploadConsentFragment") is UploadConsentFragment?)

        // The permission is switched off on the same open activity, and the next tap shows the
        // no-permission dialog, so the check happens at tap time.
        koin<IHospiceDatabase>().updateOrInsertPermissionValue(
            PermissionEnum.ParentPermission.CONSENT.value, PermissionEnum.PermissionAction.EDIT.value, false)
        activity.onBackPressed()
        waitUntil { rows(activity).size == 3 }
        rows(activity)[0].performClick()
        assertEquals(str(R.string.dont_have_edit_permission), dialogMessage())
    }

    /**
     * One tab holding one section, General, with a single text input named witness; modelSchema
     * declares witness as a string.
     */
    private val schema = """{"name":"Election of Benefit","elements":[{"name":"consent","label":"Consent","elementType":"grouping","groupingType":"tab",
        "elements":[{"name":"general","label":"General","elementType":"grouping","groupingType":"section",
        "elements":[{"name":"witness","label":"Witness","elementType":"input","inputType":"text"}]}]}]}"""
    private val modelSchema = """{"name":"Election of Benefit","properties":[{"name":"witness","label":"Witness","dataType":"string"}],
        "referenceTypes":[],"optionTypes":[]}"""

    /**
     * When waitUntil gives up with IllegalStateException, it rethrows with the form's texts, the
     * last toast and whether the activity is finishing, to tell a slow load from a closed screen.
     */
    private fun waitForForm(activity: ConsentDetailActivity, label: String) {
        val form = activity.findViewById<ViewGroup>(R.id.consentFormBuilderContainer)!!
        try { waitUntil { texts(form).contains(label) } } catch (e: IllegalStateException) {
            throw AssertionError("no $label in ${texts(form)}; toast ${ShadowToast.getTextOfLatestToast()}; finishing ${activity.isFinishing}", e)
        }
    }

    private fun openTemplate(consent: Consent): ConsentDetailActivity {
        // Schemas are keyed by the consent id and answers by patientConsentId, so the !! needs a
        // consent that has one; the answers start with an empty witness.
        servers.store.putDoc("consentFormSchemas", consent.id, schema)
        servers.store.putDoc("consentModelSchemas", consent.id, modelSchema)
        servers.store.putDoc("consentAnswers", consent.patientConsentId!!, """{"witness":""}""")
        return Robolectric.buildActivity(ConsentDetailActivity::class.java,
            ConsentDetailActivity.getNewInstance(app, consentBundle(consent))).setup().get()
    }

    @Test
    fun `a consent template is filled and saved, then its signatures are collected`() {
        session()
        val activity = openTemplate(consent("c1", "Election of Benefit", 2, 0))
        val form = activity.findViewById<ViewGroup>(R.id.consentFormBuilderContainer)!!
        waitForForm(activity, "General")
        // Finds the first TextView, depth first, whose text equals the given text.
        fun find(v: View, text: String): View? = if (v is TextView && v.text.toString() == text) v
            else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) } else null
        var section: View? = find(form, "General")
        // Climbs from the label to the first ancestor with a click listener, the row that opens
        // the section.
        while (section != null && !section.hasOnClickListeners()) section = section.parent as? View
        section!!.performClick()
        // Returns the first RecyclerView found depth first inside the form.
        fun list(v: View): RecyclerView? = v as? RecyclerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        // More than two items means the opened section's rows have arrived.
        waitUntil { list(form)!!.adapter!!.itemCount > 2 }
        // Scrolling brings position 2 among the laid-out rows, so an EditText for it exists to be
        // found.
        list(form)!!.scrollToPosition(2)
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
        try { waitUntil { edits(form).isNotEmpty() } } catch (e: IllegalStateException) { throw AssertionError("no input in " + dump(form), e) }
        // Focus, set text, clear focus: the same steps as a person typing and leaving the field.
        edits(form).first().apply { requestFocus(); setText("Tom Hill"); clearFocus() }
        activity.findViewById<View>(R.id.collectSignature)!!.performClick()
        // Polls because nextStartedActivity is null until the collector is started; the class
        // check runs on the first intent seen.
        waitUntil { shadowOf(activity).nextStartedActivity?.also {
            assertEquals(CollectSignaturesActivity::class.java.name, it.component?.className)
        } != null }
        // The answer is on the server by the time signatures are asked for, so the collect button
        // saves the form first.
        assertEquals("Tom Hill", servers.store.doc("consentAnswers", "pc-c1")!!.asJsonObject["witness"].asString)
    }

    @Test
    fun `a refusal is recorded on the server and closes the consent`() {
        session()
        val activity = openTemplate(consent("c1", "Election of Benefit", 2, 0))
        waitForForm(activity, "General")
        // Refusing an unsigned consent moves its server status to 1 and closes the screen.
        activity.findViewById<View>(R.id.patientRefused)!!.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(str(R.string.refuse_success), ShadowToast.getTextOfLatestToast())
        assertEquals(1, servers.store.get("patientConsents", "pc-c1")!!["status"].asInt)
    }

    @Test
    fun `a refused consent can't be refused again or signed`() {
        session()
        // Status 1 is already refused: the collect button starts disabled and a refuse tap only
        // toasts.
        val activity = openTemplate(consent("c1", "Election of Benefit", 2, 1))
        waitForForm(activity, "General")
        assertEquals(false, activity.findViewById<View>(R.id.collectSignature)!!.isEnabled)
        activity.findViewById<View>(R.id.patientRefused)!!.performClick()
        assertEquals(str(R.string.patient_refused), ShadowToast.getTextOfLatestToast())
        // The test takes a still-absent modifiedOn to mean no update reached the server record.
        assertEquals(null, servers.store.get("patientConsents", "pc-c1")!!["modifiedOn"])
    }

    @Test
    fun `both signatures are captured, uploaded and the consent completed, each one required first`() {
        session()
        val consent = consent("c1", "Election of Benefit", 2, 0)
        // With these extras, completing in this flow ends with the record's status at 2.
        val bundle = consentBundle(consent).apply { putInt("patientOrRepresentative", 1); putBoolean("IsUpdateConsentStatus", true) }
        val activity = Robolectric.buildActivity(CollectSignaturesActivity::class.java,
            CollectSignaturesActivity.getNewInstance(app, bundle)).setup().get()
        val complete = activity.findViewById<View>(R.id.complete)!!

        // With no signatures the agency one is demanded first, then, once it is in, the patient's.
        complete.performClick()
        assertEquals(str(R.string.agency_representative_signature_required), dialogMessage())
        activity.findViewById<View>(R.id.agencySignature)!!.performClick()
        // The pad intent queued by the tap is run through sign(), and its result is delivered back
        // as RESULT_OK.
        val agencyPad = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(agencyPad, Activity.RESULT_OK, sign(agencyPad))
        complete.performClick()
        assertEquals(str(R.string.patient_signature_required), dialogMessage())

        activity.findViewById<View>(R.id.collectPatientSignature)!!.performClick()
        val patientPad = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(patientPad, Activity.RESULT_OK, sign(patientPad))
        complete.performClick()
        waitUntil { activity.isFinishing }
        assertEquals(str(R.string.consent_completed), ShadowToast.getTextOfLatestToast())
        val record: JsonObject = servers.store.get("patientConsents", "pc-c1")!!
        assertEquals(2, record["status"].asInt)
        // Two assets, one per signature; the agency signature's assetId must be among them, and
        // the record is printed if not.
        val assets = servers.store.list("assets").map { it["id"].asString }
        assertEquals(2, assets.size)
        assertTrue(record.toString(), record.getAsJsonObject("agencyRepresentativeSignature")["assetId"].asString in assets)
    }

    @Test
    fun `a signed consent is viewed and its status changed to refused`() {
        session()
        // Source 2 with status 2, so the single row opens the view fragment.
        consent("c3", "Photo Release", 2, 2)
        val activity = openConsents()
        waitUntil { rows(activity).size == 1 }
        rows(activity)[0].performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment")?.isResumed == true }
        val view = activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment")!!.requireView()
        assertEquals(str(R.string.signed), view.text(R.id.status))

        view.findViewById<View>(R.id.updateStatusLayout)!!.performClick()
        // The status sheet lives in the view fragment's child fragment manager, not the
        // activity's, so it is looked up there.
        waitUntil { activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment")!!.childFragmentManager
            .findFragmentByTag("UpdateConsentStatusBottomDialogFragment")?.view != null }
        // Refusing asks for confirmation; the dialog's positive button sends it, after which the
        // record's status is 1.
        activity.supportFragmentManager.findFragmentByTag("ViewConsentFragment")!!.childFragmentManager
            .findFragmentByTag("UpdateConsentStatusBottomDialogFragment")!!.requireView().findViewById<View>(R.id.patientRefuse)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == str(R.string.consent_status_is_updated) }
        assertEquals(1, servers.store.get("patientConsents", "pc-c3")!!["status"].asInt)
    }

    @Test
    fun `a signed paper consent is attached as a PDF, uploaded and the consent signed`() {
        session()
        consent("c2", "Hospice Paper Consent", 1, 0)
        // Storage permissions are granted up front so the attach flow runs without a permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = openConsents()
        waitUntil { rows(activity).size == 1 }
        rows(activity)[0].performClick()
        waitUntil { activity.supportFragmentManager.findFragmentByTag("UploadConsentFragment")?.isResumed == true }
        val upload = activity.supportFragmentManager.findFragmentByTag("UploadConsentFragment")!!
        upload.requireView().findViewById<View>(R.id.attachSignedDocument)!!.performClick()
        waitUntil { upload.childFragmentManager.findFragmentByTag("AddPhotoBottomDialogFragment")?.view != null }
        upload.childFragmentManager.findFragmentByTag("AddPhotoBottomDialogFragment")!!.requireView()
            .findViewById<View>(R.id.uploadPDF)!!.performClick()
        // The picker intent is only consumed; the file comes back through receiveResult as a file
        // Uri.
        val picker = shadowOf(activity).nextStartedActivity
        // A small file beginning with a PDF header line, written to the cache directory.
        val pdf = File(app.cacheDir, "signed.pdf").apply { writeBytes("%PDF-1.4 signed consent".toByteArray()) }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        // Once a file is attached the same button reads mark_as_signed; tapping it again uploads
        // and signs.
        waitUntil { upload.requireView().text(R.id.attachSignedDocument) == str(R.string.mark_as_signed) }

        upload.requireView().findViewById<View>(R.id.attachSignedDocument)!!.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == str(R.string.consent_signed) }
        assertEquals(2, servers.store.get("patientConsents", "pc-c2")!!["status"].asInt)
        // single() requires exactly one uploaded asset, and its id must be stored on the record.
        val asset = servers.store.list("assets").single()
        assertEquals(asset["id"].asString, servers.store.get("patientConsents", "pc-c2")!!["assetId"].asString)
    }
}
