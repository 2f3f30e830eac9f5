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

@RunWith(RobolectricTestRunner::class)
class DocumentPreviewTest : PatientChartTest() {

    private val pdf = "%PDF-1.4\n1 0 obj<<>>endobj\ntrailer<<>>\n%%EOF\n".toByteArray()
    private val storage = "https://temp-hospice-asset-storage-api.example/files"

    private fun documentsShown(): PatientDocumentListFragment {
        putPatient()
        servers.store.putBlob("assets/a1", Blob(pdf, "application/pdf", "Care plan.pdf"))
        servers.store.put("documents", """{"id":"doc1","patientId":"pt1","documentName":"Care plan.pdf","mimeType":"application/pdf","uploadType":"Plan of care","url":"$storage/a1/Care%20plan.pdf","modifiedOn":"2024-03-02T10:00:00"}""")
        servers.store.put("documents", """{"id":"doc2","patientId":"pt1","documentName":"Wound.jpg","mimeType":"image/jpeg","uploadType":"Photo","url":"$storage/a2/Wound.jpg","modifiedOn":"2024-03-03T10:00:00"}""")
        servers.store.put("documents", """{"id":"doc3","patientId":"pt9","documentName":"Other.pdf","mimeType":"application/pdf","uploadType":"Photo","url":"$storage/a3/Other.pdf"}""")
        nurseSignedIn(listOf(51 to 1, 10 to 1))
        openChart("pt1")
        openFromGrid("Documents")
        return awaitScreen()
    }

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
        waitUntil { runCatching { row(screen, "Wound.jpg") }.isSuccess }
        row(screen, "Wound.jpg").performClick()
        val photo = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewerActivity::class.java.name, photo.component!!.className)
        assertEquals("$storage/a2/Wound.jpg", photo.getStringExtra("ImageUrl"))

        row(screen, "Care plan.pdf").performClick()
        var viewer: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { viewer = it } != null }
        assertEquals(DocumentViewerActivity::class.java.name, viewer!!.component!!.className)
        assertEquals("Care plan.pdf", viewer!!.getStringExtra("FileName"))
        assertTrue(File(viewer!!.getStringExtra("FileUri")!!).readBytes().contentEquals(pdf))
    }
}
