/*
 * Runs the note-completion screen under Robolectric through a full sign-off. The activity is
 * started from the intent its own newInstance factory builds from a bundle of task extras. The
 * test checks the header labels, then taps the complete button, which must request a signature
 * screen for a result carrying the same task id. Answering that request with RESULT_OK must finish
 * this screen with RESULT_OK.
 */
package com.dalmefen.hospice.screen.formbuilder.complete_note

import com.dalmefen.hospice.screen.dashboard.signedIn
import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CompleteNoteActivityTest : AppTest() {

    @Test
    fun `the completion screen shows the visit and goes on to the signature, a signed note closes with OK`() {
        signedIn()
        val bundle = Bundle().apply {
            putString("taskId", "t1")
            putString("taskName", "RN Visit")
            putString("PatientName", "Rose Hill")
            putString("taskStatus", "In Progress")
        }
        // The intent comes from the activity's factory rather than a hand-built Intent, so the
        // test also depends on how newInstance passes the bundle's keys on.
        val activity = Robolectric.buildActivity(CompleteNoteActivity::class.java,
            CompleteNoteActivity.newInstance(RuntimeEnvironment.getApplication(), bundle)).setup().get()
        // The patient label is the resource prefix joined to the name by one space, and the visit
        // label is taken unchanged from the taskName extra.
        waitUntil { activity.findViewById<TextView>(R.id.patient_name) != null }
        assertEquals(activity.getString(R.string.patient_name) + " Rose Hill", activity.findViewById<TextView>(R.id.patient_name)!!.text.toString())
        assertEquals("RN Visit", activity.findViewById<TextView>(R.id.visit_type)!!.text.toString())

        activity.findViewById<android.view.View>(R.id.complete_note)!!.performClick()
        val signature = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.dalmefen.hospice.screen.signature.SignatureActivity", signature.intent.component!!.className)
        assertEquals("t1", signature.intent.getStringExtra("taskId"))

        // receiveResult replays the signature screen's answer against the same intent it was
        // started with, which lets Robolectric route it to the pending request; finishing is
        // awaited because the result may be handled after this call returns.
        shadowOf(activity).receiveResult(signature.intent, Activity.RESULT_OK, null)
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
