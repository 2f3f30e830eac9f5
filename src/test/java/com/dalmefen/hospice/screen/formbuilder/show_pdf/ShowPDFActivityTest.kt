/*
 * Tests the PDF viewer screen in two launches through the open helper. With a task id whose
 * printed note is stored as a blob, the loader must end up hidden and the screen must stay open.
 * With no extras at all, the screen must show a toast and finish.
 */
package com.dalmefen.hospice.screen.formbuilder.show_pdf

import com.dalmefen.hospice.screen.dashboard.signedIn
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dalmefen.hospice.R
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import stubs.server.Blob

@RunWith(RobolectricTestRunner::class)
class ShowPDFActivityTest : AppTest() {

    /**
     * Builds the activity through setup, so each call runs create, start and resume before the
     * test reads any views.
     */
    private fun open(extras: Bundle) = Robolectric.buildActivity(ShowPDFActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ShowPDFActivity::class.java).putExtras(extras)).setup().get()

    @Test
    fun `the note's printed PDF is fetched and handed to the PDF view, without a task the screen closes`() {
        signedIn()
        // The blob key ends in the same id that is passed as taskId on the next line; the two must
        // match.
        servers.store.putBlob("documentPrints/t9", Blob("%PDF-1.4\n%%EOF\n".toByteArray(), "application/pdf", "note.pdf"))
        val activity = open(Bundle().apply { putString("taskId", "t9"); putString("taskType", "Task") })
        // The PDF view reports what it was given (the renderer's native library isn't on this host).
        waitUntil { ShadowLog.getLogs().any { it.tag == "PDFView" } }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.hLoader)!!.visibility)
        assertFalse(activity.isFinishing)

        // Empty extras leave no taskId. The toast is asserted before any wait, so it must already
        // be shown when setup returns, while finishing may come later.
        val none = open(Bundle())
        assertEquals("Unable to load pdf", ShadowToast.getTextOfLatestToast())
        waitUntil { none.isFinishing }
    }
}
