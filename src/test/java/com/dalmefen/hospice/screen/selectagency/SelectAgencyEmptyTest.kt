/*
 * Checks that the agency picker, with a signed-in user and no accounts in the store, shows the
 * no-agencies message.
 */
package com.dalmefen.hospice.screen.selectagency

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalmefen.hospice.R
import com.dalmefen.hospice.screen.selectProvider.SelectProviderActivity
import com.dalmefen.hospice.testing.AppTest
import com.dalmefen.hospice.util.SessionUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The message view shows (empty) before the first fetch ends, so the test waits for its text. */
@RunWith(RobolectricTestRunner::class)
class SelectAgencyEmptyTest : AppTest() {

    @Test
    fun `with no agencies the screen says so`() {
        servers.store.put("users", """{"id":"u1","email":"nurse@hospice.example","firstName":"Ann","lastName":"Lee"}""")
        logIn("u1")
        val activity = Robolectric.buildActivity(SelectAgencyActivity::class.java).setup().get()
        val message = activity.findViewById<TextView>(R.id.errorMessage)!!
        // Waits for the message to be both visible and non-empty, because the view is visible
        // before its text is set.
        waitUntil { message.visibility == View.VISIBLE && message.text.isNotEmpty() }
        // Compared with the string resource, so the test follows its wording in every locale.
        assertEquals(activity.getString(R.string.no_agencies_found), message.text.toString())
    }
}
