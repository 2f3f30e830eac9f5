/*
 * Exercises the patient documents screen end to end: listing, previewing, uploading, editing,
 * deleting and the face sheet viewer. documentsShown seeds three documents, two for pt1 and one
 * for pt9, with a PDF blob for the first, then signs in and opens the Documents tile. pick drives
 * the "+" sheet and answers the picker with a file. dialog waits for a preview DialogFragment by
 * its tag. uploadScreen builds the upload activity from the intent the list started, and
 * chooseType goes through the type list and back. Robolectric only records started activities, so
 * the upload and viewer activities are built by hand from the recorded intents.
 */
package com.dalmefen.hospice.screen.patientdocumentlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.allergies.find
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import com.dalmefen.hospice.screen.photoviewer.PhotoViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Blob
import java.io.File
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import com.dalmefen.hospice.screen.documentviewer.FaceSheetViewerActivity
import com.dalmefen.hospice.screen.schedulelist.tapListRow
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DocumentPreviewTest : PatientChartTest() {

    /**
     * A minimal PDF byte string; downloaded files are compared with it byte for byte.
     */
    private val pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray()
    /**
     * Document URLs put the asset id right after this base, matching the blob keys assets/a1 and
     * assets/a4 stored here.
     */
    private val storage = "https://temp-hospice-asset-storage-api.example/files"

    private fun documentsShown(): PatientDocumentListFragment {
        putPatient()
        // Only a1 gets content. The image doc2 is opened by its URL in these tests and is never
        // downloaded.
        servers.store.putBlob("assets/a1", Blob(pdf, "application/pdf", "Care plan.pdf"))
        servers.store.put("documents", """{"id":"doc1","patientId":"pt1","documentName":"Care plan.pdf","mimeType":"application/pdf","uploadType":"Plan of care","url":"$storage/a1/Care%20plan.pdf","modifiedOn":"2024-03-02T10:00:00"}""")
        servers.store.put("documents", """{"id":"doc2","patientId":"pt1","documentName":"Wound.jpg","mimeType":"image/jpeg","uploadType":"Photo","url":"$storage/a2/Wound.jpg","modifiedOn":"2024-03-03T10:00:00"}""")
        // doc3 belongs to pt9, so pt1's list must show two rows.
        servers.store.put("documents", """{"id":"doc3","patientId":"pt9","documentName":"Other.pdf","mimeType":"application/pdf","uploadType":"Photo","url":"$storage/a3/Other.pdf"}""")
        nurseSignedIn(listOf(51 to 1, 10 to 1))
        openChart("pt1")
        openFromGrid("Documents")
        return awaitScreen()
    }

    /**
     * first throws while no row contains [name]; callers wrap it in runCatching when they need to
     * wait.
     */
    private fun row(screen: PatientDocumentListFragment, name: String): View =
        rows(screen.requireView().find<RecyclerView>(R.id.patientDocumentsRecyclerView)).first { texts(it).contains(name) }

    @Test
    fun `the documents tile lists the patient's documents with their type`() {
        val screen = documentsShown()
        val list = screen.requireView().find<RecyclerView>(R.id.patientDocumentsRecyclerView)
        waitUntil { rows(list).size == 2 }
        assertTrue(texts(row(screen, "Care plan.pdf")).contains("Plan of care"))
        assertTrue(texts(row(screen, "Wound.jpg")).contains("Photo"))
    }

    @Test
    fun `previewing opens images in the photo viewer and downloads PDFs into the document viewer`() {
        val screen = documentsShown()
        // Waits until the row exists, since row throws until it does.
        waitUntil { runCatching { row(screen, "Wound.jpg") }.isSuccess }
        row(screen, "Wound.jpg").performClick()
        // An image starts PhotoViewerActivity directly, with the document URL in the ImageUrl
        // extra.
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, photo.component!!.className)
        assertEquals("$storage/a2/Wound.jpg", photo.getStringExtra("ImageUrl"))

        row(screen, "Care plan.pdf").performClick()
        var viewer: android.content.Intent? = null
        // A PDF is downloaded before its viewer starts, so the intent is polled for. Its FileUri
        // extra is a local path whose bytes must equal the stored PDF.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(DocumentViewerActivity::class.java.name, viewer!!.component!!.className)
        assertEquals("Care plan.pdf", viewer!!.getStringExtra("FileName"))
        assertTrue(File(viewer!!.getStringExtra("FileUri")!!).readBytes().contentEquals(pdf))
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Writes the bytes to a file in the app's cache directory, so the picker can hand back a file
     * URI.
     */
    private fun file(name: String, bytes: ByteArray) = File(app.cacheDir, name).apply { writeBytes(bytes) }

    /** The "+" sheet's [source] (camera, photo library or document), answered by the picker with [file]. */
    private fun pick(screen: PatientDocumentListFragment, source: Int, file: File) {
        // Registers txt as text/plain in the shadow MIME map, so .txt picks resolve to a type.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain")
        // Media and camera permissions are granted up front for all three sources.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA)
        // action_add_task opens the "+" sheet; [source] is the view id of one of its options.
        shadowOf(activity).clickMenuItem(R.id.action_add_task)
        screen.requireView().find<View>(source).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker answers RESULT_OK, with the file's URI as the result data.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    private inline fun <reified T : DialogFragment> dialog(screen: PatientDocumentListFragment, tag: String): T {
        // The fragment can be found by its tag before its view exists, so the helper waits for the
        // view too.
        waitUntil { (screen.childFragmentManager.findFragmentByTag(tag) as T?)?.view != null }
        return screen.childFragmentManager.findFragmentByTag(tag) as T
    }

    /** The upload screen the app started (new or edit), as shown. */
    private fun uploadScreen(): Pair<PatientDocumentUploadActivity, () -> View> {
        var started: Intent? = null
        // The upload intent is started after the preview's Next, so the helper polls for it.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // The activity is built by hand from that intent and run through setup.
        val upload = Robolectric.buildActivity(PatientDocumentUploadActivity::class.java, started).setup().get()
        val host = upload.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        // form is a lambda, so each call finds the view of the current destination; the type list
        // replaces the form while a type is being chosen.
        val form = { host.childFragmentManager.primaryNavigationFragment!!.requireView() }
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PatientDocumentUploadFragment }
        return upload to form
    }

    private fun chooseType(upload: PatientDocumentUploadActivity, form: () -> View, type: String) {
        val host = upload.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        form().find<View>(R.id.etDocType).performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is DocumentTypeFragment }
        // tapListRow reports whether a row matched; the wait retries until the type list has
        // loaded.
        waitUntil { form().tapListRow(type) }
        // Choosing a type navigates back to the form, with that type's name in etDocType.
        waitUntil { host.childFragmentManager.primaryNavigationFragment is PatientDocumentUploadFragment && form().find<EditText>(R.id.etDocType).text.toString() == type }
    }

    @Test
    fun `a document is uploaded from the camera, the gallery or a file - previewed, named, typed and sent`() {
        servers.store.put("documentTypes", """{"id":"dt1","type":"Visit note"}""")
        val screen = documentsShown()
        // 64 bytes counting from 0 to 63, not a real image; the preview is only checked for a
        // visible image view.
        val photo = file("photo.jpg", ByteArray(64) { it.toByte() })
        // The camera and the photo library each lead to the same image preview.
        for (source in listOf(R.id.camera_tv, R.id.photo_library_tv)) {
            pick(screen, source, photo)
            val preview = dialog<PatientDocumentPreviewFragment>(screen, "attachment-preview")
            assertEquals(View.VISIBLE, preview.binding.ivAttachmentPreview.visibility)
            preview.binding.btnCancel.performClick()
            // Cancel must remove the preview before the next pick.
            waitUntil { screen.childFragmentManager.findFragmentByTag("attachment-preview") == null }
        }

        // A text file from the document picker goes through preview, then to the upload form,
        // which prefills the name with the file name.
        pick(screen, R.id.document_tv, file("scan-note.txt", "Seen at home".toByteArray()))
        val preview = dialog<PatientDocumentPreviewFragment>(screen, "attachment-preview")
        assertEquals("scan-note.txt", preview.binding.tvfileName.text.toString())
        preview.binding.btnNext.performClick()
        val (upload, form) = uploadScreen()
        assertEquals("scan-note.txt", form().find<EditText>(R.id.etDocName).text.toString())
        chooseType(upload, form, "Visit note")
        form().find<View>(R.id.btn_upload).performClick()

        waitUntil { upload.isFinishing }
        // The new record is the only pt1 document with an assetId, since none of the seeded ones
        // has one.
        val sent = servers.store.list("documents").single { it["patientId"].asString == "pt1" && it.has("assetId") }
        // uploadType holds the chosen type's id, dt1, not its name.
        assertEquals(listOf("dt1", "scan-note.txt"), listOf("uploadType", "documentName").map { sent[it].asString })
        // The uploaded bytes are read back from the blob under that asset's key.
        assertEquals("Seen at home", String(servers.store.blob(stubs.server.AssetStorage.blobKey(sent["assetId"].asString))!!.bytes))
    }

    @Test
    fun `a file over 5 MB is refused, and the upload form asks for a name and a type`() {
        val screen = documentsShown()
        // One byte over 5 MiB: the app must show file_size_error and open no preview.
        pick(screen, R.id.document_tv, file("scan.txt", ByteArray(5 * 1024 * 1024 + 1)))
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(screen.getString(R.string.file_size_error),
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("attachment-preview"))
        ShadowDialog.getLatestDialog().dismiss()

        pick(screen, R.id.document_tv, file("small.txt", "ok".toByteArray()))
        dialog<PatientDocumentPreviewFragment>(screen, "attachment-preview").binding.btnNext.performClick()
        val (upload, form) = uploadScreen()
        // Clears the prefilled name, so the name check fails first; the type error is checked only
        // after a name is given.
        form().find<EditText>(R.id.etDocName).setText("")
        form().find<View>(R.id.btn_upload).performClick()
        assertEquals(upload.getString(R.string.upload_doc_name), form().find<TextInputLayout>(R.id.textInputDocName).error)
        form().find<EditText>(R.id.etDocName).setText("Small note")
        form().find<View>(R.id.btn_upload).performClick()
        assertEquals(upload.getString(R.string.enter_doc_type), form().find<TextInputLayout>(R.id.textInputDocType).error)
        // Neither failed check sends anything: the activity stays open and the store still holds
        // just the three seeded documents.
        assertEquals(false, upload.isFinishing)
        assertEquals(3, servers.store.list("documents").size)
    }

    @Test
    fun `searching the document types keeps the matching ones, when a type has no name`() {
        servers.store.put("documentTypes", """{"id":"dt1","type":"Visit note"}""")
        // dt3 has no type field; filtering must skip it rather than fail on it.
        servers.store.put("documentTypes", """{"id":"dt3"}""")
        val screen = documentsShown()
        pick(screen, R.id.document_tv, file("small.txt", "ok".toByteArray()))
        dialog<PatientDocumentPreviewFragment>(screen, "attachment-preview").binding.btnNext.performClick()
        val (upload, form) = uploadScreen()
        val host = upload.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as NavHostFragment
        form().find<View>(R.id.etDocType).performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is DocumentTypeFragment }
        val list = form().find<RecyclerView>(R.id.rvDocType)
        // Both types are listed before the search.
        waitUntil { rows(list).size == 2 }
        form().find<EditText>(R.id.editDocType).setText("visit")
        // "visit" matches "Visit note" regardless of case, and the unnamed type drops out.
        assertEquals(listOf("Visit note"), rows(list).flatMap { texts(it) })
    }

    /** Taps the type icon of the document of that name, which downloads it into the edit/delete preview. */
    private fun openForChange(screen: PatientDocumentListFragment, name: String): DialogFragment {
        // Adds a second type that the edit test switches to.
        servers.store.put("documentTypes", """{"id":"dt2","type":"Consent"}""")
        waitUntil { runCatching { row(screen, name) }.isSuccess }
        // The mime-type icon, not the row, opens the edit/delete preview, and that preview
        // downloads the document.
        row(screen, name).find<View>(R.id.imgMimetypeIcon).performClick()
        return dialog(screen, "delete-preview")
    }

    private fun withNote() {
        servers.store.putBlob("assets/a4", Blob("Visit summary".toByteArray(), "text/plain", "Note.txt"))
        // doc4 starts with type Photo and uploadTypeId dt0; the edit changes these to Consent
        // (dt2).
        servers.store.put("documents", """{"id":"doc4","patientId":"pt1","documentName":"Note.txt","mimeType":"text/plain","uploadType":"Photo","uploadTypeId":"dt0","url":"$storage/a4/Note.txt"}""")
    }

    @Test
    fun `a document's type and name are edited from its preview`() {
        withNote()
        val screen = documentsShown()
        val preview = openForChange(screen, "Note.txt")
        preview.requireView().find<View>(R.id.btn_next).performClick()
        val (upload, form) = uploadScreen()
        // The form opens prefilled with the document's name and the name of its type.
        assertEquals(listOf("Note.txt", "Photo"), listOf(R.id.etDocName, R.id.etDocType).map { form().find<EditText>(it).text.toString() })
        form().find<EditText>(R.id.etDocName).setText("Visit note.txt")
        chooseType(upload, form, "Consent")
        form().find<View>(R.id.btn_upload).performClick()

        waitUntil { upload.isFinishing }
        val saved = servers.store.get("documents", "doc4")!!
        // The saved record holds the new name and the chosen type's id.
        assertEquals(listOf("Visit note.txt", "dt2"), listOf("documentName", "uploadTypeId").map { saved[it].asString })
    }

    @Test
    fun `a document is deleted from its preview after confirmation, and the list no longer shows it`() {
        withNote()
        val screen = documentsShown()
        // On this preview, btn_cancel asks to delete; the alert's positive button confirms.
        openForChange(screen, "Note.txt").requireView().find<View>(R.id.btn_cancel).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        waitUntil { servers.store.get("documents", "doc4") == null }
        val list = screen.requireView().find<RecyclerView>(R.id.patientDocumentsRecyclerView)
        // After the delete the list reloads to the two seeded pt1 documents.
        waitUntil { rows(list).size == 2 }
    }

    @Test
    fun `the face sheet opens from the documents screen, is saved as a PDF under Downloads and says so`() {
        // The face sheet is stored as a blob keyed by patient id.
        servers.store.putBlob("faceSheets/pt1", Blob(pdf, "application/pdf", "facesheet.pdf"))
        val screen = documentsShown()
        screen.requireView().find<View>(R.id.clFacesheet).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // The tap starts the face sheet viewer with the patient's id in the PatientId extra.
        assertEquals("pt1", started.getStringExtra("PatientId"))
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_AUDIO,
            android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.CAMERA)
        val viewer = Robolectric.buildActivity(FaceSheetViewerActivity::class.java, started).setup().get()
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "FaceSheet")
        // The viewer saves the downloaded PDF under Downloads/FaceSheet on its own; the wait looks
        // for a file there with the PDF's bytes.
        waitUntil { folder.listFiles()?.any { it.readBytes().contentEquals(pdf) } == true }

        // Saving from the menu then shows the file_saved text in the viewer's window.
        shadowOf(viewer).clickMenuItem(R.id.menuSave)
        waitUntil { texts(viewer.window.decorView).contains(viewer.getString(R.string.file_saved)) }
    }

    @Test
    fun `a face sheet that cannot be fetched stops the loader and says it could not be loaded`() {
        // No faceSheets blob is stored here, so the viewer's fetch fails.
        val screen = documentsShown()
        screen.requireView().find<View>(R.id.clFacesheet).performClick()
        val viewer = Robolectric.buildActivity(FaceSheetViewerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The failure is reported as an unable_to_load_pdf toast, and the hLoader view is hidden.
        waitUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == viewer.getString(R.string.unable_to_load_pdf) }
        assertEquals(View.GONE, viewer.findViewById<View>(R.id.hLoader)!!.visibility)
    }
}
