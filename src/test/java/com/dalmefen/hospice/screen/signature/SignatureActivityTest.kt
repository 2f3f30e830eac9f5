/*
 * Robolectric tests of the signature screen, opened with the intent that
 * SignToCompleteVisitContract builds from a bundle of extras. The open helper seeds user u1 and a
 * scheduled task t1 and signs in before launching the activity. drawAndSubmit draws one stroke on
 * the ink view with synthetic touch events, or skips the stroke, and then taps submit. One test
 * checks that an empty signature is refused with an alert and that a signed note completes the
 * task and links the uploaded asset. The other checks that a missed visit is marked Missed with
 * its narrative.
 */
package com.dalmefen.hospice.screen.signature

import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dalmefen.hospice.R
import com.dalmefen.hospice.domain.models.Agency
import com.dalmefen.hospice.screen.activityresultcontracts.SignToCompleteVisitContract
import com.dalmefen.hospice.screen.formbuilder.complete_note_summary.CompleteNoteSummaryActivity
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class SignatureActivityTest : AppTest() {

    @Before
    fun log() { ShadowLog.stream = System.out }

    /** The signature screen as the complete-note screen opens it (SignToCompleteVisitContract). */
    private fun open(extras: Bundle): SignatureActivity {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        servers.store.put("tasks", """{"id":"t1","patientId":"pat1","taskName":"RN Visit","status":"Scheduled"}""")
        signIn("u1", Agency("a1", "North Hospice", "2024-01-01"), "p1", "l1")
        // The contract turns the bundle into the intent the complete-note screen would launch
        // with.
        val intent = SignToCompleteVisitContract().createIntent(RuntimeEnvironment.getApplication(), extras)
        return Robolectric.buildActivity(SignatureActivity::class.java, intent).setup().get()
    }

    private fun SignatureActivity.drawAndSubmit(draw: Boolean = true) {
        if (draw) {
            val ink = findViewById<View>(R.id.inkView)!!
            val t = SystemClock.uptimeMillis()
            // Down at (10,10), a move to (60,40) after 10 ms and up at (90,50) after 20 ms make a
            // single stroke, with metaState 0.
            ink.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
            ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 60f, 40f, 0))
            ink.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 90f, 50f, 0))
        }
        findViewById<View>(R.id.submitSignature)!!.performClick()
    }

    @Test
    fun `signing completes the visit note, a signature is required first`() {
        val activity = open(Bundle().apply {
            putString("taskId", "t1"); putString("selectedDate", "12/16/2026"); putString("selectedTime", "09:30 AM")
        })
        // Submitting without a stroke must show the alert instead of posting anything.
        activity.drawAndSubmit(draw = false)
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.sign_required_for_submission), alert.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        activity.drawAndSubmit()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below can
        // still read it.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompleteNoteSummaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertEquals("Completed", servers.store.get("tasks", "t1")!!["status"].asString)
        // Exactly one signature asset is uploaded, and the task must point at it through assetId.
        val asset = servers.store.list("assets").single()
        assertEquals(asset["id"].asString, servers.store.get("tasks", "t1")!!["assetId"].asString)
    }

    @Test
    fun `signing a missed visit marks it missed with its reason`() {
        val activity = open(Bundle().apply {
            // A missed visit takes a single ISO date-time in place of the separate date and time
            // of a normal visit.
            putString("taskId", "t1"); putBoolean("is_missed_visit", true); putString("selectedDateTime", "2026-12-16T09:30:00Z")
            putInt("missed_visit_reason", 2); putString("narrative", "Patient in hospital")
        })
        activity.drawAndSubmit()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CompleteNoteSummaryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        val task = servers.store.get("tasks", "t1")!!
        // A missed visit ends as Missed, not Completed, and keeps the narrative passed in with it.
        assertEquals("Missed", task["status"].asString)
        assertEquals("Patient in hospital", task["narrative"].asString)
    }
}
