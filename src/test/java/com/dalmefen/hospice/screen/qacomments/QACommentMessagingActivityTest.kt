/*
 * Tests the screen that shows the QA return comments of one task, opened directly with the task_id
 * and task_name extras the way the schedule opens it. Comments are placed in servers.store before
 * the screen opens. The screen is read through its adapter's list of message texts, not through
 * laid-out rows. The first test checks the title, that only the task's own comments are listed,
 * and that a sent reply is both shown and stored on the server under the task and the signed-in
 * user. The second test checks that the list is unchanged after a pause and resume.
 */
package com.dalmefen.hospice.screen.qacomments

import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.patientlist.texts
import com.dalmefen.hospice.screen.schedulelist.find
import com.dalmefen.hospice.screen.schedulelist.nurseSignedIn
import com.dalmefen.hospice.testing.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QACommentMessagingActivityTest : AppTest() {

    /** The screen as the schedule's QA comment icon opens it (ScheduleFragment.navigateToQACommentMessaging). */
    private fun open(taskId: String, taskName: String) = Robolectric.buildActivity(QACommentMessagingActivity::class.java,
        Intent().putExtra("task_id", taskId).putExtra("task_name", taskName)).setup().get()

    /**
     * Reads the adapter's current list, so the check does not depend on which rows the
     * RecyclerView has laid out.
     */
    private fun QACommentMessagingActivity.shown() =
        (find<RecyclerView>(R.id.messageChatRecyclerView).adapter as QACommentMessagesAdapter).currentList.map { it.text }

    @Test
    fun `the QA return thread is titled with the task and a reply is posted and shown`() {
        nurseSignedIn()
        servers.store.put("users", """{"id":"qa1","firstName":"Quinn","lastName":"Avery"}""")
        servers.store.put("returnComments", """{"id":"c1","taskId":"t1","userId":"qa1","userFirstName":"Quinn","userLastName":"Avery",
            "text":"Please add the vitals","postedOn":"2026-12-01T10:00:00"}""")
        // A comment for another task, t9; the single-entry list expected below shows that the
        // screen lists only t1's comments.
        servers.store.put("returnComments", """{"id":"c2","taskId":"t9","userId":"qa1","userFirstName":"Quinn","userLastName":"Avery",
            "text":"Other task","postedOn":"2026-12-01T10:00:00"}""")

        val screen = open("t1", "RN Routine Visit")
        assertEquals("RN Routine Visit", screen.title.toString())
        waitUntil { screen.shown() == listOf("Please add the vitals") }

        screen.find<EditText>(R.id.autoCompleteTextField).setText("Vitals added")
        screen.find<android.view.View>(R.id.messageSendIcon).performClick()
        waitUntil { screen.shown() == listOf("Please add the vitals", "Vitals added") }
        // The important label must not appear among the chat's texts after the reply is shown.
        assertTrue(screen.getString(R.string.important) !in texts(screen.find<RecyclerView>(R.id.messageChatRecyclerView)))
        // single fails if the reply was stored zero times or more than once.
        val reply = servers.store.list("returnComments").single { it["text"].asString == "Vitals added" }
        assertEquals("t1", reply["taskId"].asString)
        // The reply is stored under the id the test expects nurseSignedIn to sign in as.
        assertEquals("u1", reply["userId"].asString)
    }

    @Test
    fun `the QA return thread is still shown after the screen is paused and resumed`() {
        nurseSignedIn()
        servers.store.put("returnComments", """{"id":"c1","taskId":"t1","userId":"qa1","userFirstName":"Quinn","userLastName":"Avery",
            "text":"Please add the vitals","postedOn":"2026-12-01T10:00:00"}""")
        // Kept as a controller, so the same activity instance can be paused and resumed below.
        val controller = Robolectric.buildActivity(QACommentMessagingActivity::class.java,
            Intent().putExtra("task_id", "t1").putExtra("task_name", "RN Routine Visit")).setup()
        val screen = controller.get()
        waitUntil { screen.shown() == listOf("Please add the vitals") }

        controller.pause().resume()
        // Runs the work that resume posted before the list is read once with no wait, so a reload
        // that emptied or doubled the list fails the equality.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(listOf("Please add the vitals"), screen.shown())
    }
}
