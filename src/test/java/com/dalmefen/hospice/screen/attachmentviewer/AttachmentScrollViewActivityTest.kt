/*
 * Checks the attachment viewer opened with two conversation assets whose bytes sit in the stub
 * blob store. Each row must show the file name, a type label and a size ending in B. Tapping the
 * PDF row must start DocumentViewerActivity with a FileUri extra naming a local file that holds
 * the PDF bytes. Tapping the text row and confirming the dialog must start an intent whose
 * EXTRA_INTENT is an ACTION_VIEW for text/plain, and its content must read back as the note.
 */
package com.dalmefen.hospice.screen.attachmentviewer

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.ConversationAsset
import com.dalmefen.hospice.screen.allergies.PatientChartTest
import com.dalmefen.hospice.screen.documentviewer.DocumentViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.server.Blob
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AttachmentScrollViewActivityTest : PatientChartTest() {

    /**
     * Asset URLs are this base plus the blob id and file name, e.g. $storage/m1/Plan.pdf for the
     * blob kept at assets/m1.
     */
    private val storage = "https://temp-hospice-asset-storage-api.example/files"

    @Test
    fun `a message's attachments are listed with type and size, a PDF opens in the document viewer, another file in an outside app`() {
        // A minimal PDF byte sequence, compared byte for byte with the file handed to the document
        // viewer.
        val pdf = "%PDF-1.4\n%%EOF\n".toByteArray()
        servers.store.putBlob("assets/m1", Blob(pdf, "application/pdf", "Plan.pdf"))
        servers.store.putBlob("assets/m2", Blob("Call back at 5".toByteArray(), "text/plain", "Note.txt"))
        // An empty permission list still signs the nurse in.
        nurseSignedIn(emptyList())
        val assets = arrayListOf(ConversationAsset("application/pdf", "$storage/m1/Plan.pdf", "Plan.pdf"),
            ConversationAsset("text/plain", "$storage/m2/Note.txt", "Note.txt"))
        val viewer = Robolectric.buildActivity(AttachmentScrollViewActivity::class.java,
            AttachmentScrollViewActivity.newIntent(RuntimeEnvironment.getApplication(), bundleOf("assets" to assets))).setup().get()
        val list = viewer.findViewById<RecyclerView>(R.id.recycleView)!!
        fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { texts(it).contains(name) }
        // Nothing draws the list, so it is measured and laid out on each poll to get child rows;
        // the condition also waits for the text row's type and size labels.
        waitUntil { list.measure(0, 0); list.layout(0, 0, 1000, 3000); row("Note.txt")?.let { texts(it).contains("PLAIN") && texts(it).any { t -> t.endsWith("B") } } == true }
        assertTrue(texts(row("Plan.pdf")).contains("PDF"))

        row("Plan.pdf")!!.find(R.id.fileLayout).performClick()
        var started: Intent? = null
        waitUntil { shadowOf(viewer).nextStartedActivity?.also { started = it } != null }
        assertEquals(DocumentViewerActivity::class.java.name, started!!.component!!.className)
        // FileUri holds a plain file path, read back here with File.
        assertTrue(File(started!!.getStringExtra("FileUri")!!).readBytes().contentEquals(pdf))

        row("Note.txt")!!.find(R.id.fileLayout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(viewer).nextStartedActivity?.also { started = it } != null }
        // The started intent wraps the actual ACTION_VIEW in EXTRA_INTENT, as a chooser intent
        // does.
        val view = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_VIEW, "text/plain"), listOf(view.action, view.type))
        // Reading through the content resolver shows the data URI serves the note's bytes.
        assertEquals("Call back at 5", viewer.contentResolver.openInputStream(view.data!!)!!.reader().readText())
    }

    /**
     * This find returns a plain View and is used in place of the generic find extension inside
     * this class.
     */
    private fun View.find(id: Int): View = findViewById(id)!!
}
