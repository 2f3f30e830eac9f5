/*
 * Exercises the task detail edit screen, opened as a schedule row tap opens it. The tests cover
 * saving edited fields, previewing and deleting an attachment, attaching and uploading a document,
 * an upload whose file is gone, a preview surviving recreation, the permission request path and
 * the file size limit. openDetail builds the activity from OpenTaskDetailContract and keeps its
 * controller so a test can recreate it, and page() waits for the nav host to show
 * TaskDetailFragment and returns its root view. attach() walks Attachment > Document and returns a
 * file URI as the picker's result. A preview fragment then appears in the detail fragment's child
 * manager under a tag, and its Next button starts TaskDocumentUploadActivity. Server data is read
 * and written through servers.store.
 */
package com.dalmefen.hospice.screen.taskdetailupdate

import android.app.Activity
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.Spinner
import androidx.navigation.fragment.NavHostFragment
import org.robolectric.RuntimeEnvironment
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Visit
import com.dalmefen.hospice.screen.activityresultcontracts.OpenTaskDetailContract
import com.dalmefen.hospice.screen.schedulelist.day
import com.dalmefen.hospice.screen.schedulelist.find
import com.dalmefen.hospice.screen.schedulelist.tapListRow
import com.dalmefen.hospice.screen.schedulelist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskDetailFragmentTest : AppTest() {

    /**
     * customTaskId is carried into the saved task, as the first test asserts.
     */
    private val visit = Visit(id = "t1", taskName = "RN Routine Visit", startDate = day(1), endDate = day(1, "10:00:00"),
        patientId = "p1", firstName = "Amy", lastName = "Doe", userId = "u1", customTaskId = "ct1")

    /**
     * Set only by openDetail; the recreate test reuses it, and reading it before openDetail
     * throws.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<TaskDetailEditActivity>

    /** The visit detail as a schedule row tap opens it (ScheduleFragment.navigateToVisitDetail). */
    private fun openDetail(): Pair<TaskDetailEditActivity, View> {
        // No second value is passed in the contract's input.
        val intent = OpenTaskDetailContract().createIntent(RuntimeEnvironment.getApplication(), OpenTaskDetailContract.Input(visit, null))
        controller = Robolectric.buildActivity(TaskDetailEditActivity::class.java, intent).setup()
        return page(controller.get())
    }

    private fun page(screen: TaskDetailEditActivity): Pair<TaskDetailEditActivity, View> {
        val host = screen.supportFragmentManager.findFragmentById(R.id.taskDetailFragmentContainer) as NavHostFragment
        // The navigation host sets its primary fragment after setup, so reading it at once could
        // give null.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is TaskDetailFragment }
        return screen to host.childFragmentManager.primaryNavigationFragment!!.requireView()
    }

    @Test
    fun `editing a task's details, a 4-hour shift among them, saves them to the server and closes with a refresh`() {
        nurseSignedIn()
        servers.store.put("tasks", """{"id":"t1","userId":"u1","patientId":"p1","taskName":"RN Routine Visit","startDate":"${visit.startDate}","onCall":false}""")
        servers.store.put("payers", """{"id":"pp1","patientId":"p1","name":"Medicare","payerName":"Medicare"}""")

        val (screen, page) = openDetail()
        // Waits for the payer spinner to hold the one stored payer, so that the save has a patient
        // payer to send.
        waitUntil { page.find<Spinner>(R.id.autoCompletePayer).adapter?.count == 1 }
        page.find<CheckBox>(R.id.checkboxOnCall).isChecked = true
        val length = page.find<AutoCompleteTextView>(R.id.edit_shift_length)
        // Passing false to setText stops the dropdown from filtering, and setText alone fires no
        // item click, so the listener is then called with position 4 as a user pick would.
        length.setText(length.adapter.getItem(4).toString(), false)
        length.onItemClickListener!!.onItemClick(null, null, 4, 4)
        // The start time is set after the length, and the length text must still read "4 hours".
        page.find<AutoCompleteTextView>(R.id.autoCompleteStartTime).setText("08:00 AM", false)
        assertEquals("4 hours", length.text.toString())
        page.find<View>(R.id.btn_save).performClick()

        // Finishing with RESULT_OK is what tells the caller to refresh.
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        // The stored task is a JSON object, and each asserted field came from the screen's save
        // request.
        val saved = servers.store.get("tasks", "t1")!!
        assertEquals(true, saved["onCall"].asBoolean)
        assertEquals("pp1", saved["patientPayerId"].asString)
        assertEquals("ct1", saved["customTaskId"].asString)
        assertEquals(4, saved["shiftLength"].asInt)
    }

    @Test
    fun `an attachment opens in a preview from which it is deleted`() {
        nurseSignedIn()
        // The blob's key ends in the same asset segment that appears in the attachment's url path.
        servers.store.putBlob("assets/a1", stubs.server.Blob("Wound measured 2 cm".toByteArray(), "text/plain", "wound-note.txt"))
        servers.store.put("taskAttachments", """{"id":"d1","taskId":"t1","mimeType":"text/plain","documentName":"wound-note.txt",
            "url":"https://temp-hospice-asset-storage-api.example/files/a1/wound-note.txt","uploadType":"Document"}""")

        val (_, page) = openDetail()
        val fragment = screenFragment(page)
        // tapListRow returns true only once it finds and taps the row, so this retries until the
        // attachments list has loaded.
        waitUntil { page.find<View>(R.id.rvAttachments).tapListRow("wound-note.txt") }

        var preview: DeleteTaskDocumentFragment? = null
        // `also` keeps the fragment, and the poll ends once its view exists, so its binding can
        // then be read.
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("delete-preview") as DeleteTaskDocumentFragment?)?.also { preview = it }?.view != null }
        assertEquals("wound-note.txt", preview!!.binding.tvfileName.text.toString())
        preview!!.binding.btnDelete.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // The delete must reach the store first, and then the empty-attachments label must show.
        waitUntil { servers.store.list("taskAttachments").isEmpty() }
        waitUntil { page.find<View>(R.id.tvNoAttachment).visibility == View.VISIBLE }
    }

    /**
     * FragmentManager.findFragment walks up from the view to the fragment that owns it.
     */
    private fun screenFragment(page: View) = androidx.fragment.app.FragmentManager.findFragment<TaskDetailFragment>(page)

    /** Attachment > Document on the task detail, answered by the file picker with [file]. */
    private fun attach(screen: TaskDetailEditActivity, page: View, file: java.io.File) {
        val app = RuntimeEnvironment.getApplication()
        // The txt mapping lets the screen resolve text/plain from the picked file's extension.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // The permissions are granted up front, so the Document option opens the picker directly
        // instead of asking.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA)
        page.find<View>(R.id.btnAttachment).performClick()
        page.find<View>(R.id.document_tv).performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, pick.intent.action)
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(file)))
    }

    @Test
    fun `a document is attached to a task - picked, previewed, named, typed and uploaded`() {
        nurseSignedIn()
        // The one document type the upload form can offer.
        servers.store.put("documentTypes", """{"id":"dt1","type":"Visit note"}""")
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "wound-note.txt").apply { writeText("Wound measured 2 cm") }
        val (screen, page) = openDetail()
        val fragment = screenFragment(page)
        attach(screen, page, file)

        var preview: TaskDocumentPreviewFragment? = null
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("attachment-preview") as TaskDocumentPreviewFragment?)?.also { preview = it }?.view != null }
        assertEquals("wound-note.txt", preview!!.binding.tvfileName.text.toString())
        preview!!.binding.btnNext.performClick()

        // The upload screen is built from the intent the detail screen started when Next was
        // tapped.
        val upload = Robolectric.buildActivity(TaskDocumentUploadActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val host = upload.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        waitUntil { shown() is TaskDocumentUploadFragment }
        // The document name is prefilled from the file name.
        assertEquals("wound-note.txt", shown()!!.requireView().find<android.widget.EditText>(R.id.etDocName).text.toString())
        // Tapping the type field navigates to DocumentTypeFragment, and tapping a row there
        // navigates back to the form with that type set.
        shown()!!.requireView().find<View>(R.id.etDocType).performClick()
        waitUntil { shown() is com.dalmefen.hospice.screen.patientdocumentlist.DocumentTypeFragment }
        waitUntil { shown()!!.requireView().tapListRow("Visit note") }
        waitUntil { shown() is TaskDocumentUploadFragment && shown()!!.view != null }
        assertEquals("Visit note", shown()!!.requireView().find<android.widget.EditText>(R.id.etDocType).text.toString())
        shown()!!.requireView().find<View>(R.id.btn_upload).performClick()

        waitUntil { upload.isFinishing }
        val sent = servers.store.list("taskAttachments").single()
        // uploadType carries the document type's id, not its name.
        assertEquals(listOf("t1", "dt1", "wound-note.txt"), listOf("taskId", "uploadType", "documentName").map { sent[it].asString })
        // The uploaded bytes are stored under the blob key derived from the record's assetId, and
        // they must equal the file's text.
        assertEquals("Wound measured 2 cm", String(servers.store.blob(stubs.server.AssetStorage.blobKey(sent["assetId"].asString))!!.bytes))
    }

    @Test
    fun `a document whose file is gone by the time it is uploaded stops the loader and says the upload failed`() {
        nurseSignedIn()
        servers.store.put("documentTypes", """{"id":"dt1","type":"Visit note"}""")
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "wound-note.txt").apply { writeText("Wound measured 2 cm") }
        val (screen, page) = openDetail()
        val fragment = screenFragment(page)
        attach(screen, page, file)
        waitUntil { (fragment.childFragmentManager.findFragmentByTag("attachment-preview") as TaskDocumentPreviewFragment?)?.view != null }
        (fragment.childFragmentManager.findFragmentByTag("attachment-preview") as TaskDocumentPreviewFragment).binding.btnNext.performClick()

        val upload = Robolectric.buildActivity(TaskDocumentUploadActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val host = upload.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        val shown = { host.childFragmentManager.primaryNavigationFragment }
        waitUntil { shown() is TaskDocumentUploadFragment }
        shown()!!.requireView().find<View>(R.id.etDocType).performClick()
        waitUntil { shown() is com.dalmefen.hospice.screen.patientdocumentlist.DocumentTypeFragment }
        waitUntil { shown()!!.requireView().tapListRow("Visit note") }
        waitUntil { shown() is TaskDocumentUploadFragment && shown()!!.view != null }
        // The file is deleted after it was picked and named, so only the upload step finds it
        // missing.
        file.delete()
        shown()!!.requireView().find<View>(R.id.btn_upload).performClick()

        // On the failure the screen shows the error toast, hides the progress bar, stays open and
        // stores no attachment.
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Error uploading document" }
        assertEquals(View.GONE, shown()!!.requireView().find<View>(R.id.progressBar).visibility)
        assertEquals(false, upload.isFinishing)
        assertEquals(0, servers.store.list("taskAttachments").size)
    }

    @Test
    fun `a previewed document keeps its task when the screen is recreated`() {
        nurseSignedIn()
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "wound-note.txt").apply { writeText("Wound measured 2 cm") }
        val (screen, page) = openDetail()
        attach(screen, page, file)
        waitUntil { screenFragment(page).childFragmentManager.findFragmentByTag("attachment-preview")?.view != null }

        // recreate() destroys and rebuilds the activity, and page() finds the new detail fragment.
        val (again, pageAgain) = page(controller.recreate().get())
        var preview: TaskDocumentPreviewFragment? = null
        waitUntil { (screenFragment(pageAgain).childFragmentManager.findFragmentByTag("attachment-preview") as TaskDocumentPreviewFragment?)?.also { preview = it }?.view != null }
        preview!!.binding.btnNext.performClick()
        // The restored preview must still start the upload with the task id as its TaskId extra.
        assertEquals("t1", shadowOf(again).nextStartedActivity.getStringExtra("TaskId"))
    }

    @Test
    fun `granting the permissions asked for opens the document picker`() {
        nurseSignedIn()
        val (screen, page) = openDetail()
        page.find<View>(R.id.btnAttachment).performClick()
        page.find<View>(R.id.document_tv).performClick()
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // An IntArray of zeros reports every permission as PackageManager.PERMISSION_GRANTED,
        // which is 0.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, shadowOf(screen).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun `a file over 5 MB is refused before the preview`() {
        nurseSignedIn()
        // 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over 5 MiB.
        val file = java.io.File(RuntimeEnvironment.getApplication().cacheDir, "scan.txt").apply { writeBytes(ByteArray(5 * 1024 * 1024 + 1)) }
        val (screen, page) = openDetail()
        attach(screen, page, file)
        waitUntil { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(screen.getString(R.string.file_size_error),
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        // The size error is shown in a dialog, and no preview fragment is added.
        assertEquals(null, screenFragment(page).childFragmentManager.findFragmentByTag("attachment-preview"))
    }
}
