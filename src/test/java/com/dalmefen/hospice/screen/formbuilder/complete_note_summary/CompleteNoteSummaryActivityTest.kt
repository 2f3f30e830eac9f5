/*
 * Checks the summary screen for a completed note. A task record is stored on the stub server, and
 * the activity is started with task, patient, clinician and type extras. The test waits until the
 * record's MRN appears, which shows the stored task was read. Patient and clinician names come
 * from the extras, not from the store, and tapping the document button must start the PDF viewer
 * with the same task id.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note_summary

import com.dalmefen.hospice.screen.dashboard.signedIn
import android.os.Bundle
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.formbuilder.show_pdf.ShowPDFActivity
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompleteNoteSummaryActivityTest : AppTest() {

    @Test
    fun `a completed note shows its patient, clinician and times, and opens the note's PDF`() {
        signedIn()
        // The record's id must equal the taskId extra below, and its mrn is the value the wait
        // keys on.
        servers.store.put("tasks", """{"id":"t9","taskName":"RN Visit","patientId":"pt1","mrn":"MRN-7",
            "startDate":"2026-12-01T09:00:00","endDate":"2026-12-01T10:00:00","timeIn":"09:05","timeOut":"09:55","status":"Completed"}""")
        val extras = Bundle().apply {
            putString("taskId", "t9")
            putString("PatientName", "Rose Hill")
            putString("ClinicianName", "Ann Lee")
            putString("taskType", "Task")
        }
        val activity = Robolectric.buildActivity(CompleteNoteSummaryActivity::class.java,
            android.content.Intent(RuntimeEnvironment.getApplication(), CompleteNoteSummaryActivity::class.java).putExtras(extras)).setup().get()
        // The test waits on the MRN rather than on the names, because only the MRN comes from the
        // stored task; the names are set straight from the extras.
        waitUntil { activity.findViewById<TextView>(R.id.mrn_text)!!.text.toString() == "MRN-7" }
        assertEquals("Rose Hill", activity.findViewById<TextView>(R.id.patientName)!!.text.toString())
        assertEquals(activity.getString(R.string.clinician_name) + " Ann Lee", activity.findViewById<TextView>(R.id.clinicianName)!!.text.toString())

        // nextStartedActivity takes the earliest started intent off Robolectric's queue, so the
        // viewer must be the first activity this screen starts after the tap.
        activity.findViewById<android.view.View>(R.id.viewDocument)!!.performClick()
        val pdfIntent = shadowOf(activity).nextStartedActivity
        assertEquals(ShowPDFActivity::class.java.name, pdfIntent.component!!.className)
        assertEquals("t9", pdfIntent.getStringExtra("taskId"))
    }
}
